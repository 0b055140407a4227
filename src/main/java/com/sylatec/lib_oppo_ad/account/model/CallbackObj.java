package com.sylatec.lib_oppo_ad.account.model;

/**
 * Description: 回调类
 */
public class CallbackObj {
    public int resultCode;
    public String resultMsg;
    /**
     * 0 means success and 1 failure, as read by PostEventHelper. Other values are not handled
     * there.
     */
    public int resultState; // see {@link CommonCallback}
}
