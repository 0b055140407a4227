// Stand-in for the OPPO ad SDK's native ad error (no registry serves the SDK).
package com.heytap.msp.mobad.api.params;

public class NativeAdError {
    private final String mMsg;

    public NativeAdError(int code, String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
