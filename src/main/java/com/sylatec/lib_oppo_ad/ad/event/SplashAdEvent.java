/*
 * Splash ad callback event. Its codes differ from the banner ones: 0x01 means dismissed here but
 * shown in BannerAdEvent.
 */
package com.sylatec.lib_oppo_ad.ad.event;

public class SplashAdEvent {

    public static final int ONADDISMISSED = 0x01;
    public static final int ONADSHOW = 0x02;
    public static final int ONADFAILED = 0x03;
    public static final int ONADCLICK = 0x04;

    public int adEventType;
    public String errMsg;

    public SplashAdEvent(int type) {
        this.adEventType = type;
    }

    public SplashAdEvent(int type, String msg) {
        this(type);
        this.errMsg = msg;
    }

}
