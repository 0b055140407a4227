/*
 * Maps the SDK's splash ad callbacks to SplashAdEvent codes through PostEventHelper under the
 * splash ad type. Subscribers thereby hear when the ad shows, is clicked, is dismissed or fails to
 * load.
 */
package com.sylatec.lib_oppo_ad.ad.listener;

import android.util.Log;

import com.sylatec.lib_oppo_ad.ad.core.AdManager;
import com.sylatec.lib_oppo_ad.ad.event.SplashAdEvent;
import com.sylatec.lib_oppo_ad.ad.helper.PostEventHelper;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;

/**
 * 开屏广告监听器
 */
public class SplashAdListener implements ISplashAdListener {

    public SplashAdListener() {
    }

    /**
     * 广告消失时候的回调
     */
    @Override
    public void onAdDismissed() {
        PostEventHelper.postEvent(AdManager.TYPE_AD_SPLASH, SplashAdEvent.ONADDISMISSED, null);
    }

    /**
     * 广告展示时候的回调
     */
    @Override
    public void onAdShow() {
        PostEventHelper.postEvent(AdManager.TYPE_AD_SPLASH, SplashAdEvent.ONADSHOW, null);
    }

    /**
     * 广告加载失败时候的回调
     */
    @Override
    public void onAdFailed(int i, String s) {
        // The event is posted before logging, and only the message travels with it; the numeric
        // code i appears only in the log.
        PostEventHelper.postEvent(AdManager.TYPE_AD_SPLASH, SplashAdEvent.ONADFAILED, s);
        Log.e("TAG", "onAdFailed: " + i);
    }

    /**
     * 广告加载失败
     */
    @Override
    public void onAdFailed(String s) {

    }

    /**
     * 点击广告
     */
    @Override
    public void onAdClick() {
        PostEventHelper.postEvent(AdManager.TYPE_AD_SPLASH, SplashAdEvent.ONADCLICK, null);
    }

}
