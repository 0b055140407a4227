/*
 * Walks the app under Robolectric from the launcher activity, through each timed hand-off, to the
 * game screen, printing the visible text of every screen, then drives the loading dialog through
 * JSBridge. Each screen change advances the paused main looper, reads the intent the previous
 * activity started, and builds the named activity by hand, because Robolectric records started
 * activities but does not launch them. The printing helpers walk a window's view tree depth-first,
 * so texts come out in layout order.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import demo.ui.activity.HealthAdvice2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Starts the app under Robolectric from its launcher, SplashActivity, through the health advice to
 * the game screen, and prints what each screen shows: `mvn test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        // Granted before the splash is built, so any permission check made while it is created
        // finds them held rather than asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        // Runs the tasks already due without moving the clock, so log lines posted during the
        // splash's setup exist before they are read below.
        shadowOf(Looper.getMainLooper()).idle();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SplashAd")) {
            System.out.println("  splash ad (ad SDK stand-in): " + item.msg);
        }
        // The splash must start its successor within two seconds of looper time; otherwise next
        // gets no intent and fails.
        Activity health = next(splash, Duration.ofSeconds(2));
        print(health);
        Activity game = next(health, Duration.ofSeconds(3));
        print(game);
        // mSplashDialog is a static field of MainActivity, so it can be read here without holding
        // the game activity's controller.
        System.out.println("  splash dialog over it: " + texts(MainActivity.mSplashDialog.getWindow().getDecorView()));
        JSBridge.setTips(new org.json.JSONArray().put("Loading the game..."));
        JSBridge.loading(100);
        // Lets the posted updates from setTips and loading reach the dialog's views before its
        // text is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("  after setTips and loading(100): " + texts(MainActivity.mSplashDialog.getWindow().getDecorView()));
        JSBridge.hideSplash();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("  after hideSplash the dialog is " + (MainActivity.mSplashDialog.isShowing() ? "shown" : "gone"));
    }

    /**
     * Advances the looper clock by wait, running every task that comes due on the way, then builds
     * the screen the previous activity asked for through its full setup. Only two targets are told
     * apart: any component other than MainActivity is built as HealthAdvice2Activity. The intent
     * is handed on so its extras reach the new screen.
     */
    private static Activity next(Activity from, Duration wait) {
        shadowOf(Looper.getMainLooper()).idleFor(wait);
        Intent intent = shadowOf(from).getNextStartedActivity();
        System.out.println("  -> " + intent.getComponent().getShortClassName() + (from.isFinishing() ? " (previous screen finished)" : ""));
        Class<? extends Activity> type = intent.getComponent().getClassName().equals(MainActivity.class.getName())
                ? MainActivity.class : HealthAdvice2Activity.class;
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(Activity activity) {
        System.out.println(activity.getClass().getSimpleName() + " shows: " + texts(activity.getWindow().getDecorView()));
    }

    /**
     * Two visible TextViews reading A and B give "[A] [B]"; trim drops the space after the last
     * bracket.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.length() == 0 ? "(no text)" : out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        // getVisibility looks only at the view's own flag, so a visible TextView inside a hidden
        // parent is still collected. Buttons count too, being TextViews. Newlines become spaces so
        // each text stays on one printed line.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append('[').append(((TextView) view).getText().toString().replace('\n', ' ')).append("] ");
        }
        // Children are visited in index order before the next sibling, which gives the depth-first
        // order of the output.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
