// Stand-in for the OPPO ad SDK's reward video (no registry serves the SDK): a load makes it ready;
// showing it plays it through: start, reward, complete, close.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd extends AdBase {
    static final long PLAY_MILLIS = 15000;
    private final IRewardVideoAdListener mListener;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        super(posId);
        mListener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        load(mListener::onAdFailed, mListener::onAdFailed, mListener::onAdSuccess);
    }

    /** The scene the unit rewards in; one scene a unit here. */
    public int getRewardScene() {
        return 1;
    }

    public void showAd() {
        show(mListener::onVideoPlayStart,
                () -> mListener.onReward(mPosId, getRewardScene()),
                mListener::onVideoPlayComplete,
                () -> mListener.onVideoPlayClose(PLAY_MILLIS));
    }
}
