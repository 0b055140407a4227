package demo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.TextView;

import com.layabox.game.R;
import com.sylatec.lib_common_ui.activity.BaseActivity;

import demo.MainActivity;

/**
 * The health advice after the splash ad: shown for 3 s, then the game screen. The app sets up no
 * ARouter, so unlike HealthAdviceActivity it fills the advice from its own strings and opens
 * MainActivity itself.
 */
public class HealthAdvice2Activity extends BaseActivity {

    private final Handler mHandler = new Handler();

    @Override
    public int getLayoutResId() {
        return com.sylatec.lib_common_ui.R.layout.activity_health_advice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvContent = findViewById(com.sylatec.lib_common_ui.R.id.tv_content);
        tvContent.setText(String.format(getString(com.sylatec.lib_common_ui.R.string.format_health_advice),
                getString(R.string.copyright_owner), getString(R.string.registration_no),
                getString(R.string.publisher), getString(R.string.doc_no), getString(R.string.publication_no)));
        mHandler.postDelayed(() -> {
            startActivity(new Intent(HealthAdvice2Activity.this, MainActivity.class));
            finish();
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // A recreated screen posts its own delay, so this one's pending start is dropped.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //禁用手机返回键和Home键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
