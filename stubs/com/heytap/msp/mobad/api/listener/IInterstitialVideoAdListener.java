// Stand-in for the OPPO ad SDK (no registry serves it): the callbacks the project overrides.
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialVideoAdListener {
    void onAdReady();

    void onAdShow();

    void onAdFailed(String errMsg);

    void onAdFailed(int code, String errMsg);

    void onAdClose();

    void onAdClick();

    void onVideoPlayComplete();
}
