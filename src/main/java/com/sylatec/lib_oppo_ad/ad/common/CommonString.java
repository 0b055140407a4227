/*
 * Groups the numeric result codes that ad callbacks report, as compile-time constants in a nested
 * interface whose fields are implicitly public static final. Every value is distinct, so they can
 * all serve as case labels in one switch; adding a duplicate would break such a switch at compile
 * time.
 */
package com.sylatec.lib_oppo_ad.ad.common;

/**
 * Description: 公共常量(类)
 */
public interface CommonString {
    /**
     * 错误码
     */
    interface ErrCode {
        /**
         * 异常
         */
        int UNKNOWN_ERROR = -1;// 未知error

        /**
         * 常规返回码
         */
        int SPLASH_AD_MUST_FULL_SCREEN_DISPLAY = 10206;// oppo开屏广告必须全屏显示
        int SPLASH_AD_NOT_ALLOW_HORIZONTAL_SCREEN_DISPLAY = 10205;// oppo开屏广告不允许横屏展示
        int CLICK_OVERDUE = 10204;// oppo点击事件过期
        int REPEAT_CLICK = 10203;// oppo重复点击
        int NATIVE_AD_BE_CLICKED_BUT_NOT_EXPOSURE = 10202;// oppo 当前原生广告位未曝光就被点击
        int NATIVE_AD_EXPOSURE_OVERDUE = 10201;// oppo当前原生广告位曝光过期
        int NATIVE_AD_REPEAT_EXPOSURE = 10200;// oppo原生广告重复曝光（即某个原生信息流广告多次添加到页面中）
        int NO_INTERNET = 10100;// oppo广告初始化失败，未联网
        /**
         * Listed out of numeric order: 10207 follows the 10200 to 10206 run above, so scan by
         * name, not by position.
         */
        int LOCAL_NO_CACHED_VIDEO_AD = 10207;// 本地无缓存视频广告素材
        /**
         * INIT_SDK_FAILURE and the permission or OS-version variant at 11005 are separate values,
         * so matching only one misses the other.
         */
        int INIT_SDK_FAILURE = 11000;// init sdk initialization failed
        /**
         * NORMAL marks a normal result despite sitting among the error codes, so a failure test
         * must exclude it.
         */
        int NORMAL = 10000;// 正常
        int NETWORK_NO_RESPONSE = 10001;
        int AD_LIST_IS_NULL = 10002;
        int AD_OVERDUE = 10003;
        int RESPONSE_DATA_IS_NULL = 10004;
        int AD_IS_DESTROYED = 11001;
        int CAN_NOT_ON_NON_OPPO_DISPLAY_AD = 11002;
        int REQUEST_AD_TOO_FREQUENT = 11003;// 广告请求频繁
        int BANNER_AD_NOT_DISPLAY_ON_ALIEN_OR_BANG_SCREEN_TOP = 11004;
        int INIT_SDK_FAILURE_BECAUSE_OF_NO_PERMISSIONS_OR_PHONE_VERSION_TOO_LOW = 11005;
        /**
         * The 103xx codes all report native template rendering failures and differ only in cause.
         */
        int NATIVE_TEMPLATE_AD_DRAW_FAILURE_OR_OVERDUE = 10300;// oppo原生模板广告渲染失败或者广告过期
        int NATIVE_TEMPLATE_AD_DRAW_FAILURE_OR_MATERIAL_IS_NULL = 10302;// oppo原生模板广告渲染失败或者广告素材为空
        int NATIVE_TEMPLATE_AD_DRAW_FAILURE_OR_CREATIVE_TYPE_IS_UNKNOWN = 10303;// oppo原生模板广告渲染失败或者广告创意类型未知
        int AD_NOT_MATCH_REQUEST_AD_TYPE = 1029;

        /**
         * SDKAPi返回码
         */
        int SCREEN_ORIENTATION_NOT_MATCH_AD_TYPE = 1031; // 手机屏幕方向与广告类型不匹配
        int PARSE_AD_DATA_EXCEPTION = 10102;// 解析广告数据异常
        /**
         * UNKNOWN_EXCEPTION (1) differs from UNKNOWN_ERROR (-1) above, so the two never compare
         * equal.
         */
        int UNKNOWN_EXCEPTION = 1;// 未知异常
        int PARAMS_EXCEPTION = 1001; // 参数异常
        int OBJECT_NOT_EXIST = 1002; // 对象不存在
        int NO_AD_RETURN = 1003; // 没有广告返回
        int VIDEO_CONTAINER_IS_NULL = 10210; // 视频容器为空
        int REQUEST_AD_NETWORK_EXCEPTION = 10101; // 请求广告网络失败
        int REQUEST_AD_ERROR = 1004; // 请求广告失败
        /**
         * The 104xx run covers video ad playback problems, from missing ads to rendering and
         * source failures.
         */
        int NO_ONLINE_PLAY_VIDEO_AD = 10400; // 没有在线播放视频广告
        int NO_CACHE_PLAY_VIDEO_AD = 10401; // 没有在本地缓存播放视频广告
        int NO_VIDEO_AD = 10402; // 没有视频广告
        int NO_NETWORK_AND_CAN_NOT_PLAY_AD = 10403; // 没有网络，无法播放广告
        int VIDEO_OVERDUE = 10404;// 视频广告过期
        int NOT_SUPPORT_PLAY_MODE = 10407; // 不支持的播放模式
        int CAN_NOT_PLAY_VIDEO_AD_BECAUSE_OF_PHONE_SYSTEM_VERSION_TOO_LOW = 10405;// 用户手机系统版本过低，不能播放广告
        int CAN_NOT_PLAY_ONLINE_VIDEO_AD_BECAUSE_OF_NOT_WIFI_NETWORK = 10406;// 玩家选择在线模式，但不是在wifi下
        int CAN_NOT_PLAY_BECAUSE_OF_VIDEO_AD_NOT_CACHE = 10408;// 视频广告未缓存不能播放
        int UNKNOWN_CREATIVE_TYPE = 10409; // 未知创意类型
        int CAN_NOT_PLAY_VIDEO_BECAUSE_OF_VIDEO_SOURCE_EXCEPTION = 10410; // 视频源异常不能播放
        int VIDEO_DRAW_FAILURE = 10411; // 视频渲染失败
        int PLAY_VIDEO_APPEAR_UNKNOWN_EXCEPTION = 10412; // 播放广告时出现未知异常
        int VIDEO_CONTAINER_NOT_IN_SPECIFIED_CONTAINER = 10211; // 视频播放容器不存在指定的容器中（布局文件中）
        int NATIVE_TEMPLATE_AD_DRAW_FAILURE_OR_MSG_IS_NULL = 10301; // 原生模板广告渲染失败或者消息为空
        int NATIVE_TEMPLATE_AD_VIEW_LIST_IS_NULL = 10005; // 广告展现view集合为空
        int AD_POSID_TYPE_ERROR = 10009; // 广告posId类型错误
        int AD_REPEAT_PLAY = 10008; // 重复播放
        int POSID_INVALID_OR_NOT_EXIST_OR_AUDIT_NOT_THROUGH = 1016; // 广告位无效、不存在或审核未通过
        int NOT_SPECIFIED_PHONE_BRAND = 1032; // 手机品牌不支持在某些特定广告类型下创建或请求

        /**
         * App ID problems are kept apart from ad-position codes such as 1016.
         */
        int APPID_INVALID_OR_NOT_EXIST = 1014; // appId不存在或无效
        int APPID_NOT_MATCH_PKGNAME = 1015; // appId与包名不匹配
    }
}
