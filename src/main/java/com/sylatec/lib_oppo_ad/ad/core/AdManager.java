/*
 * Wraps the MobAdManager SDK in one process-wide singleton that builds, loads, shows and destroys
 * splash, banner, interstitial, native and reward-video ads. init must run before getInstance,
 * because it stores the application context that getInstance checks and passes the app id to the
 * SDK. Each ad kind keeps its SDK object in a field. The banner, interstitial, native and
 * reward-video helpers build that object only when the field is null, and the matching destroy
 * method clears it so the next load builds a fresh one. Native ad data reaches its overlay dialog
 * through a sticky EventBus event instead of a direct call.
 */
package com.sylatec.lib_oppo_ad.ad.core;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.sylatec.lib_oppo_ad.account.exception.InitException;
import com.sylatec.lib_oppo_ad.ad.event.NativeAdDialogEvent;
import com.sylatec.lib_oppo_ad.ad.listener.BannerAdListener;
import com.sylatec.lib_oppo_ad.ad.listener.InterstitialAdListener;
import com.sylatec.lib_oppo_ad.ad.listener.NativeAdListener;
import com.sylatec.lib_oppo_ad.ad.listener.RewardVideoAdListener;
import com.sylatec.lib_oppo_ad.ad.listener.SplashAdListener;
import com.sylatec.lib_oppo_ad.ui.dialog.view.NativeAdOverlay;
import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.LandSplashAd;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.heytap.msp.mobad.api.params.SplashAdParams;

import org.greenrobot.eventbus.EventBus;

public class AdManager {
    /**
     * Request timeout in milliseconds, used only for splash and reward-video requests.
     */
    private static final int FETCH_TIME_OUT = 3000;
    /**
     * Fragment tag under which the native ad overlay dialog is shown.
     */
    private static final String TAG_NATIVE_AD = "native_ad_dialog";
    public static final int HORIZONTAL = 0x101;                     // 横屏
    public static final int VERTICAL = 0x102;                       // 竖屏
    public static final int TYPE_AD_SPLASH = 0x01;                  // 开屏广告
    public static final int TYPE_AD_BANNER = 0x02;                  // 横幅广告
    public static final int TYPE_AD_INTERSTITIAL = 0x03;            // 插屏广告
    public static final int TYPE_AD_NATIVE = 0x04;                  // 原生广告
    public static final int TYPE_AD_REWARD_VIDEO = 0x05;            // 激励视频

    /**
     * Records which splash object was built last so destroySplashAd releases the matching one.
     * Each showSplashAd overwrites it, even with an unknown value.
     */
    private int currentSplashAdOrientation = VERTICAL;              // 开屏广告取决于应用方向，默认竖屏
    /**
     * Application context set by init. Its null state is how getInstance detects that init has not
     * run.
     */
    private static Context sContext;

    // 开屏广告节点
    private SplashAd mSplashAd;
    private LandSplashAd mLandSplashAd;
    // 横幅广告节点
    private BannerAd mBannerAd;
    /**
     * Banner view taken from mBannerAd and added to the Activity's content frame. It is kept so it
     * can be shown, hidden and detached later.
     */
    private View mAdView;
    // 插屏广告节点
    private InterstitialAd mInterstitialAd;
    // 原生广告节点
    private NativeAd mNativeAd;
    // 激励视频
    private RewardVideoAd mRewardVideoAd;

    /**
     * The class loader creates INSTANCE once, on the first getInstance call, without explicit
     * locking.
     */
    private static class AdManagerHolder {
        private final static AdManager INSTANCE = new AdManager();
    }

    private AdManager() {}

    /**
     * Throws InitException until init has run. After that, every call returns the same instance.
     */
    public static AdManager getInstance() {
        if (null == sContext)
            throw new InitException("AdManager::Init::Invoke init(context) first!");
        return AdManagerHolder.INSTANCE;
    }

    /**
     * Stores the application context rather than the passed one, so the static field never holds
     * an Activity. The debug flag reaches the SDK through InitParams.
     */
    public static void init(Context context, String appId, boolean isDebug) {
        sContext = context.getApplicationContext();
        InitParams.Builder builder = new InitParams.Builder();
        builder.setDebug(isDebug);
        InitParams params = builder.build();
        MobAdManager.getInstance().init(sContext, appId, params);
    }

    /**
     * Shuts down the SDK with the stored context. The ad objects held in the fields are not
     * destroyed or cleared here.
     */
    public void release() {
        MobAdManager.getInstance().exit(sContext);
    }


