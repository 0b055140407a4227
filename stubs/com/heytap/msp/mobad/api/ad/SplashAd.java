// Stand-in for the OPPO ad SDK's portrait splash ad (no registry serves the SDK): shown once
// loaded, dismissed after a short display.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.util.Log;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

public class SplashAd extends AdBase {
    static final long DISPLAY_MILLIS = 1000;

    public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        super(posId);
        load(listener::onAdFailed, listener::onAdFailed, () -> {
            Log.i("SplashAd", "show " + posId + ": " + params.title + " - " + params.desc);
            listener.onAdShow();
            mMain.postDelayed(listener::onAdDismissed, DISPLAY_MILLIS);
        });
    }
}
