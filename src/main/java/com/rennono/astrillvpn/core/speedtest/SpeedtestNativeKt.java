/*
 * Declares static native functions that start a speed test, poll its status, and initialize, start
 * and abort Tproxy; the tproxy_jni library is loaded when the class first initializes.
 */
package com.rennono.astrillvpn.core.speedtest;

public abstract class SpeedtestNativeKt {
    public static final native void nativeAbortTproxy();

    public static final native String nativeGetSpeedtestStatus();

    public static final native boolean nativeInitTproxy();

    public static final native int nativeSpeedtestStart(int port, int nativeSpeedtestInterval);

    public static final native void nativeStartTproxy(String path);

    static {
        System.loadLibrary("tproxy_jni");
    }
}
