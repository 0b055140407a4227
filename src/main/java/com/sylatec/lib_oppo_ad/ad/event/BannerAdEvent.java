/*
 * Event object carrying a banner ad callback type from the constants below and, with the
 * two-argument constructor, an error message.
 */
package com.sylatec.lib_oppo_ad.ad.event;

public class BannerAdEvent {

    public static final int ONADSHOW = 0x01;
    public static final int ONADFAILED = 0x02;
    public static final int ONADREADY = 0x03;
    public static final int ONADCLICK = 0x04;
    public static final int ONADCLOSE = 0x05;

    public int adEventType;
    public String errMsg;

    public BannerAdEvent(int type) {
        this.adEventType = type;
    }

    public BannerAdEvent(int type, String msg) {
        this(type);
        this.errMsg = msg;
    }
}
