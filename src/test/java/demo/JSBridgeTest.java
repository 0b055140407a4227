/*
 * Checks the static JSBridge calls made by the game script against the game screen that start
 * builds: the loading dialog's tips, percentage, colours and visibility; the native, interstitial,
 * full-screen and rewarded ad calls; the banner call; and the game-center and contact actions.
 * Tests idle the main looper after a call before asserting, since the views, toasts and logs they
 * read are updated on it. Ad results are observed through recorded EventBus events, the dialog
 * fragment tagged native_ad_dialog and ShadowLog lines.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.layabox.game.R;
import com.sylatec.lib_oppo_ad.ad.event.NativeAdDialogEvent;
import com.sylatec.lib_oppo_ad.ad.event.NativeAdEvent;
import com.nearme.game.sdk.GameCenterSDK;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 5 to 8: the game script's calls through JSBridge. */
public class JSBridgeTest extends AppTestSupport {

    private static TextView splashText(int id) {
        // Reads the static dialog, so a test must have started MainActivity before calling this.
        return MainActivity.mSplashDialog.findViewById(id);
    }

    @Test
    public void splashCallsActOnTheLoadingScreen() {
        start(MainActivity.class);
        JSBridge.setTips(new JSONArray(List.of("first", "second")));
        JSBridge.setFontColor("#FF0000");
        JSBridge.bgColor("#00FF00");
        // 99.9 is shown as "99%", so the fraction is cut off rather than rounded up to 100.
        JSBridge.loading(99.9);
        idle();
        assertEquals("first", splashText(R.id.tv_tips).getText().toString());
        assertEquals("99%", splashText(R.id.tv_percent).getText().toString());
        assertEquals(Color.RED, splashText(R.id.tv_percent).getCurrentTextColor());
        assertEquals(Color.RED, splashText(R.id.tv_tips).getCurrentTextColor());
        assertEquals(Color.GREEN, ((ColorDrawable) MainActivity.mSplashDialog.findViewById(R.id.splash_root).getBackground()).getColor());
        // One second of looper time moves the tips on from the first entry to the second.
        idleFor(1000);
        assertEquals("second", splashText(R.id.tv_tips).getText().toString());

        JSBridge.showTextInfo(false);
        idle();
        // Passes only when neither view is shown; isShown is also false when an ancestor is
        // hidden.
        assertFalse(splashText(R.id.tv_tips).isShown() || splashText(R.id.tv_percent).isShown());
        JSBridge.hideSplash();
        idle();
        assertFalse(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void setTipsCoercesValuesButDropsTheListOnAMissingOne() {
        start(MainActivity.class);
        // A number is turned into its text, so 7 is shown as "7".
        JSBridge.setTips(new JSONArray().put(7));
        idle();
        assertEquals("7", splashText(R.id.tv_tips).getText().toString());
        // One null entry rejects the whole list: the tip stays "7" instead of changing to
        // "dropped".
        JSBridge.setTips(new JSONArray().put("dropped").put((Object) null));
        idle();
        assertEquals("7", splashText(R.id.tv_tips).getText().toString());
    }

    @Test
    public void nativeAdCallsShowTheKeptAdAndLoadANewOne() throws InterruptedException {
        MainActivity main = start(MainActivity.class);
        // The same dialog checks run for all three calls, so each of them shows the kept native
        // ad.
        for (Runnable call : List.<Runnable>of(JSBridge::showNativeAd, JSBridge::showInterstitialAd, JSBridge::showFullScreenVideoAd)) {
            // Counted before the call so the assertion below can demand exactly one new load per
            // show.
            int loads = events(NativeAdEvent.class).size();
            call.run();
            idle();
            Dialog dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("native_ad_dialog")).getDialog();
            assertEquals("Native ad 336561", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
            assertEquals("Ad unit 336561", ((TextView) dialog.findViewById(R.id.tv_desc)).getText().toString());
            assertEquals("Open", ((TextView) dialog.findViewById(R.id.btn_click)).getText().toString());
            ImageView img = dialog.findViewById(R.id.iv_img), logo = dialog.findViewById(R.id.iv_logo);
            // Bounded at 5000 ms of wall time in 10 ms steps; if the bitmaps never arrive, the
            // assertion after the loop fails.
            for (int waited = 0; waited < 5000 && !(img.getDrawable() instanceof BitmapDrawable && logo.getDrawable() instanceof BitmapDrawable); waited += 10) {
                Thread.sleep(10); // Glide decodes on its own threads and answers on the main looper
                idle();
            }
            assertTrue(img.getDrawable() instanceof BitmapDrawable && logo.getDrawable() instanceof BitmapDrawable);
            assertEquals(loads + 1, events(NativeAdEvent.class).size());
            dialog.findViewById(R.id.iv_close).performClick();
            idle();
            List<NativeAdDialogEvent> closes = events(NativeAdDialogEvent.class);
            // Only the most recent close event is checked, as earlier rounds of the loop left
            // theirs in the list.
            assertEquals(NativeAdDialogEvent.ON_NATIVEAD_CLOSE, closes.get(closes.size() - 1).actionType);
            assertFalse(dialog.isShowing());
        }
        JSBridge.showNativeAd();
        idle();
        Dialog dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("native_ad_dialog")).getDialog();
        // Cleared so that only lines logged by the click remain.
        ShadowLog.clear();
        dialog.findViewById(R.id.btn_click).performClick();
        idle();
        // A click logs exactly one line for the unit and also dismisses the dialog.
        assertEquals(List.of("click 336561"), logs("NativeAd"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rewardedVideoRunsTheRewardScriptAndAsksToWatchItThrough() {
        start(MainActivity.class);
        ShadowLog.clear();
        JSBridge.showRewardedVideoAd();
        idle();
        // The script name here starts with a lower-case "on", unlike the one run through AdManager
        // in MainActivityTest.
        assertEquals(List.of("RunJS: currentOs.onRewardVideoSuccess()"), logs("ConchJNI"));
        assertEquals("请观看完整视频获取奖励", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerCallDoesNothing() {
        MainActivity main = start(MainActivity.class);
        int events = recorder.events.size();
        JSBridge.showBannerAd();
        idle();
        // The call still posts exactly one EventBus event.
        assertEquals(events + 1, recorder.events.size());
        // The content view keeps its single child, so no banner view is added to the screen.
        assertEquals(1, ((android.view.ViewGroup) main.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void moreWonderfulOpensTheGameCentersLeisurePage() {
        start(MainActivity.class);
        JSBridge.moreWonderful();
        idle();
        // Read from the application's shadow, where Robolectric records activities started through
        // the application context.
        assertEquals(GameCenterSDK.ACTION_LEISURE_SUBJECT,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void showContactToastsTheContact() {
        MainActivity main = start(MainActivity.class);
        JSBridge.showContact();
        idle();
        // The toast text must equal the contact string resource.
        assertEquals(main.getString(R.string.contact), ShadowToast.getTextOfLatestToast());
    }
}
