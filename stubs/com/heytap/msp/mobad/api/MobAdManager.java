// Stand-in for the OPPO ad SDK (no registry serves it): keeps whether the SDK is set up; ads fail to
// load while it is not.
package com.heytap.msp.mobad.api;

import android.content.Context;

public class MobAdManager {
    private static final MobAdManager INSTANCE = new MobAdManager();
    private String mAppId;

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitParams initParams) {
        mAppId = appId;
    }

    public void exit(Context context) {
        mAppId = null;
    }

    /** Used by the stand-in ads: null while the SDK is not set up. */
    public String getAppId() {
        return mAppId;
    }
}
