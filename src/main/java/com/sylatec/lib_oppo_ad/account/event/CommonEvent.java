/*
 * Base event holding the CallbackObj given at construction, which subscribers read back through
 * getCallbackObj.
 */
package com.sylatec.lib_oppo_ad.account.event;

import com.sylatec.lib_oppo_ad.account.model.CallbackObj;

public class CommonEvent {
    private CallbackObj mCallbackObj;

    public CommonEvent(CallbackObj callbackObj) {
        mCallbackObj = callbackObj;
    }

    public CallbackObj getCallbackObj() {
        return mCallbackObj;
    }
}
