/*
 * Carries the login callback result; PostEventHelper posts it for OPT_TYPE_LOGIN.
 */
package com.sylatec.lib_oppo_ad.account.event;

import com.sylatec.lib_oppo_ad.account.model.CallbackObj;

public class LoginEvent extends CommonEvent {

    public LoginEvent(CallbackObj callbackObj) {
        super(callbackObj);
    }
}
