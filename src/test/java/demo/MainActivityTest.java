/*
 * Tests the game screen's start-up, its offline dialog, the update-check branches, the back-key
 * exit and the forwarding of life-cycle calls to the engine. Network state is set through the
 * shadow ConnectivityManager before a launch, because the offline dialog is already up once start
 * returns; a null active network means offline. Results are read back from the view tree, the
 * recorded EventBus events, ShadowLog lines under the GameEngine and ConchJNI tags, and the
 * activity's isLoad flag.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.sylatec.lib_oppo_ad.account.event.LoginEvent;
import com.sylatec.lib_oppo_ad.account.event.LogoutEvent;
import com.sylatec.lib_oppo_ad.ad.core.AdManager;
import com.sylatec.lib_oppo_ad.ad.event.InterstitialAdEvent;
import com.sylatec.lib_oppo_ad.ad.event.NativeAdEvent;
import com.sylatec.lib_oppo_ad.ad.event.RewardVideoAdEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import layaair.game.config.config;

/** Jobs 4, 9, 10 and 11: the game screen, its network and update checks, exit and life cycle. */
public class MainActivityTest extends AppTestSupport {

    private static void setNetwork(NetworkInfo network) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Passing null leaves no active network, which the screen treats as offline.
        shadowOf(connectivity).setActiveNetworkInfo(network);
    }

    @Test
    public void gameScreenStartsTheEngineLogsInAndLoadsAds() {
        MainActivity main = start(MainActivity.class);
        assertTrue(EventBus.getDefault().isRegistered(main));
        // Masks the window flags, so other flags set alongside do not affect the check.
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(MainActivity.mSplashDialog.isShowing());
        ViewGroup content = main.findViewById(android.R.id.content);
        // The first content child is a TextView naming the engine's start script.
        assertEquals("LayaAir engine: http://stand.alone.version/index.js", ((TextView) content.getChildAt(0)).getText());
        // A resultState of 0 is what the first recorded login reports here.
        assertEquals(0, events(LoginEvent.class).get(0).getCallbackObj().resultState);
        assertEquals(NativeAdEvent.ONADSUCCESS, events(NativeAdEvent.class).get(0).adEventType);
        RewardVideoAdEvent loaded = events(RewardVideoAdEvent.class).get(0);
        assertEquals(RewardVideoAdEvent.ONADSUCCESS, loaded.adEventType);
        // The first rewarded load reports scene 1.
        assertEquals(1, loaded.rewardScene);
    }

    @Test
    public void offlineAsksForNetworkSettingsAndChecksAgainOnReturn() {
        setNetwork(null);
        MainActivity declined = start(MainActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("连接失败，请检查网络或与开发商联系", shadowOf(dialog).getTitle());
        assertEquals("是否对网络进行设置?", shadowOf(dialog).getMessage());
        // While the dialog waits for an answer the engine has not been loaded.
        assertFalse(declined.isLoad);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(declined.isFinishing());

        // Still offline, so this second screen shows the same dialog for the positive branch.
        MainActivity accepted = start(MainActivity.class);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult settings = shadowOf(accepted).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
        // The settings screen is opened for a result with request code 1, which the check below
        // answers.
        assertEquals(1, settings.requestCode);
        // Going online before the result returns lets the check rerun on return find a network and
        // load the engine.
        setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                0, true, NetworkInfo.State.CONNECTED));
        shadowOf(accepted).receiveResult(settings.intent, Activity.RESULT_OK, null);
        idle();
        assertTrue(accepted.isLoad);
    }

    @Test
    public void updateCheckBranches() {
        MainActivity main = start(MainActivity.class);
        List<Integer> answers = new ArrayList<>();
        setNetwork(null);
        // network checking off: offline still goes on; the game handles updates itself: 1 at once
        config.GetInstance().init(new ByteArrayInputStream("IsHandleUpdateAPK=0\nCheckNetwork=0".getBytes()));
        // answers collects each value handed to the callback.
        main.checkApkUpdate(main, answers::add);
        assertEquals(List.of(1), answers);
        // otherwise the engine's updater answers
        config.GetInstance().init(new ByteArrayInputStream("IsHandleUpdateAPK=1\nCheckNetwork=0".getBytes()));
        main.checkApkUpdate(main, answers::add);
        // The updater's answer is posted, so nothing has arrived before idling; after it, the
        // answer is 1 as well.
        assertEquals(1, answers.size());
        idle();
        assertEquals(List.of(1, 1), answers);
    }

    @Test
    public void backExitsThroughTheGameCenter() {
        MainActivity main = start(MainActivity.class);
        // false is returned while the exit goes on through a logout.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle();
        assertEquals(1, events(LogoutEvent.class).size());
        assertTrue(main.isFinishing());
    }

    @Test
    public void lifeCycleIsForwardedOnceTheEngineIsLoaded() {
        setNetwork(null);
        // Offline, so the engine is never loaded and pause and resume reach it with no log line.
        ActivityController<MainActivity> waiting = launch(MainActivity.class, null);
        waiting.pause().resume();
        assertTrue(logs("GameEngine").isEmpty());
        // Closed here; teardown then skips it as already destroyed.
        waiting.close();

        setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                0, true, NetworkInfo.State.CONNECTED));
        ActivityController<MainActivity> loaded = launch(MainActivity.class, null);
        // Cleared so only the life-cycle lines below are counted.
        ShadowLog.clear();
        loaded.pause().resume().pause().stop().destroy();
        // stop() leaves no line, so only pause, resume and destroy reach the engine.
        assertEquals(List.of("onPause", "onResume", "onPause", "onDestroy"), logs("GameEngine"));
        assertFalse(EventBus.getDefault().isRegistered(loaded.get()));
        // the ad SDK has been left: a new load fails
        AdManager.getInstance().loadInterstitialAd(loaded.get(), "271319");
        idle();
        // get(0) holds only because no interstitial event was recorded earlier in this test.
        assertEquals("ad SDK is not initialised", events(InterstitialAdEvent.class).get(0).errMsg);
    }

    @Test
    public void rewardVideoPlayedThroughAdManagerRunsTheRewardScript() {
        start(MainActivity.class);
        ShadowLog.clear();
        // The reward video was loaded during start, whose idle delivered the success, so this show
        // plays at once.
        AdManager.getInstance().showRewardVideoAd();
        idle();
        assertEquals(List.of("RunJS: currentOs.OnRewardVideoSuccess()"), logs("ConchJNI"));
    }
}
