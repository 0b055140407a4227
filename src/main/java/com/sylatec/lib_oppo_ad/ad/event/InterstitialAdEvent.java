/*
 * Carries an interstitial ad callback type and an optional error message. The codes 1 to 5 match
 * BannerAdEvent's, so receivers tell the two apart by class.
 */
package com.sylatec.lib_oppo_ad.ad.event;

public class InterstitialAdEvent {

    public static final int ONADSHOW = 0x01;
    public static final int ONADFAILED = 0x02;
    public static final int ONADREADY = 0x03;
    public static final int ONADCLICK = 0x04;
    public static final int ONADCLOSE = 0x05;

    public int adEventType;
    public String errMsg;

    public InterstitialAdEvent(int type) {
        this.adEventType = type;
    }

    public InterstitialAdEvent(int type, String msg) {
        this(type);
        this.errMsg = msg;
    }

}
