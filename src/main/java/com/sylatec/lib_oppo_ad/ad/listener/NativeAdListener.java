/*
 * Forwards the SDK's native ad callbacks to PostEventHelper under the native ad type. A successful
 * load hands on a single ad object, and both failure callbacks hand on the error's message.
 */
package com.sylatec.lib_oppo_ad.ad.listener;

import com.sylatec.lib_oppo_ad.ad.core.AdManager;
import com.sylatec.lib_oppo_ad.ad.event.NativeAdEvent;
import com.sylatec.lib_oppo_ad.ad.helper.PostEventHelper;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.List;

/**
 * 原生广告监听器
 */
public class NativeAdListener implements INativeAdListener {
    public NativeAdListener() {
    }

    /**
     * 成功回调
     */
    @Override
    public void onAdSuccess(List<INativeAdData> appInfos) {
        // Only the first ad of the list is forwarded; a null or empty list posts no event at all,
        // so subscribers see neither success nor failure.
        if (null != appInfos && appInfos.size() > 0) {
            PostEventHelper.postEvent(AdManager.TYPE_AD_NATIVE, NativeAdEvent.ONADSUCCESS, appInfos.get(0));
        }
    }

    /**
     * 广告加载失败回调
     */
    @Override
    public void onAdFailed(NativeAdError error) {
        PostEventHelper.postEvent(AdManager.TYPE_AD_NATIVE, NativeAdEvent.ONADFAILED, error.getMsg());
    }

    /**
     * 广告出错回调
     */
    @Override
    public void onAdError(NativeAdError error, INativeAdData appInfo) {
        PostEventHelper.postEvent(AdManager.TYPE_AD_NATIVE, NativeAdEvent.ONADERROR, error.getMsg());
    }
}
