/*
 * Gathers the string keys, fixed values and numeric ids for talking to the server API, with no
 * logic of its own. Each API function has a text name and a separate int id. Many key strings
 * equal ones in SharedPreferencesConst, so a value read from a response can be stored under the
 * same text. APPVER_VALUE, ANDROIDVER_VALUE and api_host are not final, so they are shared mutable
 * state that any code can reassign.
 */
package com.rennono.vpnservices.constants;

/**
 *  Contains API values constants.
 */
public class ServerApiConst {
    //api addresses
    public static final String RENNONO_SERVER_HOST_VALUE = "https://api.vpnservice.example/android.php";
    /**
     * Holds nine alternate endpoints, some by host name and some by bare IPv4 address. The array
     * reference is final, but as with any Java array its elements can still be overwritten at
     * runtime.
     */
    public static final String[] RENNONO_SERVER_ALT_HOST = new String[]{"http://203.0.113.10/indexs.html",
            "http://cdn1.vpnmirror.example/pixel.gif", "http://mirror2.example/pixel.gif",
            "http://203.0.113.254/indexs.html", "http://mirror3.example/smallbanner.gif",
            "http://203.0.113.219/pixel.gif", "http://mirror4.example/indexs.html",
            "http://mirror5.example/smallbanner.gif", "http://203.0.113.144/pixel.gif"};
    /**
     * This key text matches SharedPreferencesConst.API_URLS. LAST_API_ADDR below also matches
     * SharedPreferencesConst.LAST_API_ADDR, so both classes name the same stored field with one
     * string.
     */
    public static final String API_URLS_KEY = "api_urls";
    public static final String LAST_API_ADDR = "aa";
    public static final String Q = "q";

    //api function calls key
    public static final String FUNCTION_KEY = "function";

    //api function values API ids
    public static final String AOSLOGIN_VALUE = "aoslogin";
    /**
     * The function ids are single bits (1, 2, 4, 8 and so on), so no two of the power-of-two ids
     * share a bit.
     */
    public static final int AOSLOGIN_ID = 1;

    public static final String AOSINVITEFRIEND_VALUE = "aosinvitefriend";
    public static final int AOSINVITEFRIEND_ID = 2;

    public static final String AOSSETTRIAL_VALUE = "aossettrial";
    public static final int AOSSETTRIAL_ID = 4;

    public static final String AOSFORGOTPASSWORD_VALUE = "aosforgotpassword";
    public static final int AOSFORGOTPASSWORD_ID = 8;

    public static final String AOSCREATEUSER_VALUE = "aoscreateuser";
    public static final int AOSCREATEUSER_ID = 16;

    public static final String AOSGETPLANS_VALUE = "aosgetplans";
    public static final int AOSGETPLANS_ID = 32;

    public static final String AOSSENDVERIFICATIONCODE_VALUE = "aossendverificationcode";
    public static final int AOSSENDVERIFICATIONCODE_ID = 64;

    public static final String AOSVERIFYCODE_VALUE = "aosverifycode";
    public static final int AOSVERIFYCODE_ID = 128;

    public static final String AOSVERIFYPURCHASE_VALUE = "aosverifypurchase";
    public static final int AOSVERIFYPURCHASE_ID = 256;

    public static final String AOSSETOPENVPNPORT_VALUE = "aossetopenvpnport";
    public static final int AOSSETOPENVPNPORT_ID = 512;

    public static final String AOSLOGOUT_VALUE = "aoslogout";
    public static final int AOSLOGOUT_ID = 1024;

    public static final String AOSPASSWORDCHG_VALUE = "aospasswordchg";
    public static final int AOSPASSWORDCHG_ID = 2048;

    public static final String AOSSURVEY_VALUE = "aossurvey";
    public static final int AOSSURVEY_ID = 4096;

    /**
     * The text actually sent is "aosverifyemail". It does not follow the constant's name, so match
     * on the value, not the name.
     */
    public static final String AOSVERIFYMAIL_VALUE = "aosverifyemail";
    public static final int AOSVERIFYMAIL_ID = 16384;

