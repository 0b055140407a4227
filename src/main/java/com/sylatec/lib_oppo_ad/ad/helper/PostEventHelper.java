/*
 * Turns ad SDK callbacks into EventBus events. A listener reports an ad type, an event code and an
 * optional payload, and postEvent routes them to one per-type method, which builds the matching
 * event object and posts it on the default bus. Each payload is checked with instanceof before it
 * is cast, so a payload of the wrong type or null is dropped rather than throwing. Codes a
 * per-type method does not list, and ad types postEvent does not list, post nothing. The class
 * keeps no state of its own.
 */
package com.sylatec.lib_oppo_ad.ad.helper;

import com.sylatec.lib_oppo_ad.ad.core.AdManager;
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
     * Dispatches on ad type only; the event code and payload pass through unchanged. The case
     * labels are compile-time constants, so each TYPE_AD value must differ from the others or the
     * switch will not compile. Example: postEvent(AdManager.TYPE_AD_BANNER,
     * BannerAdEvent.ONADCLICK, null) reaches postBannerEvent and posts new
     * BannerAdEvent(ONADCLICK).
     */
    public static void postEvent(int adType, int eventType, Object eventData) {
        switch (adType) {
            //开屏
            case AdManager.TYPE_AD_SPLASH:
                postSplashEvent(eventType, eventData);
                break;
            //Banner
            case AdManager.TYPE_AD_BANNER:
                postBannerEvent(eventType, eventData);
                break;
            //插屏
            case AdManager.TYPE_AD_INTERSTITIAL:
                postInterstitialEvent(eventType, eventData);
                break;
            //原生
            case AdManager.TYPE_AD_NATIVE:
                postNativeEvent(eventType, eventData);
                break;
            //獎勵
            case AdManager.TYPE_AD_REWARD_VIDEO:
                postRewardedEvent(eventType, eventData);
                break;
            // An unknown ad type is ignored without a log or exception, so the caller gets no sign
            // that nothing was posted.
            default:
                break;
        }
    }

    /**
     * 发送开屏事件
     */
    private static void postSplashEvent(int eventType, Object eventData) {
        switch (eventType) {
            case SplashAdEvent.ONADDISMISSED://广告消失
            case SplashAdEvent.ONADSHOW://展示广告
            case SplashAdEvent.ONADCLICK://点击广告
                // These three codes carry no payload, so eventData is ignored even if a caller
                // passes one.
                EventBus.getDefault().post(new SplashAdEvent(eventType));
                break;
            case SplashAdEvent.ONADFAILED: //广告加载失败,传递错误信息
                // A null or non-String payload fails this check and nothing is posted, so a
                // failure reported with a null message never reaches subscribers.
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
        switch (eventType) {
            case BannerAdEvent.ONADSHOW://展示广告
            case BannerAdEvent.ONADREADY://广告就绪
            case BannerAdEvent.ONADCLICK://点击广告
            case BannerAdEvent.ONADCLOSE://关闭广告
                // All four payload-free codes share this branch, and the code itself goes into the
                // constructor, so subscribers still tell them apart.
                EventBus.getDefault().post(new BannerAdEvent(eventType));
                break;
            case BannerAdEvent.ONADFAILED: //广告加载失败,传递错误信息
                if (eventData instanceof String) {
                    //强制转换
                    String errorMessage = (String) eventData;
                    EventBus.getDefault().post(new BannerAdEvent(BannerAdEvent.ONADFAILED, errorMessage));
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
            case InterstitialAdEvent.ONADSHOW://展示广告
            case InterstitialAdEvent.ONADREADY://广告就绪
            case InterstitialAdEvent.ONADCLICK://点击广告
            case InterstitialAdEvent.ONADCLOSE://关闭广告
                EventBus.getDefault().post(new InterstitialAdEvent(eventType));
                break;
            case InterstitialAdEvent.ONADFAILED: //广告加载失败,传递错误信息
                if (eventData instanceof String) {
                    //强制转换
                    String errorMessage = (String) eventData;
                    EventBus.getDefault().post(new InterstitialAdEvent(InterstitialAdEvent.ONADFAILED, errorMessage));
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
            case NativeAdEvent.ONADSUCCESS://加载广告成功
                // Only an INativeAdData payload is forwarded; NativeAdListener passes the first ad
                // of the loaded list here, and anything else, including null, is dropped.
                if (eventData instanceof INativeAdData) {
                    //强制转换
                    INativeAdData nativeAdData = (INativeAdData) eventData;
                    EventBus.getDefault().post(new NativeAdEvent(NativeAdEvent.ONADSUCCESS, nativeAdData));
                }
                break;
            case NativeAdEvent.ONADFAILED://广告加载失败,传递错误信息
            // The failed and error codes share one branch and both carry only the message text, so
            // the event code is what tells subscribers which one happened.
            case NativeAdEvent.ONADERROR://广告出错,传递错误信息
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
            case RewardVideoAdEvent.ONADSUCCESS://加载广告成功,传递奖励场景
                // The reward scene arrives boxed as an Integer; unboxing happens only after the
                // instanceof check, so a null payload cannot throw a NullPointerException here.
                if (eventData instanceof Integer) {
                    //强制转换
                    int rewardScene = (Integer) eventData;
                    EventBus.getDefault().post(new RewardVideoAdEvent(RewardVideoAdEvent.ONADSUCCESS, rewardScene));
                }
                break;
            case RewardVideoAdEvent.ONADFAILED://广告加载失败,传递错误信息
                if (eventData instanceof String) {
                    //强制转换
                    String errorMessage = (String) eventData;
                    EventBus.getDefault().post(new RewardVideoAdEvent(RewardVideoAdEvent.ONADFAILED, errorMessage));
                }
                break;
            case RewardVideoAdEvent.ONADCLICK://点击广告
            case RewardVideoAdEvent.ONVIDEOPLAYSTART://广告开始播放
            case RewardVideoAdEvent.ONVIDEOPLAYCOMPLETE://广告播放完成
            case RewardVideoAdEvent.ONVIDEOPLAYCLOSE://广告关闭
            case RewardVideoAdEvent.ONLANDINGPAGEOPEN://视频落地页开启
            case RewardVideoAdEvent.ONLANDINGPAGECLOSE://视频落地页关闭
                EventBus.getDefault().post(new RewardVideoAdEvent(eventType));
                break;
            case RewardVideoAdEvent.ONVIDEOPLAYERROR://广告播放错误，传递错误信息
                if (eventData instanceof String) {
                    //强制转换
                    String errorMessage = (String) eventData;
                    EventBus.getDefault().post(new RewardVideoAdEvent(RewardVideoAdEvent.ONVIDEOPLAYERROR, errorMessage));
                }
                break;
            // Unlike the other cases, the reward payload is posted as-is with no type check, so it
            // may be null or, from RewardVideoAdListener, the Object array of reward values.
            case RewardVideoAdEvent.ONREWARD://获取奖励信息，传递奖励数据
                EventBus.getDefault().post(new RewardVideoAdEvent(RewardVideoAdEvent.ONREWARD, eventData));
                break;
            default:
                break;
        }
    }

}
