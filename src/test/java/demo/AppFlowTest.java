/*
 * Tests the app's first screens end to end: SplashActivity's permission handling and splash ad,
 * then HealthAdvice2Activity and its hand-off to MainActivity. Permissions are granted on the
 * application before a screen starts. idleFor then moves past the ad's 1 s and the advice's 3 s
 * delays. assertNextScreen checks both the class that was started and that the screen being left
 * is finishing.
 */
package demo;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_CALENDAR;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.sylatec.lib_oppo_ad.account.core.AccountManager;
import com.sylatec.lib_oppo_ad.account.event.LoginEvent;
import com.sylatec.lib_oppo_ad.ad.core.AdManager;
import com.sylatec.lib_oppo_ad.ad.event.NativeAdEvent;

import demo.ui.activity.HealthAdvice2Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 to 3: app start, splash screen and health advice. */
public class AppFlowTest extends AppTestSupport {

    /**
     * Grants on the application, so activities started afterwards find these permissions already
     * held.
     */
    private static void grant(String... permissions) {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private static void assertNextScreen(Class<?> expected, android.app.Activity from) {
        // getNextStartedActivity takes the start it returns, so each start can be checked only
        // once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    @Test
    public void appStartSetsUpTheGameCenterAndAdSdks() {
        AccountManager.getInstance().login();
        AdManager.getInstance().loadNativeAd(start(androidx.appcompat.app.AppCompatActivity.class), "336561");
        idle();
        assertEquals(0, events(LoginEvent.class).get(0).getCallbackObj().resultState);
        assertEquals(NativeAdEvent.ONADSUCCESS, events(NativeAdEvent.class).get(0).adEventType);
    }

    @Test
    public void splashWithPermissionsShowsTheLandscapeAdThenHealthAdvice() {
        grant(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, WRITE_CALENDAR, ACCESS_FINE_LOCATION);
        SplashActivity splash = start(SplashActivity.class);
        // Only the hide-navigation and fullscreen bits are masked and compared; other flags may be
        // set too.
        int flags = splash.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN,
                flags & (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN));
        // With all four permissions held, the splash asks for none and goes straight to the ad.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertTrue(logs("SplashAd").get(0).startsWith("show 336560"));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, null));
        // Nothing is started until the ad ends at 1 s, even after the keys are pressed.
        assertNull(shadowOf(splash).getNextStartedActivity());

        idleFor(1000);
        assertNextScreen(HealthAdvice2Activity.class, splash);
    }

    @Test
    public void splashPermissionBranches() {
        // nothing granted: all four are asked for; refusing the needed ones sends the user to settings
        SplashActivity refused = start(SplashActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(refused).getLastRequestedPermission();
        // With nothing granted, all four permissions are asked for in this order.
        assertArrayEquals(new String[]{READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, WRITE_CALENDAR, ACCESS_FINE_LOCATION},
                request.requestedPermissions);
        refused.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[4]);
        assertEquals("应用缺少 SDK 运行必须的应用权限，打开所需要的权限。", ShadowToast.getTextOfLatestToast());
        // The refusal must open this package's app details settings and finish the splash screen.
        Intent settings = shadowOf(refused).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + refused.getPackageName(), settings.getDataString());
        assertTrue(refused.isFinishing());

        // phone state and storage are enough: calendar and location may be refused
        grant(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
        SplashActivity granted = start(SplashActivity.class);
        request = shadowOf(granted).getLastRequestedPermission();
        // Only the two permissions not yet held are asked for.
        assertArrayEquals(new String[]{WRITE_CALENDAR, ACCESS_FINE_LOCATION}, request.requestedPermissions);
        // Refusing calendar and location still lets the ad run and lead on after 1 s.
        granted.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idleFor(1000);
        assertNextScreen(HealthAdvice2Activity.class, granted);
    }

    @Test
    public void splashAdDismissedWhilePausedGoesOnAtTheNextResume() {
        grant(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, WRITE_CALENDAR, ACCESS_FINE_LOCATION);
        ActivityController<SplashActivity> controller = launch(SplashActivity.class, null);
        // The ad is dismissed while the screen is paused, so navigation waits until resume.
        controller.pause();
        idleFor(1000);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.resume();
        assertNextScreen(HealthAdvice2Activity.class, controller.get());
    }

    @Test
    public void splashAdFailureGoesStraightToHealthAdvice() {
        grant(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, WRITE_CALENDAR, ACCESS_FINE_LOCATION);
        // Release makes the splash ad fail, so the hand-off happens during start without any
        // idling.
        AdManager.getInstance().release();
        SplashActivity splash = start(SplashActivity.class);
        assertNextScreen(HealthAdvice2Activity.class, splash);
    }

    @Test
    public void healthAdviceShowsForThreeSecondsThenTheGame() {
        ActivityController<HealthAdvice2Activity> controller = launch(HealthAdvice2Activity.class, null);
        HealthAdvice2Activity advice = controller.get();
        String text = ((TextView) advice.findViewById(com.sylatec.lib_common_ui.R.id.tv_content)).getText().toString();
        assertTrue(text, text.startsWith("健康游戏忠告"));
        // The advice is filled with the app's placeholder strings, the owner first and the
        // publication number last.
        assertTrue(text, text.contains("著作权人：YOUR_COPYRIGHT_OWNER") && text.endsWith("出版物号：YOUR_PUBLICATION_NO"));
        assertTrue(advice.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertTrue(advice.onKeyDown(KeyEvent.KEYCODE_HOME, null));

        // At 2.5 s the screen is still up, and at 3 s it hands over to MainActivity.
        idleFor(2500);
        assertFalse(advice.isFinishing());
        idleFor(500);
        assertNextScreen(MainActivity.class, advice);

        // recreated before the 3 s end: the game opens once
        controller = launch(HealthAdvice2Activity.class, null);
        idleFor(1000);
        // Recreating at 1 s must still lead to one start, so the second getNextStartedActivity
        // must be null.
        advice = controller.recreate().get();
        idleFor(3000);
        assertNextScreen(MainActivity.class, advice);
        assertNull(shadowOf(advice).getNextStartedActivity());
    }
}
