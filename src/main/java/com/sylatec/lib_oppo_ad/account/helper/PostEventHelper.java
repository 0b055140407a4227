/*
 * Turns an operation type and its CallbackObj into the matching event and posts it on the default
 * EventBus, so subscribers receive results without holding callbacks. Most types wrap the object
 * unchanged. The logout type instead posts an empty LogoutEvent and drops the object, while the
 * user-details type first parses the result message into UserDetails. An unknown type posts
 * nothing.
 */
package com.sylatec.lib_oppo_ad.account.helper;

import com.sylatec.lib_oppo_ad.account.callback.CommonCallback;
import com.sylatec.lib_oppo_ad.account.event.AntiAddictionEvent;
import com.sylatec.lib_oppo_ad.account.event.GetTokenAndSsoidEvent;
import com.sylatec.lib_oppo_ad.account.event.LoginEvent;
import com.sylatec.lib_oppo_ad.account.event.LogoutEvent;
import com.sylatec.lib_oppo_ad.account.event.PayEvent;
import com.sylatec.lib_oppo_ad.account.event.SubmitMsgEvent;
import com.sylatec.lib_oppo_ad.account.model.CallbackObj;
import com.sylatec.lib_oppo_ad.account.model.UserDetails;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 工具类：根据事件类型发布事件
 */
public class PostEventHelper {
    /**
     * 事件类型
     */
    public static final int OPT_TYPE_LOGIN = 0;
    public static final int OPT_TYPE_GETUSERDETAILS = 1;
    public static final int OPT_TYPE_LOGOUT = 2;
    public static final int OPT_TYPE_PAY = 3;
    public static final int OPT_TYPE_ANTIADDICTION = 4;
    public static final int OPT_TYPE_SUBMIT_MSG = 5;

    public static void postEvent(int optType, CallbackObj obj) {
        switch(optType) {
            case OPT_TYPE_LOGIN:
                EventBus.getDefault().post(new LoginEvent(obj));
                break;

            case OPT_TYPE_GETUSERDETAILS:
                handleAndSendGetUserDetailsEvent(obj);
                break;

            case OPT_TYPE_LOGOUT:
                EventBus.getDefault().post(new LogoutEvent());
                break;

            case OPT_TYPE_PAY:
                EventBus.getDefault().post(new PayEvent(obj));
                break;

            case OPT_TYPE_ANTIADDICTION:
                EventBus.getDefault().post(new AntiAddictionEvent(obj));
                break;

            case OPT_TYPE_SUBMIT_MSG:
                EventBus.getDefault().post(new SubmitMsgEvent(obj));
                break;
        }
    }

    private static void handleAndSendGetUserDetailsEvent(CallbackObj obj) {
        // Only the SUCCESS and FAILURE states post anything; any other resultState value leaves
        // subscribers without an event.
        switch (obj.resultState) {
            // 成功
            case CommonCallback.SUCCESS:
                try {
                    // All six keys are required, because getString throws on any missing one. A
                    // reply lacking, say, adId is therefore reported as a failure rather than as a
                    // partial UserDetails.
                    JSONObject jsonObject = new JSONObject(obj.resultMsg);
                    String userName = jsonObject.getString(UserDetails.USER_NAME);
                    String mobile = jsonObject.getString(UserDetails.MOBILE);
                    String email = jsonObject.getString(UserDetails.EMAIL);
                    String ssoid = jsonObject.getString(UserDetails.SSOID);
                    String channel = jsonObject.getString(UserDetails.CHANNEL);
                    String adId = jsonObject.getString(UserDetails.AD_ID);
                    EventBus.getDefault().post(new GetTokenAndSsoidEvent(obj, new UserDetails(userName, mobile, email, ssoid, channel, adId)));
                } catch (JSONException e) {
                    // Mutates the caller's CallbackObj so subscribers see FAILURE with a fixed
                    // message, replacing the original reply text.
                    obj.resultState = CommonCallback.FAILURE;
                    obj.resultMsg = "无法获取用户详细信息！";
                    EventBus.getDefault().post(new GetTokenAndSsoidEvent(obj, null));
                }
                break;

            // 失败
            case CommonCallback.FAILURE:
                // The failure message from the callback is forwarded untouched, with null details.
                EventBus.getDefault().post(new GetTokenAndSsoidEvent(obj, null));
                break;
        }
    }
}
