package com.sylatec.lib_oppo_ad.ad.listener;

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
        // Only the message goes out, under code 2. The numeric code i is dropped, and the
        // one-argument onAdFailed posts nothing.
        PostEventHelper.postEvent(3, 2, s);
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
        PostEventHelper.postEvent(3, 1, null);
    }

    /**
     * 广告准备
     */
    @Override
    public void onAdReady() {
        // Ready is code 3, the same table the banner uses.
        PostEventHelper.postEvent(3, 3, null);
    }

    /**
     * 点击广告
     */
    @Override
    public void onAdClick() {
        PostEventHelper.postEvent(3, 4, null);
    }

    /**
     * 关闭广告
     */
    @Override
    public void onAdClose() {
        PostEventHelper.postEvent(3, 5, null);
    }
}
