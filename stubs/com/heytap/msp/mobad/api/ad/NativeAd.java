// Stand-in for the OPPO ad SDK's native ad (no registry serves the SDK): a load returns one ad made
// from the unit id, whose image and logo are the host's own drawables, addressed through the app's
// package so that the host resolves them; nothing is fetched. The ad stays valid until destroyAd.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.Collections;
import java.util.List;

public class NativeAd extends AdBase {
    private final INativeAdListener mListener;
    private final String mPackage;
    private int mGeneration;

    public NativeAd(Context context, String posId, INativeAdListener listener) {
        super(posId);
        mListener = listener;
        mPackage = context.getPackageName();
    }

    public void loadAd() {
        INativeAdData ad = new Data(mGeneration);
        load((code, error) -> mListener.onAdFailed(new NativeAdError(code, error)), error -> { },
                () -> mListener.onAdSuccess(Collections.singletonList(ad)));
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        mGeneration++;
    }

    private class Data implements INativeAdData {
        private final int mLoadedIn;

        Data(int generation) {
            mLoadedIn = generation;
        }

        public String getTitle() {
            return "Native ad " + mPosId;
        }

        public String getDesc() {
            return "Ad unit " + mPosId;
        }

        public String getClickBnText() {
            return "Open";
        }

        public List<INativeAdFile> getImgFiles() {
            return Collections.singletonList(() -> "android.resource://" + mPackage + "/" + android.R.drawable.ic_menu_gallery);
        }

        public INativeAdFile getLogoFile() {
            return () -> "android.resource://" + mPackage + "/" + android.R.drawable.star_on;
        }

        public boolean isAdValid() {
            return mLoadedIn == mGeneration;
        }

        public void onAdShow(View view) {
            Log.i("NativeAd", "exposure " + mPosId);
        }

        public void onAdClick(View view) {
            Log.i("NativeAd", "click " + mPosId);
        }
    }
}
