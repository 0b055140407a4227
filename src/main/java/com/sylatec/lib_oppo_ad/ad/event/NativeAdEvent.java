/*
 * Result of a native ad request: success carries INativeAdData, while failure or error carries a
 * message. The one-argument constructor is private, so each event gets exactly one of the two
 * fields. A bare null argument does not compile, because it matches both public constructors.
 */
package com.sylatec.lib_oppo_ad.ad.event;

import com.heytap.msp.mobad.api.params.INativeAdData;

public class NativeAdEvent {

    public static final int ONADSUCCESS = 0x01;
    public static final int ONADFAILED = 0x02;
    public static final int ONADERROR = 0x03;

    public int adEventType;
    public INativeAdData nativeAdData;
    public String errMsg;

    private NativeAdEvent(int eventType) {
        this.adEventType = eventType;
    }

    public NativeAdEvent(int eventType, INativeAdData data) {
        this(eventType);
        this.nativeAdData = data;
    }

    public NativeAdEvent(int eventType, String msg) {
        this(eventType);
        this.errMsg = msg;
    }

}
