package com.sylatec.lib_oppo_ad.ad.listener;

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
        // Only the message goes out, under code 2. The numeric code i is not forwarded, and the
        // one-argument onAdFailed posts nothing.
        PostEventHelper.postEvent(2, 2, s);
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
        // Callbacks without data pass null, which the helper ignores for these codes.
        PostEventHelper.postEvent(2, 1, null);
    }

    /**
     * 广告准备
     */
    @Override
    public void onAdReady() {
        PostEventHelper.postEvent(2, 3, null);
    }

    /**
     * 点击广告
     */
    @Override
    public void onAdClick() {
        PostEventHelper.postEvent(2, 4, null);
    }

    /**
     * 关闭广告
     */
    @Override
    public void onAdClose() {
        PostEventHelper.postEvent(2, 5, null);
    }
}
