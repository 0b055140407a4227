/*
 * Tests AdManager's public calls for each kind of ad, and the listeners and PostEventHelper that
 * turn SDK callbacks into events. Events are compared by their adEventType through types(), so
 * each test asserts the exact order of callbacks. recorder.events.clear() between runs within one
 * test keeps each run's list separate. The last tests cover release, the init guard in getInstance
 * and the dropping of payloads that fit no event.
 */
package com.sylatec.lib_oppo_ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.sylatec.lib_oppo_ad.account.exception.InitException;
import com.sylatec.lib_oppo_ad.ad.core.AdManager;
import com.sylatec.lib_oppo_ad.ad.event.BannerAdEvent;
import com.sylatec.lib_oppo_ad.ad.event.InterstitialAdEvent;
import com.sylatec.lib_oppo_ad.ad.event.NativeAdEvent;
import com.sylatec.lib_oppo_ad.ad.event.RewardVideoAdEvent;
import com.sylatec.lib_oppo_ad.ad.event.SplashAdEvent;
import com.sylatec.lib_oppo_ad.ad.helper.PostEventHelper;
import com.sylatec.lib_oppo_ad.ad.listener.BannerAdListener;
import com.sylatec.lib_oppo_ad.ad.listener.InterstitialAdListener;
import com.sylatec.lib_oppo_ad.ad.listener.NativeAdListener;
import com.sylatec.lib_oppo_ad.ad.listener.RewardVideoAdListener;
import com.sylatec.lib_oppo_ad.ad.listener.SplashAdListener;

import demo.AppTestSupport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Jobs 12 to 17: AdManager's public calls, checked through their events, and the ad event routing. */
public class AdManagerTest extends AppTestSupport {

