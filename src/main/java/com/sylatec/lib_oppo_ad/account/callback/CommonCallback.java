/*
 * Turns the game SDK's success and failure callbacks into an event posted through PostEventHelper,
 * tagged with the operation type given at construction.
 */
package com.sylatec.lib_oppo_ad.account.callback;

import com.sylatec.lib_oppo_ad.account.helper.PostEventHelper;
import com.sylatec.lib_oppo_ad.account.model.CallbackObj;
import com.nearme.game.sdk.callback.ApiCallback;

/**
 * 通用回调，只包含成功，失败回调响应
 */
public class CommonCallback implements ApiCallback {

    public static final int SUCCESS = 0;
    public static final int FAILURE = 1;

    /**
     * One object serves every callback, so each post hands over the same instance, and onSuccess
     * leaves in place the resultCode from any earlier failure.
     */
    private final CallbackObj mCallbackObj = new CallbackObj();

    private int mOptType;

    public CommonCallback(int optType) {
        mOptType = optType;
    }

    @Override
    public void onSuccess(String resultMsg) {
        mCallbackObj.resultState = SUCCESS;
        mCallbackObj.resultMsg = resultMsg;
        PostEventHelper.postEvent(mOptType, mCallbackObj);
    }

    @Override
    public void onFailure(String resultMsg, int resultCode) {
        mCallbackObj.resultState = FAILURE;
        mCallbackObj.resultMsg = resultMsg;
        mCallbackObj.resultCode = resultCode;
        PostEventHelper.postEvent(mOptType, mCallbackObj);
    }
}