    /**
     * This id has no matching _VALUE string in this class. It takes 8192, the bit between
     * AOSSURVEY_ID (4096) and AOSVERIFYMAIL_ID (16384), even though it is declared after both.
     */
    public static final int GETAPPLIST_ID = 8192;

    public static final String AOSDNSPROBESUBMIT_VALUE = "aosdnsprobesubmit";
    public static final int AOSDNSPROBESUBMIT_ID = 32768;

    public static final String AOSDEBUGINFO_VALUE = "aosdebuginfo";
    /**
     * 1048576 is 2 to the 20th, which skips the bits from 65536 through 524288.
     */
    public static final int AOSDEBUGINFO_ID = 1048576;

    /**
     * 904 is not a single bit. It is 512+256+128+8, so it overlaps the bits of
     * AOSSETOPENVPNPORT_ID, AOSVERIFYPURCHASE_ID, AOSVERIFYCODE_ID and AOSFORGOTPASSWORD_ID.
     */
    public static final int CHANGE_PASSWORD_ID = 904;

    //api values
    public static final String APPBRAND_VALUE ="rennono";
    public static final String APPPLATFORM_VALUE = "AOS";
    /**
     * This is the String "2", not an int, so it can be compared or sent directly as text.
     */
    public static final String MOBILEAPI_VALUE = "2";
    /**
     * This field is not final. It starts at "3.4" and keeps whatever value was assigned last, for
     * every reader.
     */
    public static String APPVER_VALUE = "3.4";
    /**
     * This field is not final and holds "-" until some code assigns a real value.
     */
    public static String ANDROIDVER_VALUE = "-";

    //api key
    public static final String ACCOUNTTYPE_KEY = "accounttype";
    public static final String APPBRAND_KEY = "appbrand";
    public static final String APPPLATFORM_KEY = "appplatform";
    public static final String MOBILEAPI_KEY = "mobileapi";
    public static final String APPVER_KEY = "appver";
    public static final String ANDROIDVER_KEY = "androidver";
    /**
     * This key has the same text as SharedPreferencesConst.SESSIONID. OLD_SESSIONID_KEY is a
     * distinct key.
     */
    public static final String SESSIONID_KEY = "sessionid";
    public static final String OLD_SESSIONID_KEY = "old_sessionid";
    public static final String FRIENDNAME_KEY = "friendname";
    public static final String FRIENDMAIL_KEY = "friendemail";
    public static final String USERNAME_KEY = "username";
    public static final String PASSWORD_KEY = "password";
    public static final String NEWPASSWORD_KEY = "new_password";
    public static final String PHONE_KEY = "phone";
    public static final String PHONEEXT_KEY = "phoneext";
    public static final String MODE_KEY = "mode";
    public static final String PLANID_KEY = "planid";
    public static final String CODE_KEY = "code";
    public static final String RESULT_KEY = "result";
    public static final String CERTEFICATE_KEY = "certificate";
    public static final String EXPIRY_KEY ="expiry";
    public static final String PROFILE_KEY ="profile";
    public static final String IS_WIFI_KEY ="is_wifi";
    /**
     * STATUS_KEY and MESSAGE_KEY both hold "message", so they address the same field under two
     * names.
     */
    public static final String STATUS_KEY ="message";
    public static final String HASH_KEY = "hash";
    /**
     * These values equal SharedPreferencesConst.UDP and TCP.
     */
    public static final String UDP_VALUE = "udp";
    public static final String TCP_VALUE = "tcp";
    public static final String MESSAGE_KEY = "message";
    public static final String MESSAGEID_KEY = "messageid";
    /**
     * "LASTmsgid" differs from MESSAGEID_KEY's "messageid" in case as well as spelling. Java
     * string equality is case-sensitive, so the two never match.
     */
    public static final String LASTMSGID_KEY = "LASTmsgid";
    public static final String USERID_KEY = "userid";
    /**
     * This key has the same text as SharedPreferencesConst.COMPAT.
     */
    public static final String COMPAT_KEY = "compat";
    /**
     * This key has the same text as SharedPreferencesConst.AUTOLOGIN_URL.
     */
    public static final String AUTOLOGIN_URL = "autologin_url";
    public static final String SERVERS_KEY = "servers";
    public static final String WUL_KEY = "wul";
    public static final String WULVER_KEY = "wulver";
    public static final String WULENABLED_KEY = "wulenabled";
    public static final String CNTRFLT_KEY = "cntrfltlst";
    public static final String CNTRFLTVER_KEY = "cntrfltver";
    public static final String DNS_DOMAINS_KEY = "dns_domains";
    public static final String DNS_PROBE_KEY = "dns_probe";
    public static final String SHOW_VIP_INFO = "show_vip_info";
    public static final String IS_ANDROID_FREE = "is_android_free";
    public static final String SHOW_ANDROID_FREE_INFO = "show_android_free_info";
    public static final String UNPAID_INVOICE_ID = "unpaid_invoice_id";
    public static final String UNPAID_INVOICE_AMOUNT = "unpaid_invoice_amount";
    public static final String IS_VIP = "is_vip";

