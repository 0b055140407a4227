// Stand-in for the OPPO ad SDK's native ad error (no registry serves the SDK).
package com.heytap.msp.mobad.api.params;

public class NativeAdError {
    public final int code;
    private final String mMsg;

    public NativeAdError(int code, String msg) {
        this.code = code;
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
