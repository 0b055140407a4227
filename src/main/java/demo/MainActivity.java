/*
 * Hosts the game engine behind a splash dialog and connects the ad, account and analytics SDKs to
 * it. onCreate registers with EventBus, shows the SplashDialog that JSBridge later drives, then
 * runs the update check. The engine view is created by initEngine only once that check reports
 * AR_CHECK_UPDATE, so isLoad guards every lifecycle call into mPlugin. Ad requests arrive as
 * AdEvent posts and are dispatched in onAdEvent, native-ad data arrives separately and is cached
 * for the next show, and rewards go back to the script as JS strings passed to ConchJNI.RunJS.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sylatec.lib_oppo_ad.account.core.AccountManager;
import com.sylatec.lib_oppo_ad.account.event.LogoutEvent;
import com.sylatec.lib_oppo_ad.ad.core.AdManager;
import com.sylatec.lib_oppo_ad.ad.event.NativeAdEvent;
import com.sylatec.lib_oppo_ad.ad.event.RewardVideoAdEvent;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.layabox.game.R;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.common.util.AppUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import demo.data.event.AdEvent;
import demo.util.Constants;

import java.io.InputStream;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ConchJNI;
import layaair.game.config.config;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity {
    /**
     * Used both as the request code for the network-settings screen and as the update-callback
     * value that means the engine may start.
     */
    public static final int AR_CHECK_UPDATE = 1;
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    /**
     * Holds the most recent successful native ad from onLoadNativeAd; it stays null until the
     * first success.
     */
    private INativeAdData nativeAdData;
    private InterstitialVideoAd mInterstitialAd;
    private MainActivity mActivity;
    /**
     * Becomes true only at the end of initEngine; until then mPlugin is null, so onPause, onResume
     * and onDestroy skip it.
     */
    boolean isLoad = false;
    boolean isExit = false;
    /**
     * Static so JSBridge can reach it; each onCreate replaces it with a new dialog.
     */
    public static SplashDialog mSplashDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化事件总线
        EventBus.getDefault().register(this);
        //友盟埋点
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", Constants.UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        UMConfigure.setProcessEvent(true);

        //全屏设置
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // requestFeature must run before any setContentView, and here the content view is set only
        // later, in initEngine.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //JS桥接设置
        JSBridge.mMainActivity = this;
        //显示splash界面
        mSplashDialog = new SplashDialog(this);
        // The splash is shown before the update check because that check can call initEngine or
        // finish synchronously.
        mSplashDialog.showSplash();
        mActivity = this;

        //检测升级
        checkApkUpdate(this);

        //登录SDK
        AccountManager.getInstance().login();
        //加载原生
        AdManager.getInstance().loadNativeAd(this, Constants.NATIVE_AD_UNIT_ID);
        //加载激励
        AdManager.getInstance().loadRewardVideoAd(this, Constants.REWARDVIDEO_AD_UNIT_ID);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdEvent(AdEvent adEvent) {
        // Types 2, 3 and 5 share one branch; type 1 and any unlisted type produce no action.
        switch (adEvent.adType) {
            case 1:
                break;
            case 3:
            case 2:
            case 5:
                //显示原生广告并重新加载
                AdManager.getInstance().showNativeAd(this, nativeAdData);
                AdManager.getInstance().loadNativeAd(this, Constants.NATIVE_AD_UNIT_ID);

                break;
            case 4:
                //显示激励
                loadInterstitialVideoAd();

                break;
            case 7:
                //显示精彩专题
                GameCenterSDK.getInstance().jumpLeisureSubject();
                break;
            case 6:
                Toast.makeText(this, getString(R.string.contact), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public void loadInterstitialVideoAd() {
        Log.e("loadInterstitialVideoAd", "loadInterstitialVideoAd: ");
        // Replaces any previous ad object; the listener must read mInterstitialAd, because this
        // assignment completes before loadAd can trigger onAdReady.
        mInterstitialAd = new InterstitialVideoAd(this, Constants.INTERSTITIAL_VIDEO_AD, new IInterstitialVideoAdListener() {
            @Override
            public void onAdReady() {
                Log.e("loadInterstitialVideoAd", "onAdReady: ");
                // Showing here ties display to the request, so nothing is preloaded between
                // requests.
                mInterstitialAd.showAd();
            }

            @Override
            public void onAdShow() {
                Log.e("loadInterstitialVideoAd", "onAdShow: ");
            }

            @Override
            public void onAdFailed(String s) {
                Log.e("loadInterstitialVideoAd", "onAdFailed: " + s);
            }

            @Override
            public void onAdFailed(int i, String s) {
                Log.e("loadInterstitialVideoAd", "onAdFailed: " + i + s);
            }

            @Override
            public void onAdClose() {
                Log.e("loadInterstitialVideoAd", "onAdClose: ");
                // Shown whenever the SDK reports a close, whether or not onVideoPlayComplete fired
                // before it.
                Toast.makeText(mActivity, "请观看完整视频获取奖励", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAdClick() {
                Log.e("loadInterstitialVideoAd", "onAdClick: ");
            }

            @Override
            public void onVideoPlayComplete() {
                Log.e("loadInterstitialVideoAd", "onVideoPlayComplete: ");
                //视频播放完成,调用JS接口方法
                ConchJNI.RunJS("currentOs.onRewardVideoSuccess()");
            }
        });
        //加载视频
        mInterstitialAd.loadAd();
    }

    //加载原生广告
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadNativeAd(NativeAdEvent nativeAdEvent) {
        // Failure events leave the cached data unchanged, so a later show reuses the last
        // successful ad.
        if (nativeAdEvent.adEventType == NativeAdEvent.ONADSUCCESS) {
            nativeAdData = nativeAdEvent.nativeAdData;
        }
    }

    //显示激励视频广告
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowRewardVideoAd(RewardVideoAdEvent rewardVideoAdEvent) {
        // On this path, only the play-complete event from the reward-video manager calls back into
        // the script.
        if (rewardVideoAdEvent.adEventType == RewardVideoAdEvent.ONVIDEOPLAYCOMPLETE) {
            //视频播放完成,调用JS接口方法
            ConchJNI.RunJS("currentOs.OnRewardVideoSuccess()");
        }
    }


    public void initEngine() {
        // The proxy and options are set before game_plugin_init, and the view is requested only
        // after it.
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", "true");
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
        mPlugin.game_plugin_init(3);
        setContentView(mPlugin.game_plugin_get_view());
        // Set last, so lifecycle callbacks reach mPlugin only after its view is installed.
        isLoad = true;
    }

    public boolean isOpenNetwork(Context context) {
        // 如果不检测网络环境，就返回true
        config cfgInstance = config.GetInstance();
        // When the config disables network checking, the device counts as online without querying
        // ConnectivityManager.
        if (!cfgInstance.m_bCheckNetwork) {
            return true;
        }
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection at all; otherwise the network must be both
        // available and connected.
        if (connManager.getActiveNetworkInfo() == null) {
            return false;
        }
        if (connManager.getActiveNetworkInfo().isAvailable()) {
            if (connManager.getActiveNetworkInfo().isConnected()) {
                return true;
            }
        }
        return false;
    }

    public void settingNetwork(final Context context, final int p_nType) {
        // p_nType becomes the request code of the settings screen, so onActivityResult can rerun
        // the update check when it returns.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("连接失败，请检查网络或与开发商联系")
                .setMessage("是否对网络进行设置?");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                Intent mIntent = null;
                try {
                    // Build.VERSION.SDK is the API level as a string; above 10 the generic
                    // wireless-settings action is used, otherwise an explicit settings component
                    // is launched.
                    if (Integer.valueOf(android.os.Build.VERSION.SDK) > 10) {
                        mIntent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        ComponentName component = new ComponentName(
                                "com.android.settings",
                                "com.android.settings.WirelessSettings");
                        mIntent = new Intent();
                        mIntent.setComponent(component);
                        mIntent.setAction("android.intent.action.VIEW");
                    }
                    ((Activity) context).startActivityForResult(mIntent, p_nType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                // Declining closes the dialog and finishes the activity, so the game never starts
                // without a network.
                dialog.cancel();
                ((Activity) context).finish();
            }
        });
        AlertDialog alertDialog = builder.create();
        // Touching outside cannot dismiss the dialog, so the user must pick yes or no.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    public void checkApkUpdate(final Context context, final ValueCallback<Integer> callback) {
        // Offline, the callback is not called here; the result comes back through
        // onActivityResult, which reruns the whole check.
        if (!isOpenNetwork(context)) {
            settingNetwork(context, AR_CHECK_UPDATE);
        } else {
            // 增加一个回调参数，表示更新结果
            if ("0".equals(config.GetInstance().getProperty("IsHandleUpdateAPK", "0"))) {
                Log.e("0", "==============Java流程 checkApkUpdate 不许要自己管理update" );
                callback.onReceiveValue(AR_CHECK_UPDATE);
                return;
            }

            Log.e("0", "==============Java流程 checkApkUpdate" );
            //新写法方式，会直接出警告框
            new AutoUpdateAPK(context, new ValueCallback<Integer>() {
                @Override
                public void onReceiveValue(Integer p_Value) {
                    Log.e("", ">>>>>>>>>>>>>>>>>>");
                    callback.onReceiveValue(p_Value);
                }
            });

        }
    }

    public void checkApkUpdate(final Context context) {
        // config.ini is reloaded on every call, so isOpenNetwork and the update property always
        // read a freshly initialised config.
        InputStream cfg = getClass().getResourceAsStream("/assets/config.ini");
        config.GetInstance().init(cfg);
        //增加升级回调
        checkApkUpdate(context, new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(Integer i) {
                // Only the value 1 starts the engine and every other value finishes the activity;
                // a null value would throw NullPointerException on unboxing.
                if (i == AR_CHECK_UPDATE)
                    initEngine();
                else
                    finish();

            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Any return from the settings screen reruns the check, whatever resultCode it carries.
        if (requestCode == AR_CHECK_UPDATE) {

            checkApkUpdate(this);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isLoad) mPlugin.game_plugin_onPause();
        //MobAgent 暂停上报
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLoad) mPlugin.game_plugin_onResume();
        //MobAgent 启动上报
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {

        // Ad resources are released and the bus unregistered before super.onDestroy; the engine is
        // torn down after it.
        AdManager.getInstance().destroyNativeAd();
        AdManager.getInstance().destroyRewardVideoAd();

        MobAdManager.getInstance().exit(this);
        //注销事件总线
        EventBus.getDefault().unregister(this);

        super.onDestroy();
        if (isLoad) mPlugin.game_plugin_onDestory();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back hands exiting to AccountManager, and because super.onKeyDown is never called and
        // false is returned, no key gets the activity's default handling here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AccountManager.getInstance().exitGame(this);
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent logoutEvent){
        // A logout event ends the whole game process, not just this activity.
        AppUtil.exitGameProcess(this);
    }
}