    //result values
    public static final String SERVER_ANSWER_APPROVED_VALUE = "Approved";
    public static final String SERVER_ANSWER_INCORRECT_VALUE = "Incorrect";
    public static final String SERVER_ANSWER_TRIAL_EXPIRED_VALUE = "Trial Expired";
    public static final String SERVER_ANSWER_EXPIRED_VALUE = "Expired";
    public static final String SERVER_ANSWER_BLOCKED_VALUE = "Blocked";

    //error codes with ids
    public static final int INVALID_USERNAME_OR_PASSWORD_ERROR_ID = 110;
    public static final int CODE_NOT_VERIFIED_ERROR_ID = 101;
    public static final int ACCOUNT_ALREADY_VERIFIED_ERROR_ID = 173;
    /**
     * This id shares 174 with PHONE_ALREADY_REGISTERED_ERROR_ID. A Java switch rejects duplicate
     * case labels, so the two cannot appear as separate cases.
     */
    public static final int ALLIENCE_PHONE_ERROR_ID = 174;
    public static final int PHONE_ALREADY_REGISTERED_ERROR_ID = 174;
    public static final int HAVE_NO_MAIL_OR_PASS_ERROR_ID = 333;
    public static final int INAVALID_MAIL_ERROR_ID = 778;
    public static final int INVALID_MAIL_FOR_CREATE_ERROR_ID = 155;
    public static final int EMAIL_ALREADY_IN_USE_ERROR_ID = 156;
    public static final int SYSTEM_EXECUTE_ERROR_ID = 159;
    public static final int SYSTEM_PHONE_VERIFY_ERROR_ID = 160;
    public static final int INVALID_PHONE_ERROR_ID = 161;
    public static final int TOO_MANY_TRIES_ERROR_ID = 171;
    public static final int WRONG_VERIFY_CODE_ERROR_ID = 172;
    public static final int YOU_HAVE_TO_BE_LOGGED_IN_ERROR_ID = 777;
    public static final int CERTIFICATE_ERROR_ID = 118;
    public static final int FULL_ACCOUNT_EXPIRED_ERROR_ID = 823;
    /**
     * This id shares 825 with TO_LOT_FRIENDS_ERROR_ID, so a received 825 alone cannot tell them
     * apart.
     */
    public static final int NO_TRAFFIC_ERROR_ID = 825;
    public static final int TO_LOT_FRIENDS_ERROR_ID = 825;
    public static final int ACCOUNT_HAS_NO_PLAN_ERROR_ID = 826;
    public static final int FAILED_INVITE_FRIEND_ERROR_ID = 827;
    public static final int TRIAL_ACCOUNT_EXPIRED_ERROR_ID = 836;
    /**
     * Each EX_ id is its base id plus 1000: 823 becomes 1823, 825 becomes 1825, 826 becomes 1826
     * and 836 becomes 1836. TRIAL_RUN_OUT_ERROR_ID (1824) is 1000 more than the text code
     * EC_TRIAL_EXPIRED "824".
     */
    public static final int EX_FULL_ACCOUNT_EXPIRED_ERROR_ID = 1823;
    public static final int TRIAL_RUN_OUT_ERROR_ID = 1824;
    public static final int EX_NO_TRAFFIC_ERROR_ID = 1825;
    public static final int EX_ACCOUNT_HAS_NO_PLAN_ERROR_ID = 1826;
    public static final int EX_TRIAL_ACCOUNT_EXPIRED_ERROR_ID = 1836;

