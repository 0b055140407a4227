// Stand-in for the OPPO ad SDK (no registry serves it): what its ads share. Callbacks go to the
// listener on the main looper; an empty unit id, or an SDK that is not set up, fails the load
// through both failure forms. A destroyed ad loads and shows nothing more.
package com.heytap.msp.mobad.api.ad;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.heytap.msp.mobad.api.MobAdManager;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

abstract class AdBase {
    static final int POS_ID_INVALID = 1016;
    static final int SDK_NOT_INIT = 11000;

    final Handler mMain = new Handler(Looper.getMainLooper());
    final String mPosId;
    private boolean mReady;
    private boolean mDestroyed;

    AdBase(String posId) {
        mPosId = posId;
    }

    void load(BiConsumer<Integer, String> failedWithCode, Consumer<String> failed, Runnable loaded) {
        if (mDestroyed) return;
        boolean noPosId = TextUtils.isEmpty(mPosId);
        if (noPosId || MobAdManager.getInstance().getAppId() == null) {
            String error = noPosId ? "ad unit id is empty" : "ad SDK is not initialised";
            int code = noPosId ? POS_ID_INVALID : SDK_NOT_INIT;
            post(() -> failedWithCode.accept(code, error), () -> failed.accept(error));
            return;
        }
        post(() -> {
            mReady = true;
            loaded.run();
        });
    }

    public boolean isReady() {
        return mReady;
    }

    /** Shows a loaded ad once: the steps run one after another on the main looper. */
    void show(Runnable... steps) {
        if (!mReady) return;
        mReady = false;
        post(steps);
    }

    void post(Runnable... steps) {
        for (Runnable step : steps) mMain.post(step);
    }

    public void destroyAd() {
        mMain.removeCallbacksAndMessages(null);
        mReady = false;
        mDestroyed = true;
    }
}
