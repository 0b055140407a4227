/*
 * Adapts the SDK's banner callbacks to PostEventHelper, tagging each one with the banner ad type
 * and the matching BannerAdEvent code. Only the failure callback that carries an error code
 * forwards a payload, the message text, while the rest pass null.
 */
package com.sylatec.lib_oppo_ad.ad.listener;

import com.sylatec.lib_oppo_ad.ad.core.AdManager;
import com.sylatec.lib_oppo_ad.ad.event.BannerAdEvent;
import com.sylatec.lib_oppo_ad.ad.helper.PostEventHelper;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;

/**
 * Banner广告监听器
 */
public class BannerAdListener implements IBannerAdListener {

    public BannerAdListener() {

    }

    /**
     * 广告加载失败
     */
    @Override
    public void onAdFailed(int i, String s) {
        // The numeric error code i is not forwarded, only the message, and PostEventHelper drops a
        // null message.
        PostEventHelper.postEvent(AdManager.TYPE_AD_BANNER, BannerAdEvent.ONADFAILED, s);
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
        PostEventHelper.postEvent(AdManager.TYPE_AD_BANNER, BannerAdEvent.ONADSHOW, null);
    }

    /**
     * 广告准备
     */
    @Override
    public void onAdReady() {
        PostEventHelper.postEvent(AdManager.TYPE_AD_BANNER, BannerAdEvent.ONADREADY, null);
    }

    /**
     * 点击广告
     */
    @Override
    public void onAdClick() {
        PostEventHelper.postEvent(AdManager.TYPE_AD_BANNER, BannerAdEvent.ONADCLICK, null);
    }

    /**
     * 关闭广告
     */
    @Override
    public void onAdClose() {
        PostEventHelper.postEvent(AdManager.TYPE_AD_BANNER, BannerAdEvent.ONADCLOSE, null);
    }
}
