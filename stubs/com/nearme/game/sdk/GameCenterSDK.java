// Stand-in for the OPPO game-center SDK (a sign-in service no registry serves): login issues a
// token and an ssoid for this device; the user-info call answers for a token it issued. Callbacks
// go to the caller on the main looper.
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class GameCenterSDK {
    public static final String ACTION_LEISURE_SUBJECT = "com.nearme.game.sdk.action.LEISURE_SUBJECT";
    static final int NOT_LOGGED_IN = 1012;
    static final int TOKEN_INVALID = 1013;

    private static GameCenterSDK sInstance;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private String mToken;
    private String mSsoid;

    private GameCenterSDK(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * The app secret is ignored in this stub; the real SDK uses it to identify the game.
     */
    public static void init(String appSecret, Context context) {
        sInstance = new GameCenterSDK(context);
    }

    public static GameCenterSDK getInstance() {
        return sInstance;
    }

    /**
     * In this stub the context is ignored and no sign-in screen appears, unlike the real SDK,
     * which has the player sign in to an OPPO account; each call replaces any earlier token and
     * ssoid with fresh random ones.
     */
    public void doLogin(Context context, ApiCallback callback) {
        mToken = UUID.randomUUID().toString();
        mSsoid = Long.toString(Math.abs(UUID.randomUUID().getMostSignificantBits()) % 1000000000L);
        mMain.post(() -> callback.onSuccess("login success"));
    }

    public void doGetTokenAndSsoid(ApiCallback callback) {
        if (mToken == null) {
            mMain.post(() -> callback.onFailure("not logged in", NOT_LOGGED_IN));
            return;
        }
        String result = json("token", mToken, "ssoid", mSsoid);
        mMain.post(() -> callback.onSuccess(result));
    }

    public void doGetUserInfo(ReqUserInfoParam param, ApiCallback callback) {
        if (mToken == null || !mToken.equals(param.token)) {
            mMain.post(() -> callback.onFailure("token invalid", TOKEN_INVALID));
            return;
        }
        String result = json("userName", "player" + param.ssoid, "mobile", "", "email", "",
                "ssoid", param.ssoid, "channel", "oppo", "adId", "");
        mMain.post(() -> callback.onSuccess(result));
    }

    public void onExit(Activity activity, GameExitCallback callback) {
        mMain.post(callback::exitGame);
    }

    /** Opens the game center's leisure-games page. */
    public void jumpLeisureSubject() {
        Log.i("GameCenterSDK", "jumpLeisureSubject");
        mContext.startActivity(new Intent(ACTION_LEISURE_SUBJECT).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static String json(String... keysAndValues) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                object.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return object.toString();
    }
}
