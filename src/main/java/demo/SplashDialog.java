/*
 * Drives a full-screen loading dialog that the back button cannot cancel; callers set its tips,
 * percent, colours and text visibility. showSplash and setTips both go through restartTips, which
 * posts mNextTip on the main looper. mNextTip writes one tip and reposts itself every TIP_INTERVAL
 * ms, and it stops reposting once the dialog is no longer showing, so the chain ends by itself
 * after dismissSplash. setTips and mNextTip share mTips and mTipIndex, and both run on the main
 * thread.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.layabox.game.R;

/**
 * The loading screen over the game until the script hides it. Its tips change in turn, about every
 * second, while it is shown.
 */
public class SplashDialog extends Dialog {

    private static final int TIP_INTERVAL = 1000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final View mRoot;
    private final TextView mTvTips;
    private final TextView mTvPercent;
    private String[] mTips = new String[0];
    private int mTipIndex = 0;

    /**
     * Picks the tip by mTipIndex modulo the array length, so with three tips the indexes 0, 1, 2,
     * 3 show tips 0, 1, 2, 0. An empty array writes nothing but still reposts, so tips set later
     * start appearing.
     */
    private final Runnable mNextTip = new Runnable() {
        @Override
        public void run() {
            // Returning without a repost is the only way the chain ends.
            if (!isShowing()) {
                return;
            }
            if (mTips.length > 0) {
                mTvTips.setText(mTips[mTipIndex % mTips.length]);
                mTipIndex++;
            }
            mHandler.postDelayed(this, TIP_INTERVAL);
        }
    };

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setContentView(R.layout.dialog_splash);
        setCancelable(false);
        mRoot = findViewById(R.id.splash_root);
        mTvTips = findViewById(R.id.tv_tips);
        mTvPercent = findViewById(R.id.tv_percent);
    }

    public void showSplash() {
        show();
        // Sizes the window to fill the screen on each show.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        restartTips();
    }

    public void dismissSplash() {
        dismiss();
    }

    public void setTips(String[] tips) {
        mTips = tips;
        mTipIndex = 0;
        restartTips();
    }

    /** Shows the first tip now and the next ones every TIP_INTERVAL; mNextTip stops once hidden. */
    private void restartTips() {
        // Removing first keeps a single chain running, so calling setTips twice does not make the
        // tips change twice as fast.
        mHandler.removeCallbacks(mNextTip);
        mHandler.post(mNextTip);
    }

    public void setFontColor(int color) {
        mTvTips.setTextColor(color);
        mTvPercent.setTextColor(color);
    }

    public void setBackgroundColor(int color) {
        mRoot.setBackgroundColor(color);
    }

    public void setPercent(int percent) {
        mTvPercent.setText(percent + "%");
    }

    public void showTextInfo(boolean show) {
        int visibility = show ? View.VISIBLE : View.INVISIBLE;
        mTvTips.setVisibility(visibility);
        mTvPercent.setVisibility(visibility);
    }
}
