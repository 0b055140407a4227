// Stand-in for the OPPO ad SDK's splash parameters (no registry serves the SDK).
package com.heytap.msp.mobad.api.params;

public class SplashAdParams {
    public final long fetchTimeout;
    public final String title;
    public final String desc;

    private SplashAdParams(Builder builder) {
        fetchTimeout = builder.mFetchTimeout;
        title = builder.mTitle;
        desc = builder.mDesc;
    }

    public static class Builder {
        private long mFetchTimeout;
        private String mTitle;
        private String mDesc;

        public Builder setFetchTimeout(long fetchTimeout) {
            mFetchTimeout = fetchTimeout;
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
