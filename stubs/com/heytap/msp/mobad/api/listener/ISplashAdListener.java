// Stand-in for the OPPO ad SDK (no registry serves it): the callbacks the project overrides.
package com.heytap.msp.mobad.api.listener;

public interface ISplashAdListener {
    void onAdShow();

    void onAdFailed(String errMsg);

    void onAdFailed(int code, String errMsg);

    void onAdClick();

    void onAdDismissed();
}
