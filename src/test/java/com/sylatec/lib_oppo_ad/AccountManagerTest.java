/*
 * Tests AccountManager's calls and how CommonCallback and PostEventHelper turn game-center results
 * into typed events. Each call is followed by idle() before its result event is read from the
 * recorder. The later tests build callbacks directly by operation type. They check which event
 * class each type posts and how success, failure and user-detail payloads end up in the
 * CallbackObj.
 */
package com.sylatec.lib_oppo_ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sylatec.lib_oppo_ad.account.callback.CommonCallback;
import com.sylatec.lib_oppo_ad.account.core.AccountManager;
import com.sylatec.lib_oppo_ad.account.event.AntiAddictionEvent;
import com.sylatec.lib_oppo_ad.account.event.CommonEvent;
import com.sylatec.lib_oppo_ad.account.event.GetTokenAndSsoidEvent;
import com.sylatec.lib_oppo_ad.account.event.LoginEvent;
import com.sylatec.lib_oppo_ad.account.event.LogoutEvent;
import com.sylatec.lib_oppo_ad.account.event.PayEvent;
import com.sylatec.lib_oppo_ad.account.event.SubmitMsgEvent;
import com.sylatec.lib_oppo_ad.account.helper.PostEventHelper;
import com.sylatec.lib_oppo_ad.account.model.CallbackObj;
import com.sylatec.lib_oppo_ad.account.model.UserDetails;

import demo.AppTestSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 18 and 19: AccountManager's calls and the routing of game-center results. */
public class AccountManagerTest extends AppTestSupport {

    /**
     * USER has no closing brace, so callers append either an adId field plus "}" or just "}". This
     * builds one payload with adId and one without.
     */
    private static final String USER = "{\"userName\":\"u\",\"mobile\":\"m\",\"email\":\"e\",\"ssoid\":\"s\",\"channel\":\"c\"";

    @Test
    public void loginThenUserInfoInTwoSteps() {
        AccountManager.getInstance().login();
        idle();
        // Login must succeed before getUserInfo. The next test shows that the opposite order
        // fails.
        assertEquals(CommonCallback.SUCCESS, events(LoginEvent.class).get(0).getCallbackObj().resultState);
        AccountManager.getInstance().getUserInfo();
        idle();
        GetTokenAndSsoidEvent event = events(GetTokenAndSsoidEvent.class).get(0);
        assertEquals(CommonCallback.SUCCESS, event.getCallbackObj().resultState);
        UserDetails user = event.getUserInfoParams();
        assertFalse(user.ssoid.isEmpty());
        // The user name is expected to be "player" followed by the ssoid, for example ssoid "42"
        // gives "player42".
        assertEquals("player" + user.ssoid, user.userName);
    }

    @Test
    public void userInfoBeforeLoginFailsWithAToast() {
        AccountManager.getInstance().getUserInfo();
        idle();
        // Asking before login must show a toast whose prefix carries error code 1012 and post no
        // GetTokenAndSsoidEvent.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("内部错误[1012]: "));
        assertTrue(events(GetTokenAndSsoidEvent.class).isEmpty());
    }

    @Test
    public void exitGamePostsLogout() {
        AccountManager.getInstance().exitGame(start(Activity.class));
        idle();
        assertEquals(1, events(LogoutEvent.class).size());
    }

    @Test
    public void commonCallbackRoutesEachOperationWithItsState() {
        // The list index is the operation type passed to CommonCallback: 0 login, 1 user details,
        // 2 logout, 3 pay, 4 anti-addiction, 5 submit message.
        List<Class<?>> expected = List.of(LoginEvent.class, GetTokenAndSsoidEvent.class, LogoutEvent.class,
                PayEvent.class, AntiAddictionEvent.class, SubmitMsgEvent.class);
        for (int type = 0; type < expected.size(); type++) {
            new CommonCallback(type).onFailure("failed", 42);
            // The event added by each failure must be the latest recorded one and of the class at
            // that index.
            assertSame(expected.get(type), recorder.events.get(recorder.events.size() - 1).getClass());
        }
        CommonCallback pay = new CommonCallback(PostEventHelper.OPT_TYPE_PAY);
        // A failure followed by a success on the same callback. The test expects the state and
        // message of the success but the code 7 from the failure, so the callback keeps one
        // CallbackObj across both calls.
        pay.onFailure("refused", 7);
        pay.onSuccess("paid");
        CallbackObj result = ((CommonEvent) recorder.events.get(recorder.events.size() - 1)).getCallbackObj();
        assertEquals(CommonCallback.SUCCESS, result.resultState);
        assertEquals("paid", result.resultMsg);
        assertEquals(7, result.resultCode);
        int posted = recorder.events.size();
        // Type 6 is past the last operation, so postEvent must record nothing.
        PostEventHelper.postEvent(6, result);
        assertEquals(posted, recorder.events.size());
    }

    @Test
    public void userDetailsNeedEveryField() {
        // Three callbacks: a full payload with adId, the same payload without adId, and a failure.
        new CommonCallback(PostEventHelper.OPT_TYPE_GETUSERDETAILS).onSuccess(USER + ",\"adId\":\"a\"}");
        new CommonCallback(PostEventHelper.OPT_TYPE_GETUSERDETAILS).onSuccess(USER + "}");
        new CommonCallback(PostEventHelper.OPT_TYPE_GETUSERDETAILS).onFailure("no user", 3);
        CallbackObj other = new CallbackObj();
        other.resultState = 2;
        // A user-details result with resultState 2 must post nothing, so only the three callbacks
        // above are counted.
        PostEventHelper.postEvent(PostEventHelper.OPT_TYPE_GETUSERDETAILS, other);

        List<GetTokenAndSsoidEvent> events = events(GetTokenAndSsoidEvent.class);
        assertEquals(3, events.size());
        assertEquals("a", events.get(0).getUserInfoParams().adId);
        // A payload without adId is not accepted. Its event reports FAILURE with a fixed message
        // and null details.
        assertEquals(CommonCallback.FAILURE, events.get(1).getCallbackObj().resultState);
        assertEquals("无法获取用户详细信息！", events.get(1).getCallbackObj().resultMsg);
        assertNull(events.get(1).getUserInfoParams());
        assertEquals("no user", events.get(2).getCallbackObj().resultMsg);
        assertNull(events.get(2).getUserInfoParams());
    }
}
