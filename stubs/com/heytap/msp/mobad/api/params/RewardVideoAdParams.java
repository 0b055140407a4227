// Stand-in for the OPPO ad SDK's reward video parameters (no registry serves the SDK); the
// stand-in loads at once, so the fetch timeout changes nothing.
package com.heytap.msp.mobad.api.params;

public class RewardVideoAdParams {

    public static class Builder {
        public Builder setFetchTimeout(long fetchTimeout) {
            return this;
        }

        public RewardVideoAdParams build() {
            return new RewardVideoAdParams();
        }
    }
}
