// Stand-in for the OPPO ad SDK (no registry serves it): the callbacks the project overrides.
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onAdFailed(int code, String errMsg);

    void onAdFailed(String errMsg);

    void onAdClick(long playedMillis);

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayError(String errMsg);

    void onVideoPlayClose(long playedMillis);

    void onLandingPageOpen();

    void onLandingPageClose();

    void onReward(Object... rewards);
}
