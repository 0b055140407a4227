// Stand-in for the OPPO ad SDK (no registry serves it): what its ads share. Callbacks go to the
// listener on the main looper; an empty unit id, or an SDK that is not set up, fails the load.
package com.heytap.msp.mobad.api.ad;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.heytap.msp.mobad.api.MobAdManager;

abstract class AdBase {
    static final int POS_ID_INVALID = 1016;
    static final int SDK_NOT_INIT = 11000;

    final Handler mMain = new Handler(Looper.getMainLooper());
    final String mPosId;

    AdBase(String posId) {
        mPosId = posId;
    }

    /** Why a load must fail, or null when it can go on. */
    String loadError() {
        if (TextUtils.isEmpty(mPosId)) return "ad unit id is empty";
        if (MobAdManager.getInstance().getAppId() == null) return "ad SDK is not initialised";
        return null;
    }

    int loadErrorCode() {
        return TextUtils.isEmpty(mPosId) ? POS_ID_INVALID : SDK_NOT_INIT;
    }

    /** Runs the steps one after another on the main looper. */
    void post(Runnable... steps) {
        for (Runnable step : steps) mMain.post(step);
    }

    public void destroyAd() {
        mMain.removeCallbacksAndMessages(null);
    }
}
