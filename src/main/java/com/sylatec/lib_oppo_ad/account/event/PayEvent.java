/*
 * Carries the payment callback result; PostEventHelper posts it for OPT_TYPE_PAY.
 */
package com.sylatec.lib_oppo_ad.account.event;

import com.sylatec.lib_oppo_ad.account.model.CallbackObj;

/**
 * Description: 支付事件
 */
public class PayEvent extends CommonEvent {

    public PayEvent(CallbackObj callbackObj) {
        super(callbackObj);
    }
}
