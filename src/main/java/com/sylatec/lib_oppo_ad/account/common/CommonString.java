/*
 * Holds the two key strings, token and ssoid, grouped together.
 */
package com.sylatec.lib_oppo_ad.account.common;

public interface CommonString {


    interface GetTokenAndSsoid {

        String TOKEN = "token";
        String SSOID = "ssoid";
    }
}
