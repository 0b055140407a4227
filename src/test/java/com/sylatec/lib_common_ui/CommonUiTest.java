/*
 * Tests the shared dialogs and the health advice screen, checking both what they show and what
 * they report back. The dialog tests click buttons in a fixed order and then read the recorded
 * events by index, so that order decides which event each index should hold. The health advice
 * test sets up ARouter the way a calling program would. It then launches the screen with every
 * extra and checks its orientation, text and blocked keys, and that it navigates only once after
 * being recreated.
 */
package com.sylatec.lib_common_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.sylatec.lib_common_ui.activity.HealthAdviceActivity;
import com.sylatec.lib_common_ui.dialog.AgreementDialog;
import com.sylatec.lib_common_ui.dialog.RewardHintDialog;
import com.sylatec.lib_common_ui.event.AgreementEvent;
import com.sylatec.lib_common_ui.event.RewardHintEvent;

import demo.AppTestSupport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;

/** Jobs 20 to 22: the dialogs and the health advice screen that other programs open. */
public class CommonUiTest extends AppTestSupport {

    /**
     * The cast means the id must name a TextView in the dialog's layout.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void agreementDialogShowsTheChannelsTextAndReportsTheChoice() {
        Activity activity = start(AppCompatActivity.class);
        // Each row pairs a channel number with the text that channel should show. Channel 0 is
        // none of 1 to 4 and is expected to fall back to the OPPO text, as channel 4 does.
        int[][] channels = {{1, R.string.agreement_huawei_domestic}, {2, R.string.agreement_huawei_overseas},
                {3, R.string.agreement_huawei_global}, {4, R.string.agreement_oppo}, {0, R.string.agreement_oppo}};
        for (int[] channel : channels) {
            AgreementDialog dialog = new AgreementDialog(activity, channel[0]);
            dialog.show();
            assertEquals(activity.getString(channel[1]), text(dialog, R.id.tv_content));
            // Only channel 1 refuses and the other four confirm. So the first recorded
            // AgreementEvent must be REFUSE and the second AGREE, and each click must close its
            // dialog.
            dialog.findViewById(channel[0] == 1 ? R.id.btn_cancel : R.id.btn_confirm).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(AgreementEvent.REFUSE, events(AgreementEvent.class).get(0).agreeState);
        assertEquals(AgreementEvent.AGREE, events(AgreementEvent.class).get(1).agreeState);
    }

    @Test
    public void rewardHintDialogShowsTheTitleAndReportsTheChoice() {
        Activity activity = start(AppCompatActivity.class);
        // The third argument is the title; the untitled dialog below passes null and expects the
        // reward_hint_title string instead.
        RewardHintDialog titled = new RewardHintDialog(activity, 4, "Watch a video?");
        titled.show();
        assertEquals("Watch a video?", text(titled, R.id.tv_title));
        titled.findViewById(R.id.tv_confirm).performClick();
        RewardHintDialog untitled = new RewardHintDialog(activity, 4, null);
        untitled.show();
        assertEquals(activity.getString(R.string.reward_hint_title), text(untitled, R.id.tv_title));
        untitled.findViewById(R.id.tv_cancel).performClick();
        // Either button must close its dialog.
        assertFalse(titled.isShowing() || untitled.isShowing());
        // Confirm was clicked before cancel, so index 0 holds CONFIRM and index 1 holds CANCEL.
        assertEquals(RewardHintEvent.CONFIRM, events(RewardHintEvent.class).get(0).state);
        assertEquals(RewardHintEvent.CANCEL, events(RewardHintEvent.class).get(1).state);
    }

    @Test
    public void healthAdviceActivityFormatsTheExtrasThenNavigates() throws Exception {
        // the caller's part: ARouter set up with its own services and the goto route
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        // Registers ARouter's own group, then a /game/main route in group "game" that points at
        // plain Activity. The navigation can then be checked by class name.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
        ARouter.getInstance().addRouteGroup(routes -> routes.put("/game/main",
                RouteMeta.build(RouteType.ACTIVITY, Activity.class, "/game/main", "game", -1, Integer.MIN_VALUE)));
        // afterInit is not public, so the test reaches it by reflection with setAccessible and
        // calls it after the routes are added.
        Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);

        // Every Params extra is set, so the advice text can be compared with format_health_advice
        // filled with the same five strings in the same order.
        Intent intent = new Intent(app, HealthAdviceActivity.class)
                .putExtra(HealthAdviceActivity.Params.SCREEN_ORIENTATION, HealthAdviceActivity.ScreenOrientation.LANDSCAPE)
                .putExtra(HealthAdviceActivity.Params.GOTO_PATH, "/game/main")
                .putExtra(HealthAdviceActivity.Params.COPYRIGHT_OWNER, "owner")
                .putExtra(HealthAdviceActivity.Params.REGISTRATION_NO, "reg")
                .putExtra(HealthAdviceActivity.Params.PUBLISHER, "publisher")
                .putExtra(HealthAdviceActivity.Params.DOC_NO, "doc")
                .putExtra(HealthAdviceActivity.Params.PUBLICATION_NO, "isbn");
        ActivityController<HealthAdviceActivity> controller = launch(HealthAdviceActivity.class, intent);
        HealthAdviceActivity advice = controller.get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, advice.getRequestedOrientation());
        assertEquals(advice.getString(R.string.format_health_advice, "owner", "reg", "publisher", "doc", "isbn"),
                ((TextView) advice.findViewById(R.id.tv_content)).getText().toString());
        // Both keys must be consumed by returning true, so neither back nor home leaves the
        // screen.
        assertTrue(advice.onKeyDown(KeyEvent.KEYCODE_BACK, null) && advice.onKeyDown(KeyEvent.KEYCODE_HOME, null));

        // recreated (a rotation) before the 3 s end: the goto path still opens once
        idleFor(1000);
        // Recreating at 1 s means the first instance's delay would end at 3 s and the new one's at
        // 4 s. Idling 3000 ms more passes both ends.
        advice = controller.recreate().get();
        idleFor(3000);
        assertEquals(Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The first getNextStartedActivity call takes the single start, so a second start would
        // show up here instead of null.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The recreated instance is the one that navigates and finishes.
        assertTrue(advice.isFinishing());
    }
}
