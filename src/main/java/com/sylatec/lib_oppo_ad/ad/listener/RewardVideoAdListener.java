/*
 * Relays the SDK's reward video callbacks to PostEventHelper under the reward video ad type, with
 * one RewardVideoAdEvent code per callback. It keeps a reference to the RewardVideoAd it reports
 * on, given in the constructor or later through setRewardVideoAd, because the success callback
 * reads the reward scene from it. Payloads are the error message for failures, the scene for a
 * successful load and the raw reward arguments for a reward.
 */
package com.sylatec.lib_oppo_ad.ad.listener;

import android.util.Log;

import com.sylatec.lib_oppo_ad.ad.core.AdManager;
import com.sylatec.lib_oppo_ad.ad.event.RewardVideoAdEvent;
import com.sylatec.lib_oppo_ad.ad.helper.PostEventHelper;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;

/**
 * 激励视频监听器
 */
public class RewardVideoAdListener implements IRewardVideoAdListener {
    /**
     * May be null until setRewardVideoAd is called, and onAdSuccess posts nothing while it is.
     */
    private RewardVideoAd rewardVideoAd;
    private String TAG = "RewardVideoAdListener";

    public RewardVideoAdListener(RewardVideoAd rewardVideoAd) {
        this.rewardVideoAd = rewardVideoAd;
    }

    /**
     * The ad is built with this listener, so AdManager hands it on once it exists.
     */
    public void setRewardVideoAd(RewardVideoAd rewardVideoAd) {
        this.rewardVideoAd = rewardVideoAd;
    }

    /**
     * 广告加载成功的回调，传递奖励场景
     */
    @Override
    public void onAdSuccess() {
        // Without the ad there is no scene to report, so a load that succeeds before the reference
        // is set is never announced.
        if (rewardVideoAd != null) {
            // getRewardScene's int is autoboxed to Integer, the type PostEventHelper checks for
            // before posting.
            PostEventHelper.postEvent(AdManager.TYPE_AD_REWARD_VIDEO, RewardVideoAdEvent.ONADSUCCESS, rewardVideoAd.getRewardScene());
        }
    }

    /**
     * 广告加载失败的回调
     */
    @Override
    public void onAdFailed(int i, String s) {
        // The code i is only logged; the event carries the message alone.
        Log.e(TAG, "onAdFailed: " + i + "errorMsg" + s);
        PostEventHelper.postEvent(AdManager.TYPE_AD_REWARD_VIDEO, RewardVideoAdEvent.ONADFAILED, s);
    }

    /**
     * 加载失败回调
     */
    @Override
    public void onAdFailed(String s) {
    }

    /**
     * 广告点击的回调
     */
    @Override
    public void onAdClick(long l) {
        PostEventHelper.postEvent(AdManager.TYPE_AD_REWARD_VIDEO, RewardVideoAdEvent.ONADCLICK, null);
    }

    /**
     * 视频广告播放开始的回调
     */
    @Override
    public void onVideoPlayStart() {
        PostEventHelper.postEvent(AdManager.TYPE_AD_REWARD_VIDEO, RewardVideoAdEvent.ONVIDEOPLAYSTART, null);
    }

    /**
     * 视频广告播放的完成回调
     */
    @Override
    public void onVideoPlayComplete() {
        PostEventHelper.postEvent(AdManager.TYPE_AD_REWARD_VIDEO, RewardVideoAdEvent.ONVIDEOPLAYCOMPLETE, null);
    }

    /**
     * 视频广告播放的错误回调
     *
     * @param s 错误信息
     */
    @Override
    public void onVideoPlayError(String s) {
        PostEventHelper.postEvent(AdManager.TYPE_AD_REWARD_VIDEO, RewardVideoAdEvent.ONVIDEOPLAYERROR, s);
    }

    /**
     * 视频広告播放的关闭回调
     */
    @Override
    public void onVideoPlayClose(long l) {
        PostEventHelper.postEvent(AdManager.TYPE_AD_REWARD_VIDEO, RewardVideoAdEvent.ONVIDEOPLAYCLOSE, null);
    }

    /** 视频落地页的开启回调 */
    @Override
    public void onLandingPageOpen() {
        PostEventHelper.postEvent(AdManager.TYPE_AD_REWARD_VIDEO, RewardVideoAdEvent.ONLANDINGPAGEOPEN, null);
    }

    /** 视频落地页的关闭回调 */
    @Override
    public void onLandingPageClose() {
        PostEventHelper.postEvent(AdManager.TYPE_AD_REWARD_VIDEO, RewardVideoAdEvent.ONLANDINGPAGECLOSE, null);
    }

    /**
     * 激励视频播放中的奖励回调
     */
    @Override
    public void onReward(Object... objects) {
        // The varargs arrive as one Object array, which is posted whole as the payload, so
        // subscribers must unpack it themselves.
        PostEventHelper.postEvent(AdManager.TYPE_AD_REWARD_VIDEO, RewardVideoAdEvent.ONREWARD, objects);
    }
}
