package com.talrivik.pinyindazi.app;

import android.content.Context;

/**
 * State shared across the screens. A tab writes what the screen it opens reads, so each value is
 * set before startActivity. The update fields stay null until update info is known.
 */
public class AppConstant {
    /**
     * Read by vipActivity: a member is shown as such even when isGuoqi is also true.
     */
    public static boolean isVip = false;
    public static boolean isGuoqi = false;
    public static boolean isDebug = false;
    public static boolean isH = false;
    public static boolean isplay = false;

    public static int anActivity = -1;
    public static int index = 0;
    public static int xuexiVaule = 0;
    public static int fangxiangVuale = 0;
    public static int tiaozhaoVaule = 0;
    public static int setVaule = 0;
    /**
     * Only when this is -2 does setUpdateDialog say that there is no new version; other checks
     * stay silent.
     */
    public static int clickValue = 0;

    public static String scName = "";
    /** WeChat ID; QQ number; a third link. */
    public static String linkText = "YOUR_WECHAT_ID;YOUR_QQ_NUMBER;YOUR_LINK_URL";
    /**
     * Each ';' is shown as a line break on the contact screen.
     */
    public static String wentiText1 = "常见问题：;1. 登录后即可进入各项练习;2. 练习进度自动保存在本机";
    public static String wentiText2 = "会员问题：;开通会员后可在“我的”页面查看到期时间";
    public static String linkShow = "1";
    public static String lxValue = "1";
    public static String xuValue = "0";
    public static String tongZhi = "欢迎使用拼音打字练习";
    public static String vipDate = "";
    public static String appName = "拼音打字练习";
    public static String shareUrl = "YOUR_SHARE_URL";

    /**
     * Null reads as "no update": setUpdateDialog offers one only for "1".
     */
    public static String isUp = null;
    public static String isUpForce = null;
    public static String upType = null;
    public static String upVersion = null;
    public static String upName = null;
    public static String upText = null;
    public static String upUrl = null;

    /** The running homeActivity. */
    public static Context hContext;
}
