/*
 * Reward-video callback event: a type code plus a reward scene, an error message or a reward
 * object, depending on the constructor used.
 */
package com.sylatec.lib_oppo_ad.ad.event;

public class RewardVideoAdEvent {

    public static final int ONADSUCCESS = 0x01;
    public static final int ONADFAILED = 0x02;
    public static final int ONADCLICK = 0x03;
    public static final int ONVIDEOPLAYSTART = 0x04;
    public static final int ONVIDEOPLAYCOMPLETE = 0x05;
    public static final int ONVIDEOPLAYERROR = 0x06;
    public static final int ONVIDEOPLAYCLOSE = 0x07;
    public static final int ONLANDINGPAGEOPEN = 0x08;
    public static final int ONLANDINGPAGECLOSE = 0x09;
    /**
     * 0x10 is 16, so the codes jump from 9 straight to 16.
     */
    public static final int ONREWARD = 0x10;

    public int adEventType;
    public int rewardScene;
    public String errorMsg;
    public Object rewardObj;

    public RewardVideoAdEvent(int eventType) {
        this.adEventType = eventType;
    }

    public RewardVideoAdEvent(int eventType, int rewardScene) {
        this(eventType);
        this.rewardScene = rewardScene;
    }

    public RewardVideoAdEvent(int eventType, String msg) {
        this(eventType);
        this.errorMsg = msg;
    }

    /**
     * A String argument picks the message constructor instead of this one, because it is the more
     * specific match. Cast to Object to store a String here.
     */
    public RewardVideoAdEvent(int eventType, Object data) {
        this(eventType);
        this.rewardObj = data;
    }

}