    public static final int NOT_REGISTERED_IP_ERROR_ID = 1004;

    public static final String BLOG_ICON_URL_KEY = "blog_icon_url";
    public static final String FB_ICON_URL_KEY = "fb_icon_url";
    public static final String TW_ICON_URL_KEY = "twitter_icon_url";
    public static final String SHOW_BLOG_ICON_KEY = "show_blog_icon";
    public static final String SHOW_FB_ICON_KEY = "show_fb_icon";
    public static final String SHOW_TW_ICON_KEY = "show_twitter_icon";
    public static final String RATING_KEY = "rate";
    public static final String CAN_RATE_APP_KEY = "can_rate_app";
    public static final String SINGLE_PROTO_KEY = "single_protocol_only";
    public static final String HIDE_EXTEND = "hide_extend";
    public static final String EXPIRATION_WARNING = "expiration_warning_show";
    public static final String RATE_APP_URL_KEY = "rate_app_google_play_url";
    public static final String REQUEST_ID_KEY = "request_id";
    public static final String CAN_INVITE_FRIEND_KEY = "can_invite_friend";
    public static final String HID_KEY = "hid";
    public static final String ROOTED_KEY = "rooted";
    public static final String IP_KEY = "ip";
    public static final String PORT_KEY = "port";
    public static final String UID_KEY = "uid";
    public static final String OSVER_KEY = "osver";
    /**
     * The EC_ codes are Strings, not ints. For example, EC_FULL_EXPIRED equals
     * String.valueOf(FULL_ACCOUNT_EXPIRED_ERROR_ID), that is "823", so an int must be converted
     * before comparing.
     */
    public static final String EC_SHOW_PLANS_SELECTION_SCREEN = "1000";
    public static final String EC_NO_PLAN_SELECTED = "826";
    public static final String EC_NO_TRAFIC = "825";
    public static final String EC_TRIAL_EXPIRED = "824";
    public static final String EC_FULL_EXPIRED = "823";

    public static final String PREFIXES = "prefixes";
    public static final String SEND_DEBUG_INFO_KEY = "send_debug_info";
    public static final String RENNONO_FACEBOOK_HOST_VALUE = "http://www.facebook.com/examplevpn";
    public static final String RENNONO_TWITTER_HOST_VALUE = "http://twitter.com/examplevpn";
    public static final String RENNONO_BLOGGER_HOST_VALUE = "http://blog.vpnservice.example/";

    public static final String LATEST_VERSION = "latest_version";
    public static final String LATEST_VERSION_LINK = "latest_version_link";
    /**
     * This key has the same text as SharedPreferencesConst.SITE_BASE_URL.
     */
    public static final String SITE_BASE_URL = "site_base_url";
    public static final String USER_IP = "user_ip";
    public static final String CURRENT_COUNTRY = "current_country";

    //password const
    public static final String PASSWORD_SALT = "PASSWORD_SALT_PLACEHOLDER";
    /**
     * This is not final and starts as the same URL as RENNONO_SERVER_HOST_VALUE. Reassigning it
     * leaves that constant unchanged.
     */
    public static String api_host = "https://api.vpnservice.example/android.php";
}
