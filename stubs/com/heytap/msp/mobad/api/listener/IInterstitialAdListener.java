// Stand-in for the OPPO ad SDK (no registry serves it): the callbacks the project overrides.
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialAdListener {
    void onAdFailed(int code, String errMsg);

    void onAdFailed(String errMsg);

    void onAdShow();

    void onAdReady();

    void onAdClick();

    void onAdClose();
}
