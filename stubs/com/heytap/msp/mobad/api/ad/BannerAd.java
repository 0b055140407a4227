// Stand-in for the OPPO ad SDK's banner (no registry serves the SDK): its view is a plain
// placeholder strip; a load makes it ready and shown.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd extends AdBase {
    private final TextView mAdView;
    private IBannerAdListener mListener;

    public BannerAd(Activity activity, String posId) {
        super(posId);
        mAdView = new TextView(activity);
        mAdView.setText("Banner " + posId);
        mAdView.setGravity(Gravity.CENTER);
        mAdView.setBackgroundColor(Color.rgb(0xFF, 0xB3, 0x00));
        mAdView.setTextColor(Color.BLACK);
        mAdView.setMinHeight(120);
    }

    public void setAdListener(IBannerAdListener listener) {
        mListener = listener;
    }

    public View getAdView() {
        return mAdView;
    }

    public void loadAd() {
        load(mListener::onAdFailed, mListener::onAdFailed, () -> {
            mListener.onAdReady();
            mListener.onAdShow();
        });
    }
}
