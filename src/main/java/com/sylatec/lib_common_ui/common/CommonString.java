/*
 * Channel ids that the dialogs switch on to pick a layout, plus one route path.
 */
package com.sylatec.lib_common_ui.common;

public interface CommonString {

    interface ChannelIds {

        int HUAWEI_DOMESTIC = 1;
        int HUAWEI_OVERSEAS = 2;
        int HUAWEI_GLOBAL = 3;
        int OPPO = 4;
    }

    interface PathIds {

        String URL_HEALTH_ADVICE = "/ui/HealthAdvice";
    }
}
