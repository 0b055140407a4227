package com.sylatec.lib_oppo_ad.account.event;

/**
 * Carries no data and is not a CommonEvent, because the callback object is not passed on for
 * OPT_TYPE_LOGOUT.
 */
public class LogoutEvent {

    public LogoutEvent() {
        // to do nothing here
    }
}
