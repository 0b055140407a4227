// Stand-in for the OPPO ad SDK's interstitial video (no registry serves the SDK): a load makes it
// ready; showing it plays it through: shown, complete, closed.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;

public class InterstitialVideoAd extends AdBase {
    private final IInterstitialVideoAdListener mListener;
    private boolean mReady;

    public InterstitialVideoAd(Activity activity, String posId, IInterstitialVideoAdListener listener) {
        super(posId);
        mListener = listener;
    }

    public void loadAd() {
        String error = loadError();
        if (error != null) {
            int code = loadErrorCode();
            post(() -> mListener.onAdFailed(code, error), () -> mListener.onAdFailed(error));
            return;
        }
        post(() -> {
            mReady = true;
            mListener.onAdReady();
        });
    }

    public void showAd() {
        if (!mReady) return;
        mReady = false;
        post(mListener::onAdShow, mListener::onVideoPlayComplete, mListener::onAdClose);
    }
}
