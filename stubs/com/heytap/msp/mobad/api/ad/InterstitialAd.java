// Stand-in for the OPPO ad SDK's interstitial (no registry serves the SDK): a load makes it ready,
// showing it reports it shown.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd extends AdBase {
    private IInterstitialAdListener mListener;

    public InterstitialAd(Activity activity, String posId) {
        super(posId);
    }

    public void setAdListener(IInterstitialAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        load(mListener::onAdFailed, mListener::onAdFailed, mListener::onAdReady);
    }

    public void showAd() {
        show(mListener::onAdShow);
    }
}
