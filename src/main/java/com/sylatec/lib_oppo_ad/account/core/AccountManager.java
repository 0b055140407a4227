/*
 * Wraps the GameCenterSDK account calls behind a lazily created singleton, whose static init
 * stores the application context and initialises the SDK with the app secret. init must run before
 * getInstance, which otherwise throws InitException. login and getUserDetails pass their results
 * to a CommonCallback tagged with a PostEventHelper operation type. getUserInfo is a two-step
 * chain: it first fetches a token and ssoid, then requests the user details with them. exitGame
 * passes the caller's activity to the SDK's exit flow.
 */
package com.sylatec.lib_oppo_ad.account.core;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.sylatec.lib_oppo_ad.account.callback.CommonCallback;
import com.sylatec.lib_oppo_ad.account.callback.ExitGameCallback;
import com.sylatec.lib_oppo_ad.account.common.CommonString;
import com.sylatec.lib_oppo_ad.account.exception.InitException;
import com.sylatec.lib_oppo_ad.account.helper.PostEventHelper;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 账户相关(登录、注销)操作管理
 */
public class AccountManager {

    private static final String UTF_8 = "utf-8";

    /**
     * Holds the application context rather than the caller's activity, so the static field never
     * keeps an activity alive. It is also the only thing getInstance checks to decide whether init
     * has run.
     */
    private static Context sContext;

    // 私有构造函数,不允许外部在构造
    private AccountManager() {
        // to do nothing here
    }

    private static class AccountManagerHolder {
        /**
         * The JVM creates this on first access of the holder class, once and thread-safely, so
         * getInstance needs no locking.
         */
        private static final AccountManager INSTANCE = new AccountManager();
    }

    public static AccountManager getInstance() {
        if (sContext == null) {
            throw new InitException("AccountManager::Init::Invoke init(context) first!");
        }

        return AccountManagerHolder.INSTANCE;
    }

    public static void init(Context context, String appSecret) {
        sContext = context.getApplicationContext();

        // 初始化
        GameCenterSDK.init(appSecret, sContext);
    }

    /**
     * 执行登录动作
     */
    public void login() {
        GameCenterSDK.getInstance().doLogin(sContext, new CommonCallback(PostEventHelper.OPT_TYPE_LOGIN));
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        GameCenterSDK.getInstance().doGetTokenAndSsoid(new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                try {
                    JSONObject jsonObject = new JSONObject(resultMsg);
                    // Only the token is URL-encoded as UTF-8 before being passed on; the ssoid
                    // goes through as read. A missing key throws JSONException, which shows a
                    // toast and skips the details request.
                    String token = URLEncoder.encode(jsonObject.getString(CommonString.GetTokenAndSsoid.TOKEN), UTF_8);
                    String ssoid = jsonObject.getString(CommonString.GetTokenAndSsoid.SSOID);
                    getUserDetails(token, ssoid);
                } catch (JSONException e) {
                    Toast.makeText(sContext, "内部错误[" + e.getMessage() + "]: " + resultMsg, Toast.LENGTH_SHORT).show();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
                Toast.makeText(sContext, "内部错误[" + resultCode + "]: " + resultMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getUserDetails(String token, String ssoid) {
        GameCenterSDK.getInstance().doGetUserInfo(new ReqUserInfoParam(token, ssoid), new CommonCallback(PostEventHelper.OPT_TYPE_GETUSERDETAILS));
    }

    /**
     * 退出游戏(非退出登录)
     * @param mainActivity
     */
    public void exitGame(Activity mainActivity) {
        GameCenterSDK.getInstance().onExit(mainActivity, new ExitGameCallback());
    }

}
