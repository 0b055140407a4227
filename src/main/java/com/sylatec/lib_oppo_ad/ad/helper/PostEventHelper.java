package com.sylatec.lib_oppo_ad.ad.helper;

import com.sylatec.lib_oppo_ad.ad.event.BannerAdEvent;
import com.sylatec.lib_oppo_ad.ad.event.InterstitialAdEvent;
import com.sylatec.lib_oppo_ad.ad.event.NativeAdEvent;
import com.sylatec.lib_oppo_ad.ad.event.RewardVideoAdEvent;
import com.sylatec.lib_oppo_ad.ad.event.SplashAdEvent;
import com.heytap.msp.mobad.api.params.INativeAdData;

import org.greenrobot.eventbus.EventBus;

/**
 * 根据广告类型
 * 对应发送 不同廣告類型的不同廣告事件的廣播
 */
public class PostEventHelper {

    /**
     * Routes an SDK callback to the event class for its ad type: 1 splash, 2 banner, 3
     * interstitial, 4 native, 5 reward video. Any other adType is dropped without posting.
     */
    public static void postEvent(int adType, int eventType, Object eventData) {
        switch (adType) {
            //开屏
            case 1:
                postSplashEvent(eventType, eventData);
                break;
            //Banner
            case 2:
                postBannerEvent(eventType, eventData);
                break;
            //插屏
            case 3:
                postInterstitialEvent(eventType, eventData);
                break;
            //原生
            case 4:
                postNativeEvent(eventType, eventData);
                break;
            //獎勵
            case 5:
                postRewardedEvent(eventType, eventData);
                break;
            default:
                break;
        }
    }

    /**
     * 发送开屏事件
     */
    private static void postSplashEvent(int eventType, Object eventData) {
        // Splash codes differ from banner and interstitial. Here 3 is load failure, while there it
        // is 2, so callers must use the table of the matching ad type.
        switch (eventType) {
            case 1://广告消失
            case 2://展示广告
            case 4://点击广告
                EventBus.getDefault().post(new SplashAdEvent(eventType));
                break;
            case 3: //广告加载失败,传递错误信息
                // A null or non-String message posts nothing, so subscribers never see that
                // failure.
                if (eventData instanceof String) {
                    //强制转换
                    String errorMessage = (String) eventData;
                    EventBus.getDefault().post(new SplashAdEvent(eventType, errorMessage));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 发送横幅事件
     */
    private static void postBannerEvent(int eventType, Object eventData) {
        // Banner and interstitial share one table: 1 show, 2 failure, 3 ready, 4 click, 5 close.
        // Unknown codes are dropped.
        switch (eventType) {
            case 1://展示广告
            case 3://广告就绪
            case 4://点击广告
            case 5://关闭广告
                EventBus.getDefault().post(new BannerAdEvent(eventType));
                break;
            case 2: //广告加载失败,传递错误信息
                if (eventData instanceof String) {
                    //强制转换
                    String errorMessage = (String) eventData;
                    EventBus.getDefault().post(new BannerAdEvent(2, errorMessage));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 发送插屏事件
     */
    private static void postInterstitialEvent(int eventType, Object eventData) {
        switch (eventType) {
            case 1://展示广告
            case 3://广告就绪
            case 4://点击广告
            case 5://关闭广告
                EventBus.getDefault().post(new InterstitialAdEvent(eventType));
                break;
            case 2: //广告加载失败,传递错误信息
                if (eventData instanceof String) {
                    //强制转换
                    String errorMessage = (String) eventData;
                    EventBus.getDefault().post(new InterstitialAdEvent(2, errorMessage));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 发送原生事件
     */
    private static void postNativeEvent(int eventType, Object eventData) {
        switch (eventType) {
            case 1://加载广告成功
                // Only an INativeAdData payload is forwarded. Null or any other type posts no
                // success event.
                if (eventData instanceof INativeAdData) {
                    //强制转换
                    INativeAdData nativeAdData = (INativeAdData) eventData;
                    EventBus.getDefault().post(new NativeAdEvent(1, nativeAdData));
                }
                break;
            case 2://广告加载失败,传递错误信息
            // Load failure and later ad error both carry a String, but they keep their own code so
            // subscribers can tell them apart.
            case 3://广告出错,传递错误信息
                if (eventData instanceof String) {
                    //强制转换
                    String errorMessage = (String) eventData;
                    EventBus.getDefault().post(new NativeAdEvent(eventType, errorMessage));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 发送激励视频事件
     */
    private static void postRewardedEvent(int eventType, Object eventData) {
        switch (eventType) {
            case 1://加载广告成功,传递奖励场景
                // The scene must arrive boxed as an Integer before it is unboxed. Anything else
                // posts nothing.
                if (eventData instanceof Integer) {
                    //强制转换
                    int rewardScene = (Integer) eventData;
                    EventBus.getDefault().post(new RewardVideoAdEvent(1, rewardScene));
                }
                break;
            case 2://广告加载失败,传递错误信息
                if (eventData instanceof String) {
                    //强制转换
                    String errorMessage = (String) eventData;
                    EventBus.getDefault().post(new RewardVideoAdEvent(2, errorMessage));
                }
                break;
            case 3://点击广告
            case 4://广告开始播放
            case 5://广告播放完成
            case 7://广告关闭
            case 8://视频落地页开启
            case 9://视频落地页关闭
                EventBus.getDefault().post(new RewardVideoAdEvent(eventType));
                break;
            case 6://广告播放错误，传递错误信息
                if (eventData instanceof String) {
                    //强制转换
                    String errorMessage = (String) eventData;
                    EventBus.getDefault().post(new RewardVideoAdEvent(6, errorMessage));
                }
                break;
            // Unlike the other payload cases, this payload gets no type check. Subscribers receive
            // whatever the listener passed, which is the onReward argument array.
            case 16://获取奖励信息，传递奖励数据
                EventBus.getDefault().post(new RewardVideoAdEvent(16, eventData));
                break;
            default:
                break;
        }
    }

}
