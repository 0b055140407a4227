/*
 * Unchecked exception that AccountManager.getInstance throws when init has not run.
 */
package com.sylatec.lib_oppo_ad.account.exception;

/**
 * Description: 未经init操作的异常
 */
public class InitException extends RuntimeException {
    public InitException(String msg) {
        super(msg);
    }
}
