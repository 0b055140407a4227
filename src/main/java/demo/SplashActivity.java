/*
 * Launch screen that secures permissions, shows a landscape splash ad and then hands off to
 * HealthAdvice2Activity. On API 23 and above it first requests any missing permissions and fetches
 * the ad only once phone-state and storage are granted; below that it fetches at once. Leaving
 * after the ad goes through next(), whose mCanJump flag works with onPause and onResume so that a
 * dismissal in the background defers the jump to the next resume. An ad failure reported with a
 * message, or an exception while building the ad, jumps straight ahead.
 */
package demo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.heytap.msp.mobad.api.ad.LandSplashAd;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;
import com.layabox.game.R;

import demo.ui.activity.HealthAdvice2Activity;
import demo.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity implements ISplashAdListener {
    private static final String TAG = "LandSplashActivity";
    private LandSplashAd mLandSplashAd;
    private static final String APP_TITLE = "电子女孩模拟器";
    private static final String APP_DESC = "电子女孩模拟器";
    /**
     * Collects the permissions still missing at launch; it is filled once, in
     * checkAndRequestPermissions.
     */
    private List<String> mNeedRequestPMSList = new ArrayList<>();
    private static final int REQUEST_PERMISSIONS_CODE = 100;
    /**
     * False while paused; next() jumps only when it is true and otherwise arms it, so a jump needs
     * both a dismissal and a foreground activity.
     */
    private boolean mCanJump = false;
    private static final int FETCH_TIME_OUT = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        //隐藏系统导航栏
        if (Build.VERSION.SDK_INT >= 16) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }

        // Runtime permission requests exist only from API 23, hence the test for greater than 22.
        if (Build.VERSION.SDK_INT > 22) {
            checkAndRequestPermissions();
        } else {
            fetchSplashAd();
        }

    }

    private void fetchSplashAd() {
        try {
            SplashAdParams params = new SplashAdParams.Builder()
                    .setFetchTimeout(FETCH_TIME_OUT)
                    .setTitle(APP_TITLE)
                    .setDesc(APP_DESC)
                    .build();
            // The listener is this activity, so the callbacks below drive all navigation away from
            // the splash.
            mLandSplashAd = new LandSplashAd(this, Constants.SPLASH_AD_UNIT_ID, this, params);
        } catch (Exception e) {
            // If the ad cannot even be built, the app proceeds without it rather than staying on
            // the splash.
            Log.w(TAG, "", e);
            startActivity(new Intent(SplashActivity.this, HealthAdvice2Activity.class));
            SplashActivity.this.finish();
        }
    }

    /**
     * Example: after the first resume sets mCanJump, a dismissal jumps at once; a dismissal while
     * paused only sets the flag, and the next onResume calls next() again and jumps.
     */
    private void next() {
        if (mCanJump) {
            startActivity(new Intent(SplashActivity.this, HealthAdvice2Activity.class));
            SplashActivity.this.finish();
        } else {
            mCanJump = true;
        }
    }

    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
    }

    @Override
    public void onAdFailed(String s) {
        // A failure with a message leaves immediately, without waiting for resume state.
        Log.d(TAG, "onAdFailed errMsg=" + (s == null ? "null" : s));
        startActivity(new Intent(SplashActivity.this, HealthAdvice2Activity.class));
        SplashActivity.this.finish();
    }

    @Override
    public void onAdFailed(int code, String errMsg) {
        // This overload only logs, so navigation here depends on the other callbacks.
        Log.e(TAG, "onAdFailed: " + code);
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick");
    }

    @Override
    public void onAdDismissed() {
        Log.d(TAG, "onAdDismissed");
        next();
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume");
        super.onResume();
        // Completes a jump that a dismissal deferred while the activity was in the background.
        if (mCanJump) {
            next();
        }
        // Set after the check, so the first resume only arms the flag and does not jump.
        mCanJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        // Blocks navigation while the activity is not in the foreground.
        mCanJump = false;
    }

    @Override
    protected void onDestroy() {
        // Null when the fetch was never attempted or its constructor threw.
        if (mLandSplashAd != null) {
            mLandSplashAd.destroyAd();
        }
        super.onDestroy();
    }

    /**
     * Back and Home return true and are consumed, so these keys cannot leave the splash; every
     * other key goes to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //禁用手机返回键和Home键
        return keyCode == KeyEvent.KEYCODE_BACK
                || keyCode == KeyEvent.KEYCODE_HOME ? true
                : super.onKeyDown(keyCode, event);
    }

    private void checkAndRequestPermissions() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        //写入日历权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_CALENDAR);
        }
        //获取定位权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // With nothing missing there is no dialog, so the ad is fetched right away.
        if (mNeedRequestPMSList.size() == 0) {
            fetchSplashAd();
        } else {
            String[] temp = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(temp);
            // The result arrives in onRequestPermissionsResult under code 100.
            ActivityCompat.requestPermissions(this, temp, REQUEST_PERMISSIONS_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            // Only phone-state and storage are required; calendar and location may be denied and
            // the ad is still fetched.
            if (hasNecessaryPMSGranted()) {
                fetchSplashAd();
            } else {
                Toast.makeText(this, "应用缺少 SDK 运行必须的应用权限，打开所需要的权限。", Toast.LENGTH_LONG).show();
                // Opens this app's system settings page and finishes, so the user must grant the
                // permissions there and relaunch.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
                finish();
            }
        }
    }

    private boolean hasNecessaryPMSGranted() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

    }

}
