// Stand-in for the OPPO ad SDK's interstitial video (no registry serves the SDK): a load makes it
// ready; showing it plays it through: shown, complete, closed.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;

public class InterstitialVideoAd extends AdBase {
    private final IInterstitialVideoAdListener mListener;

    public InterstitialVideoAd(Activity activity, String posId, IInterstitialVideoAdListener listener) {
        super(posId);
        mListener = listener;
    }

    public void loadAd() {
        load(mListener::onAdFailed, mListener::onAdFailed, mListener::onAdReady);
    }

    public void showAd() {
        show(mListener::onAdShow, mListener::onVideoPlayComplete, mListener::onAdClose);
    }
}
