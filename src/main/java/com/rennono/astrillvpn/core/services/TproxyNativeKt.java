/*
 * Declares the Java side of the tproxy_jni native library. Every method here is a static native
 * whose body lives in that library, and the static initializer loads the library before any of
 * them can run. The class is abstract and holds no fields. Results come back as a String, int,
 * boolean or byte[] built by native code, whose meaning is defined there. Two Java objects can be
 * handed across: a TproxyCallbackListener and a TproxyUidResolver.
 */
package com.rennono.astrillvpn.core.services;

import android.net.VpnService;

public abstract class TproxyNativeKt {
    public static final native void nativeCancelTproxyRequest();

    public static final native String nativeChangePassword(String currentPassword, String newPassword, String tan);

    /**
     * The VpnService instance itself is passed into native code, here and in nativeStartTproxy.
     */
    public static final native boolean nativeClaimRuntime(VpnService vpnService);

    public static final native void nativeClearCallbacks();

    public static final native int nativeConnect(int serverId, String protocol, int port, int family);

    public static final native String nativeCreateUser(String email, String name, String password, String plan, String referral);

    public static final native int nativeDbReload();

    public static final native int nativeDiagCancel();

    /**
     * Returns raw bytes, unlike the other query methods, which return a String.
     */
    public static final native byte[] nativeDiagReport();

    public static final native int nativeDiagStart(String hostname);

    public static final native int nativeDisconnect();

    public static final native String nativeForgotPassword(String login);

    public static final native String nativeGenericCustom(String method, String json);

    public static final native String nativeGetOpenvpnEndpoint(int protocol, String pass);

    public static final native String nativeGetPlans(String brand, String gpid, String tan, String email, String lang);

    public static final native String nativeGetPlatformFlags();

    public static final native String nativeGetServers();

    public static final native String nativeGetSession();

    public static final native String nativeGetSmartMode();

    public static final native void nativeInitTproxy();

    public static final native String nativeInviteFriend(String email, String tan);

    public static final native String nativeIpLookup();

    public static final native String nativeIpLookupBypass();

    public static final native boolean nativeIsLoggedIn();

    public static final native void nativeKillTproxy();

    public static final native String nativeLoginAndroid(String email, String brand, String pass, String otp, int uid, String gpid, int preserveSettings, String captchaAnswer);

    public static final native int nativeLogout();

    public static final native int nativeNetworkChanged(int networkType);

    public static final native String nativePrepareOpenvpnEndpoint(int serverId, String host, int port, String firstIp);

    public static final native String nativeRefreshServers();

    public static final native void nativeReleaseRuntimeClaim();

    public static final native void nativeSetAppblockInlineBudget(int budgetMs);

    public static final native int nativeSetBlockedUids(int[] uids);

    /**
     * Gives native code a Java listener object; nativeSetUidResolver does the same for a
     * TproxyUidResolver.
     */
    public static final native void nativeSetCallbackListener(TproxyCallbackListener listener);

    public static final native int nativeSetCallbacks();

    public static final native void nativeSetCaptchaData(long sverificationSvc, String answer, String data);

    public static final native int nativeSetDomainCatching(int catching);

    public static final native int nativeSetIspDns(String dns);

    public static final native void nativeSetLogLevel(int level);

    public static final native int nativeSetProxy(String proxyStr, int mode, String caCertPath);

    public static final native int nativeSetTunFd(int tunFd);

    public static final native void nativeSetUidResolver(TproxyUidResolver resolver);

    public static final native int nativeSetVpnDns(String dns);

    public static final native String nativeSmsCodeRequest(String email, String brand, String gpid, String deviceId);

    public static final native String nativeSmsCodeVerify(String email, String brand, String deviceId, int type, String code);

    public static final native boolean nativeStartTproxy(VpnService vpnService, String config);

    public static final native int nativeStop();

    public static final native int nativeTproxyInit(String config, int flags);

    public static final native void nativeTproxySetCommonParams(String brand, String deviceId, String hwid);

    public static final native void nativeTproxySetForceApiUrl(boolean forceApiUrl);

    public static final native String nativeVerifyEmail(String email);

    public static final native boolean nativeWaitForControlReady(int timeoutMs);

    public static final native int nativeWriteDnsFirewall(int mode, String rules, String data);

    public static final native int nativeWriteSiteFilter(int sflt, String files, String data);

    static {
        // Runs once when the class is first initialized, that is, on the first call to any method
        // here. If the library can't be found, that first call throws UnsatisfiedLinkError and
        // later calls fail with NoClassDefFoundError.
        System.loadLibrary("tproxy_jni");
    }
}
