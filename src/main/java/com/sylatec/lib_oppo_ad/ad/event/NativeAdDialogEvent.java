/*
 * Carries either ad data for the overlay, with actionType left at 0, or an action such as
 * ON_NATIVEAD_CLOSE, with the data left null.
 */
package com.sylatec.lib_oppo_ad.ad.event;

import com.heytap.msp.mobad.api.params.INativeAdData;

public class NativeAdDialogEvent {
    public static final int ON_NATIVEAD_CLOSE = 1;
    public int actionType;
    public INativeAdData nativeAdData;

    public NativeAdDialogEvent(INativeAdData data) {
        this.nativeAdData = data;
    }

    public NativeAdDialogEvent(int action) {
        this.actionType = action;
    }
}
