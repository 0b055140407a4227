/*
 * Carries the user-details result: the CallbackObj plus parsed UserDetails, which PostEventHelper
 * passes as null when the state is FAILURE or parsing failed.
 */
package com.sylatec.lib_oppo_ad.account.event;

import com.sylatec.lib_oppo_ad.account.model.CallbackObj;
import com.sylatec.lib_oppo_ad.account.model.UserDetails;

public class GetTokenAndSsoidEvent extends CommonEvent {

    private UserDetails userDetails;

    public GetTokenAndSsoidEvent(CallbackObj callbackObj, UserDetails userDetails) {
        super(callbackObj);
        this.userDetails = userDetails;
    }

    public UserDetails getUserInfoParams() {
        return userDetails;
    }
}