    /**
     * 展示开屏广告
     */
    public void showSplashAd(Activity activity, String title, String desc, String splashPosId, int siteOrientation) throws NullPointerException {
        try {
            // Stored before the switch, so destroySplashAd follows this call's choice. Any value
            // other than HORIZONTAL or VERTICAL builds no ad, and a later destroySplashAd then
            // does nothing.
            currentSplashAdOrientation = siteOrientation;
            switch (currentSplashAdOrientation) {
                case HORIZONTAL: initLandSplashAd(activity, title, desc, splashPosId); break;
                case VERTICAL: initSplashAd(activity, title, desc, splashPosId); break;
                default: break;
            }
        } catch (NullPointerException e) {
            throw e;
        }
    }

    /**
     * Destroys only the object for the last requested orientation. Neither field is set to null
     * afterwards.
     */
    public void destroySplashAd() {
        switch (currentSplashAdOrientation) {
            case HORIZONTAL: if (null != mLandSplashAd) mLandSplashAd.destroyAd(); break;
            case VERTICAL: if (null != mSplashAd) mSplashAd.destroyAd(); break;
            default: break;
        }
    }

    // 竖屏
    private void initSplashAd(Activity activity, String title, String desc, String splashPosId) throws NullPointerException {
        try {
            SplashAdParams params = new SplashAdParams.Builder()
                    .setFetchTimeout(FETCH_TIME_OUT)        // 设置请求广告超时时间，单位毫秒
                    .setTitle(title)                        // 设置标题
                    .setDesc(desc)                          // 设置描述
                    .build();
            // Each call builds a new SplashAd with a fresh listener and replaces the field, unlike
            // the other ad kinds, which are built once.
            mSplashAd = new SplashAd(activity, splashPosId, new SplashAdListener(), params);
        } catch (NullPointerException e) {
            throw e;
        }
    }

    // 横屏
    private void initLandSplashAd(Activity activity, String title, String desc, String splashPosId) throws NullPointerException {
        try {
            SplashAdParams params = new SplashAdParams.Builder()
                    .setFetchTimeout(FETCH_TIME_OUT)        // 设置请求广告超时时间，单位毫秒
                    .setTitle(title)                        // 设置标题
                    .setDesc(desc)                          // 设置描述
                    .build();
            // Same as the portrait path, but stores a LandSplashAd in its own field.
            mLandSplashAd = new LandSplashAd(activity, splashPosId, new SplashAdListener(), params);
        } catch (NullPointerException e) {
            throw e;
        }
    }


    /**
     * 展示横幅广告
     */
    public void showBannerAd(Activity activity, String bannerPosId) {
        // The banner is created once per Activity until destroyed, but a new load is requested on
        // every call.
        initBannerAd(activity, bannerPosId);
        // initBannerAd always leaves mBannerAd set, so loadAd is never reached with a null field.
        mBannerAd.loadAd();
    }

    // 隐藏banner自身的view
    public void hideBannerAd() {
        // Only hides the view. The SDK object stays alive, and the next showBannerAd makes the
        // view visible again.
        if (null != mAdView) this.mAdView.setVisibility(View.GONE);
    }

    private void initBannerAd(Activity activity, String bannerPosId) {
        // A banner built for another Activity is dropped, so the view lands in this Activity's
        // window.
        if (null != mAdView && mAdView.getContext() != activity) destroyBannerAd();
        // Built only when there is none. Later calls from the same Activity keep the first position
        // id, and a different bannerPosId is ignored.
        if (null == mBannerAd) {
            // 构造可以用于承载横幅广告的布局容器
            FrameLayout decorView = activity.getWindow().getDecorView()
                    .findViewById(android.R.id.content);
            mBannerAd = new BannerAd(activity, bannerPosId);
            mBannerAd.setAdListener(new BannerAdListener());
            mAdView = mBannerAd.getAdView();
            // If the SDK returns no view, nothing is attached and every later visibility call is
            // skipped.
            if (null != mAdView) {
                // Full width, natural height, pinned to the bottom centre of the content frame.
                FrameLayout.LayoutParams bannerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                decorView.addView(mAdView, bannerLayoutParams);
                mAdView.setVisibility(View.GONE);
            }
        }
        // 在这里控制view显示
        if (null != mAdView) this.mAdView.setVisibility(View.VISIBLE);
    }

