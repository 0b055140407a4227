// Stand-in for the OPPO ad SDK's init parameters (no registry serves the SDK); the stand-in has no
// debug output, so the flag changes nothing.
package com.heytap.msp.mobad.api;

public class InitParams {

    public static class Builder {
        public Builder setDebug(boolean debug) {
            return this;
        }

        public InitParams build() {
            return new InitParams();
        }
    }
}
