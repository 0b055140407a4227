// Stand-in for the OPPO ad SDK's splash parameters (no registry serves the SDK); the stand-in
// loads at once, so the fetch timeout changes nothing.
package com.heytap.msp.mobad.api.params;

public class SplashAdParams {
    public final String title;
    public final String desc;

    private SplashAdParams(Builder builder) {
        title = builder.mTitle;
        desc = builder.mDesc;
    }

    public static class Builder {
        private String mTitle;
        private String mDesc;

        public Builder setFetchTimeout(long fetchTimeout) {
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setDesc(String desc) {
            mDesc = desc;
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}