    /**
     * Reads the public int field adEventType by reflection, because the event classes are used
     * here without a shared type. A missing field becomes an AssertionError so the test fails
     * instead of skipping the event.
     */
    private List<Integer> types(Class<?> eventType) {
        List<Integer> types = new ArrayList<>();
        for (Object event : events(eventType)) {
            try {
                types.add(event.getClass().getField("adEventType").getInt(event));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return types;
    }

    @Test
    public void splashAdsShowThenDismissOrFail() {
        AppCompatActivity activity = start(AppCompatActivity.class);
        // Both orientations must show and then dismiss within 1 s.
        for (int orientation : new int[]{AdManager.HORIZONTAL, AdManager.VERTICAL}) {
            recorder.events.clear();
            AdManager.getInstance().showSplashAd(activity, "title", "desc", "336560", orientation);
            idleFor(1000);
            assertEquals(List.of(SplashAdEvent.ONADSHOW, SplashAdEvent.ONADDISMISSED), types(SplashAdEvent.class));
        }
        recorder.events.clear();
        AdManager.getInstance().showSplashAd(activity, "title", "desc", "336560", AdManager.VERTICAL);
        idle();
        // Destroying after the show but before the 1 s dismissal leaves only ONADSHOW.
        AdManager.getInstance().destroySplashAd();
        idleFor(1000);
        assertEquals(List.of(SplashAdEvent.ONADSHOW), types(SplashAdEvent.class));

        recorder.events.clear();
        // An empty ad unit id fails at once with a fixed message.
        AdManager.getInstance().showSplashAd(activity, "title", "desc", "", AdManager.HORIZONTAL);
        idle();
        assertEquals(List.of(SplashAdEvent.ONADFAILED), types(SplashAdEvent.class));
        assertEquals("ad unit id is empty", events(SplashAdEvent.class).get(0).errMsg);
    }

    @Test
    public void bannerSitsVisibleAtTheBottomOfTheContentFrame() {
        AppCompatActivity activity = start(AppCompatActivity.class);
        AdManager.getInstance().showBannerAd(activity, "292332");
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner is expected as the last child of the activity's content frame, centred at the
        // bottom.
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(List.of(BannerAdEvent.ONADREADY, BannerAdEvent.ONADSHOW), types(BannerAdEvent.class));
        // Hiding only sets GONE and keeps the view, and showing again for the same activity makes
        // it visible. The count of 2 after destroy shows that neither call nor the destroy adds an
        // event.
        AdManager.getInstance().hideBannerAd();
        assertEquals(View.GONE, banner.getVisibility());
        AdManager.getInstance().showBannerAd(activity, "292332");
        assertEquals(View.VISIBLE, banner.getVisibility());
        AdManager.getInstance().destroyBannerAd();
        idle();
        assertEquals(2, types(BannerAdEvent.class).size());

        // a destroyed banner gives way to a new one, and another Activity gets it in its own frame
        AdManager.getInstance().showBannerAd(activity, "292332");
        idle();
        // After destroy a new banner is built, adding READY and SHOW again, and the old view must
        // be detached.
        assertEquals(4, types(BannerAdEvent.class).size());
        assertTrue(banner.getParent() == null && content.getChildAt(content.getChildCount() - 1).getVisibility() == View.VISIBLE);
        AppCompatActivity second = start(AppCompatActivity.class);
        // For a second activity the banner must appear in that activity's own content frame.
        AdManager.getInstance().showBannerAd(second, "292332");
        ViewGroup secondContent = second.findViewById(android.R.id.content);
        assertEquals(View.VISIBLE, secondContent.getChildAt(secondContent.getChildCount() - 1).getVisibility());
    }

    @Test
    public void interstitialLoadsThenShows() {
        AppCompatActivity activity = start(AppCompatActivity.class);
        AdManager.getInstance().loadInterstitialAd(activity, "271319");
        idle();
        AdManager.getInstance().showInterstitialAd();
        idle();
        // A show after the load has finished gives READY then SHOW.
        assertEquals(List.of(InterstitialAdEvent.ONADREADY, InterstitialAdEvent.ONADSHOW), types(InterstitialAdEvent.class));
        AdManager.getInstance().destroyInterstitialAd();
        AdManager.getInstance().loadInterstitialAd(activity, "271319");
        idle();
        // Destroy followed by a fresh load adds exactly one event.
        assertEquals(3, types(InterstitialAdEvent.class).size());
    }

    @Test
    public void nativeAdShowsOnlyValidData() {
        AppCompatActivity activity = start(AppCompatActivity.class);
        AdManager.getInstance().loadNativeAd(activity, "336561");
        idle();
        INativeAdData data = events(NativeAdEvent.class).get(0).nativeAdData;
        // Null data must open no dialog.
        AdManager.getInstance().showNativeAd(activity, null);
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("native_ad_dialog"));
        // After destroyNativeAd, data loaded before the destroy is refused as well.
        AdManager.getInstance().destroyNativeAd();
        AdManager.getInstance().showNativeAd(activity, data);
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("native_ad_dialog"));

        AdManager.getInstance().loadNativeAd(activity, "336561");
        idle();
        // The second NativeAdEvent carries the freshly loaded data, which must open the
        // native_ad_dialog fragment.
        AdManager.getInstance().showNativeAd(activity, events(NativeAdEvent.class).get(1).nativeAdData);
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("native_ad_dialog").isAdded());
    }

    @Test
    public void rewardVideoShowsOnlyWhenReady() {
        AppCompatActivity activity = start(AppCompatActivity.class);
        AdManager.getInstance().loadRewardVideoAd(activity, "336559");
        // Showing straight after load, before idling, plays nothing; only ONADSUCCESS is recorded.
        AdManager.getInstance().showRewardVideoAd();
        idle();
        assertEquals(List.of(RewardVideoAdEvent.ONADSUCCESS), types(RewardVideoAdEvent.class));
        // Once the ad is ready, a show gives the full play sequence with ONREWARD between start
        // and complete.
        AdManager.getInstance().showRewardVideoAd();
        idle();
        assertEquals(List.of(RewardVideoAdEvent.ONADSUCCESS, RewardVideoAdEvent.ONVIDEOPLAYSTART, RewardVideoAdEvent.ONREWARD,
                RewardVideoAdEvent.ONVIDEOPLAYCOMPLETE, RewardVideoAdEvent.ONVIDEOPLAYCLOSE), types(RewardVideoAdEvent.class));
        AdManager.getInstance().loadRewardVideoAd(activity, "336559");
        // Destroying between load and show leaves the count at 5, so neither the load nor the show
        // posts an event. A later load then posts ONADSUCCESS at index 5.
        AdManager.getInstance().destroyRewardVideoAd();
        AdManager.getInstance().showRewardVideoAd();
        idle();
        assertEquals(5, types(RewardVideoAdEvent.class).size());
        AdManager.getInstance().loadRewardVideoAd(activity, "336559");
        idle();
        assertEquals(RewardVideoAdEvent.ONADSUCCESS, (int) types(RewardVideoAdEvent.class).get(5));
    }

    @Test
    public void releaseExitsTheAdSdkAndGetInstanceNeedsInit() throws Exception {
        AppCompatActivity activity = start(AppCompatActivity.class);
        // After release, a load must fail with the not-initialised message instead of reaching the
        // SDK.
        AdManager.getInstance().release();
        AdManager.getInstance().loadNativeAd(activity, "336561");
        idle();
        assertEquals(NativeAdEvent.ONADFAILED, events(NativeAdEvent.class).get(0).adEventType);
        assertEquals("ad SDK is not initialised", events(NativeAdEvent.class).get(0).errMsg);

        // sContext is cleared by reflection so that getInstance throws InitException. The finally
        // block runs init again, so the singleton works for later tests.
        Field context = AdManager.class.getDeclaredField("sContext");
        context.setAccessible(true);
        context.set(null, null);
        try {
            assertThrows(InitException.class, AdManager::getInstance);
        } finally {
            AdManager.init(RuntimeEnvironment.getApplication(), "YOUR_APP_ID", true);
        }
    }

    @Test
    public void listenersRouteEachCallbackAndDropBadPayloads() {
        new SplashAdListener().onAdClick();
        // Payloads that fit no event must post nothing. The one-argument splash failure, the empty
        // native list and the reward onAdSuccess are expected to post nothing, as none of them
        // appears in the lists below.
        new SplashAdListener().onAdFailed("one-argument failures post nothing");
        new BannerAdListener().onAdFailed(1, "banner");
        new BannerAdListener().onAdClose();
        new InterstitialAdListener().onAdFailed(1, "interstitial");
        new InterstitialAdListener().onAdClick();
        new NativeAdListener().onAdSuccess(Collections.emptyList());
        new NativeAdListener().onAdError(new NativeAdError(1, "native"), null);
        RewardVideoAdListener reward = new RewardVideoAdListener(null);
        reward.onAdSuccess();
        reward.onVideoPlayError("video");
        Object[] rewards = {"336559", 1};
        reward.onReward(rewards);
        // Direct posts whose numbers or payloads match no event must also post nothing. The total
        // of 8 equals the listener events alone: 1 splash, 2 banner, 2 interstitial, 1 native and
        // 2 reward.
        PostEventHelper.postEvent(1, 3, null);
        PostEventHelper.postEvent(4, 1, "not ad data");
        PostEventHelper.postEvent(5, 1, "not a scene");
        PostEventHelper.postEvent(5, 11, null);
        PostEventHelper.postEvent(6, 1, null);

        assertEquals(List.of(SplashAdEvent.ONADCLICK), types(SplashAdEvent.class));
        assertEquals(List.of(BannerAdEvent.ONADFAILED, BannerAdEvent.ONADCLOSE), types(BannerAdEvent.class));
        assertEquals("banner", events(BannerAdEvent.class).get(0).errMsg);
        assertEquals(List.of(InterstitialAdEvent.ONADFAILED, InterstitialAdEvent.ONADCLICK), types(InterstitialAdEvent.class));
        assertEquals(List.of(NativeAdEvent.ONADERROR), types(NativeAdEvent.class));
        assertEquals("native", events(NativeAdEvent.class).get(0).errMsg);
        assertEquals(List.of(RewardVideoAdEvent.ONVIDEOPLAYERROR, RewardVideoAdEvent.ONREWARD), types(RewardVideoAdEvent.class));
        assertEquals("video", events(RewardVideoAdEvent.class).get(0).errorMsg);
        // The reward array must reach the event as the same object, not a copy.
        assertSame(rewards, events(RewardVideoAdEvent.class).get(1).rewardObj);
        assertEquals(8, recorder.events.size());
    }
}