    /**
     * Destroys the SDK banner, detaches its view from the parent layout and clears both fields, so
     * the next showBannerAd builds anew. initBannerAd also calls this when the Activity changes.
     */
    public void destroyBannerAd() {
        if (null != mBannerAd) mBannerAd.destroyAd();
        if (null != mAdView) ((ViewGroup) mAdView.getParent()).removeView(mAdView);
        mBannerAd = null;
        mAdView = null;
    }


    /**
     * 插屏广告
     */
    private void initInterstitialAd(Activity activity, String interstitialPosId) {
        // Created once until destroyed. Later calls reuse the first Activity and position id.
        if (null == mInterstitialAd) {
            mInterstitialAd = new InterstitialAd(activity, interstitialPosId);
            mInterstitialAd.setAdListener(new InterstitialAdListener());
        }
    }

    /**
     * Sends a load request on every call. Display is a separate step through showInterstitialAd.
     */
    public void loadInterstitialAd(Activity activity, String interstitialPosId) {
        initInterstitialAd(activity, interstitialPosId);
        mInterstitialAd.loadAd();
    }

    /**
     * Does nothing when no interstitial has been created.
     */
    public void showInterstitialAd() {
        if (null != mInterstitialAd)
            mInterstitialAd.showAd();
    }

    /**
     * Clearing the field lets the next load build with a new Activity and position id.
     */
    public void destroyInterstitialAd() {
        if (null != mInterstitialAd)
            mInterstitialAd.destroyAd();
        mInterstitialAd = null;
    }


    /**
     * 原生广告
     */
    private void initNativeAd(Activity activity, String nativePosId) {
        // Built once until destroyNativeAd. Later calls keep the first Activity and position id.
        if (null == mNativeAd) {
            mNativeAd = new NativeAd(activity, nativePosId, new NativeAdListener());
        }
    }

    /**
     * Only requests ad data. Showing is a separate step through showNativeAd with an
     * INativeAdData.
     */
    public void loadNativeAd(Activity activity, String nativePosId) {
        initNativeAd(activity, nativePosId);
        mNativeAd.loadAd();
    }

    // 原生广告通常是展示在一个容器中的插页广告，需配合事件总线，解耦容器与逻辑
    public void showNativeAd(AppCompatActivity activity, INativeAdData nativeAd) {
        // Null or invalid data shows nothing and posts no event.
        if (null != nativeAd && nativeAd.isAdValid()) {
            final NativeAdOverlay nativeAdOverlay = new NativeAdOverlay();
            nativeAdOverlay.show(activity.getSupportFragmentManager(), TAG_NATIVE_AD);
            // Posted as sticky, so the overlay still receives the data if it subscribes after this
            // post.
            EventBus.getDefault().postSticky(new NativeAdDialogEvent(nativeAd));
        }
    }

    /**
     * Clears the field so the next load builds a new NativeAd.
     */
    public void destroyNativeAd() {
        if (null != mNativeAd) mNativeAd.destroyAd();
        mNativeAd = null;
    }


    /**
     * 激励视频
     */
    private void initRewardVideoAd(Activity activity, String rewardPosId) {
        // Built once until destroyRewardVideoAd. Later calls keep the first Activity and position
        // id.
        if (null == mRewardVideoAd) {
            // The listener is made before the ad exists, so the field is still null here.
            // setRewardVideoAd below hands the listener the new instance.
            RewardVideoAdListener listener = new RewardVideoAdListener(mRewardVideoAd);
            mRewardVideoAd = new RewardVideoAd(activity, rewardPosId, listener);
            listener.setRewardVideoAd(mRewardVideoAd);
        }
    }

    public void destroyRewardVideoAd() {
        if (null != mRewardVideoAd) mRewardVideoAd.destroyAd();
        mRewardVideoAd = null;
    }

    /**
     * Each call sends a new load request with the 3000 ms timeout, even if an ad is already
     * loaded.
     */
    public void loadRewardVideoAd(Activity activity, String videoPosId) {
        initRewardVideoAd(activity, videoPosId);
        RewardVideoAdParams params = new RewardVideoAdParams.Builder()
                .setFetchTimeout(FETCH_TIME_OUT)
                .build();
        mRewardVideoAd.loadAd(params);
    }

    public void showRewardVideoAd() {
        // Skipped silently when no ad has been created or the loaded ad is not ready yet.
        if (null != mRewardVideoAd && mRewardVideoAd.isReady())
            mRewardVideoAd.showAd();
    }

}
