/*
 * Static entry points for driving the splash dialog and requesting ads from any thread. Each
 * splash method wraps its work in a Runnable posted to m_Handler, which runs on the main looper,
 * so MainActivity.mSplashDialog is touched only on the UI thread. These methods assume
 * MainActivity.onCreate has already created that dialog. The ad and menu methods instead post an
 * AdEvent on the default EventBus, which MainActivity.onAdEvent receives on the main thread and
 * dispatches by its type number.
 */
package demo;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import demo.data.event.AdEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class JSBridge {

    /**
     * Set to the running activity in MainActivity.onCreate; no method in this class reads it.
     */
    static public Activity mMainActivity 	= null;
    /**
     * Built at class load on the main looper, so posts made from worker threads still run on the
     * UI thread.
     */
    static public Handler m_Handler 		= new Handler( Looper.getMainLooper() );

    static public void replenishment(){
    }

    static public void pay(int type, int price, String orderNo){
    }

    static public void hideSplash()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }

    static public void setFontColor( final String color )
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

                // Color.parseColor takes forms such as #RRGGBB or #AARRGGBB; a string it cannot
                // parse throws IllegalArgumentException when the Runnable runs, not in the caller.
                MainActivity.mSplashDialog.setFontColor(Color.parseColor(color));
            }
        });
    }

    static public void setTips( final JSONArray tips)
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

                try {

                    // getString turns numbers and booleans into text; a null element raises
                    // JSONException, which drops the whole list, so the dialog keeps its previous
                    // tips.
                    String[] tipArray = new String[tips.length()];
                    for (int i = 0; i < tips.length(); i++) {

                        tipArray[i] = tips.getString(i);
                    }

                    MainActivity.mSplashDialog.setTips(tipArray);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    static public void bgColor( final String color )
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

                MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(color));
            }
        });
    }

    static public void loading(final double percent)
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

                // The cast truncates toward zero, so 42.9 is shown as 42.
                MainActivity.mSplashDialog.setPercent((int)(percent));
            }
        });
    }

    static public void showTextInfo(final boolean show )
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

                MainActivity.mSplashDialog.showTextInfo( show );
            }
        });
    }

    static public void showFullScreenVideoAd(){
        Log.e("TAG", "ShowFullScreenAd: " );
        // Type 5 lands in the same onAdEvent branch as types 2 and 3, which shows the cached
        // native ad and then loads the next one.
        EventBus.getDefault().post(new AdEvent(5,false));
    }

    static public void showRewardedVideoAd(){
        Log.e("TAG", "ShowRewardedVideoAd: " );
        // Type 4 makes onAdEvent load and show an interstitial video; this is the only post
        // passing true, and onAdEvent reads only adType.
        EventBus.getDefault().post(new AdEvent(4,true));
    }

    static public void showInterstitialAd(){
        Log.e("TAG", "ShowInterstitialAd: " );
        EventBus.getDefault().post(new AdEvent(2,false));
    }

    static public void showBannerAd(){
        Log.e("TAG", "ShowBannerAd: " );
        EventBus.getDefault().post(new AdEvent(1,false));
    }

    static public void showNativeAd(){
        Log.e("TAG", "ShowNativeAd: " );
        EventBus.getDefault().post(new AdEvent(3,false));
    }

    static public void moreWonderful(){
        Log.e("TAG", "MoreWonderful: " );
        // Type 7 makes onAdEvent call the game-center jump; type 6 below makes it show the contact
        // toast.
        EventBus.getDefault().post(new AdEvent(7,false));
    }

    static public void showContact(){
        Log.e("TAG", "showContact: " );
        EventBus.getDefault().post(new AdEvent(6,false));
    }
}
