/*
 * Adapts the SDK's interstitial callbacks to PostEventHelper, tagging each one with the
 * interstitial ad type and the matching InterstitialAdEvent code. Subscribers on the default
 * EventBus thereby learn of readiness, display, clicks, closing and failures.
 */
package com.sylatec.lib_oppo_ad.ad.listener;

import com.sylatec.lib_oppo_ad.ad.core.AdManager;
import com.sylatec.lib_oppo_ad.ad.event.InterstitialAdEvent;
import com.sylatec.lib_oppo_ad.ad.helper.PostEventHelper;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

/**
 * 插屏广告监听器
 */
public class InterstitialAdListener implements IInterstitialAdListener {
    public InterstitialAdListener() {

    }

    /**
     * 广告加载失败
     */
    @Override
    public void onAdFailed(int i, String s) {
        // Only the message text is passed on and the numeric code i is discarded, so subscribers
        // get a failure event only when s is non-null.
        PostEventHelper.postEvent(AdManager.TYPE_AD_INTERSTITIAL, InterstitialAdEvent.ONADFAILED, s);
    }

    /**
     * 广告加载失败
     */
    @Override
    public void onAdFailed(String s) {

    }

    /**
     * 广告展示
     */
    @Override
    public void onAdShow() {
        PostEventHelper.postEvent(AdManager.TYPE_AD_INTERSTITIAL, InterstitialAdEvent.ONADSHOW, null);
    }

    /**
     * 广告准备
     */
    @Override
    public void onAdReady() {
        PostEventHelper.postEvent(AdManager.TYPE_AD_INTERSTITIAL, InterstitialAdEvent.ONADREADY, null);
    }

    /**
     * 点击广告
     */
    @Override
    public void onAdClick() {
        PostEventHelper.postEvent(AdManager.TYPE_AD_INTERSTITIAL, InterstitialAdEvent.ONADCLICK, null);
    }

    /**
     * 关闭广告
     */
    @Override
    public void onAdClose() {
        PostEventHelper.postEvent(AdManager.TYPE_AD_INTERSTITIAL, InterstitialAdEvent.ONADCLOSE, null);
    }
}
