/*
 * Shows a formatted notice for three seconds, then routes to another screen and closes itself.
 * onCreate reads the fields that ARouter injection fills: the orientation value picks portrait or
 * landscape, and the five text fields fill one TextView. initData posts a delayed call to
 * enterGoto on a Handler, and onDestroy clears that Handler. Back and Home presses are swallowed.
 */
package com.sylatec.lib_common_ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sylatec.lib_common_ui.R;

public class HealthAdviceActivity extends BaseActivity {

    /**
     * Compared against ScreenOrientation values; anything other than 1 or 2, including the default
     * 0, leaves the orientation unchanged.
     */
    int mScreenOrientation;
    String mGotoPath;
    String mCopyrightOwner;
    String mRegistrationNo;
    String mPublisher;
    String mDocNo;
    String mPublicationNo;


    private TextView mTvContent;
    private final Handler mHandler = new Handler();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_health_advice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the orientation check and initData, because both read the fields this
        // call fills.
        ARouter.getInstance().inject(this);
        if (ScreenOrientation.PORTRAIT == mScreenOrientation) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (ScreenOrientation.LANDSCAPE == mScreenOrientation) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        initViews();
        initData();
    }

    private void initViews() {
        mTvContent = findViewById(R.id.tv_content);
    }

    private void initData() {
        // The five values go into the format string's placeholders in this order.
        String content = String.format(getString(R.string.format_health_advice), mCopyrightOwner, mRegistrationNo, mPublisher, mDocNo, mPublicationNo);
        mTvContent.setText(content);
        // The no-argument Handler binds to the creating thread's Looper, here the main thread, so
        // enterGoto runs there after 3000 ms.
        mHandler.postDelayed(() -> {
            enterGoto();
        }, 3000);
    }

    private void enterGoto() {
        ARouter.getInstance()
                .build(mGotoPath)
                .navigation();
        // finish removes this screen, so coming back from the target does not show it again.
        finish();
    }

    @Override
    protected void onDestroy() {
        // A recreated screen posts its own delay, so this one's pending move is dropped.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so Back cannot leave the screen before the delay ends.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public interface ScreenOrientation {
        int PORTRAIT = 1;
        int LANDSCAPE = 2;
    }

    public interface Params {
        String SCREEN_ORIENTATION = "com.sylatec.lib_common_ui.screen_orientation";
        String GOTO_PATH = "com.sylatec.lib_common_ui.goto_path";
        String COPYRIGHT_OWNER = "com.sylatec.lib_common_ui.copyright_owner";
        String REGISTRATION_NO = "com.sylatec.lib_common_ui.registration_no";
        String PUBLISHER = "com.sylatec.lib_common_ui.publisher";
        String DOC_NO = "com.sylatec.lib_common_ui.doc_no";
        String PUBLICATION_NO = "com.sylatec.lib_common_ui.publication_no";
    }
}
