/*
 * Groups static constants for the demo: channel and app keys, ad unit IDs, and the
 * shared-preferences name, key and default int for a privacy protocol value.
 */
package demo.util;

public class Constants {

    public static final String UMENG_CHANNEL = "oppo";
    public static final String UMENG_CODE = "YOUR_UMENG_APP_KEY";
    /**
     * MyApplication.onCreate passes this to AccountManager.init and APP_ID to AdManager.init when
     * the process starts.
     */
    public static final String APP_SECRET = "YOUR_APP_SECRET"; // 应用密钥
    public static final String APP_ID = "YOUR_APP_ID"; // 应用ID

    public static final String SPLASH_AD_UNIT_ID = "336560";
    public static final String BANNER_AD_UNIT_ID = "292332";
    public static final String INTERSTITIAL_AD_UNIT_ID = "271319";
    public static final String REWARDVIDEO_AD_UNIT_ID = "336559";
    public static final String NATIVE_AD_UNIT_ID = "336561";
    public static final String INTERSTITIAL_VIDEO_AD = "336559";

    public static final String SP_PROTOCOL_NAME = "privacyProtocol";
    public static final String SP_PROTOCOL_KEY = "protocol";
    public static final int DEFAULT_SP_PROTOCOL_VALUE = 0;
}
