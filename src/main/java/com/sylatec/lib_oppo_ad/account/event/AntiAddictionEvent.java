/*
 * Carries the anti-addiction callback result; PostEventHelper posts it for OPT_TYPE_ANTIADDICTION.
 */
package com.sylatec.lib_oppo_ad.account.event;

import com.sylatec.lib_oppo_ad.account.model.CallbackObj;

public class AntiAddictionEvent extends CommonEvent {

    public AntiAddictionEvent(CallbackObj callbackObj) {
        super(callbackObj);
    }
}
