/*
 * Carries the submit-message callback result, posted for OPT_TYPE_SUBMIT_MSG.
 */
package com.sylatec.lib_oppo_ad.account.event;

import com.sylatec.lib_oppo_ad.account.model.CallbackObj;

public class SubmitMsgEvent extends CommonEvent {

    public SubmitMsgEvent(CallbackObj callbackObj) {
        super(callbackObj);
    }
}
