/*
 * Plain holder for a player's profile, built by PostEventHelper from the user-info JSON; the
 * static constants are the JSON keys read for each matching field.
 */
package com.sylatec.lib_oppo_ad.account.model;

/**
 * Description: 玩家详细信息类
 */
public class UserDetails {
    /**
     * Key strings must match the reply's field names exactly, since a mismatch makes the whole
     * parse fail.
     */
    public static final String USER_NAME = "userName";
    public static final String MOBILE = "mobile";
    public static final String EMAIL = "email";
    public static final String SSOID = "ssoid";
    public static final String CHANNEL = "channel";
    public static final String AD_ID = "adId";

    public String userName;
    public String mobile;
    public String email;
    public String ssoid;
    public String channel;
    public String adId;

    public UserDetails(String userName, String mobile, String email, String ssoid, String channel, String adId) {
        this.userName = userName;
        this.mobile = mobile;
        this.email = email;
        this.ssoid = ssoid;
        this.channel = channel;
        this.adId = adId;
    }
}
