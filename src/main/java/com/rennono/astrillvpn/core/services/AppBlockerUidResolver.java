/*
 * Finds which app UID owns a connection seen by the tproxy layer. resolveUid builds local and
 * remote socket addresses from raw IP bytes and ports, then asks the platform ConnectivityManager
 * for the owner. The manager comes from connectivityManagerDelegate, whose supplier calls
 * context.getSystemService. Any of the three handled exceptions yields -1.
 */
package com.rennono.astrillvpn.core.services;

import android.content.Context;
import android.net.ConnectivityManager;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;

import unnamed.AppLogger;
import unnamed.CapturingProvider;
import unnamed.yv3;

public final class AppBlockerUidResolver implements TproxyUidResolver {
    public final Context context;
    public final yv3 connectivityManagerDelegate;

    public AppBlockerUidResolver(Context context) {
        this.context = context;

        CapturingProvider connectivityManagerSupplier = new CapturingProvider(this, (byte) 5);
        this.connectivityManagerDelegate = new yv3(connectivityManagerSupplier);
    }

    public static ConnectivityManager connectivityManagerFor(AppBlockerUidResolver resolver) {
        return resolveConnectivityManager(resolver);
    }

    private static final ConnectivityManager resolveConnectivityManager(AppBlockerUidResolver resolver) {
        Object systemService = resolver.context.getSystemService("connectivity");

        return (ConnectivityManager) systemService;
    }

    private final ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) this.connectivityManagerDelegate.getValue();
    }

    @Override
    public int resolveUid(int protocol, byte[] localIpBytes, int localPort, byte[] remoteIpBytes, int remotePort) {
        try {
            // getByAddress needs 4 or 16 bytes, and any other length throws UnknownHostException,
            // so the method returns -1.
            InetAddress localAddress = InetAddress.getByAddress(localIpBytes);
            // A port outside 0 to 65535 makes InetSocketAddress throw IllegalArgumentException,
            // which also returns -1.
            InetSocketAddress localSocket = new InetSocketAddress(localAddress, localPort);

            InetAddress remoteAddress = InetAddress.getByAddress(remoteIpBytes);
            InetSocketAddress remoteSocket = new InetSocketAddress(remoteAddress, remotePort);

            ConnectivityManager cm = this.getConnectivityManager();
            // protocol goes to the platform unchanged. The platform accepts the TCP or UDP numbers
            // (6 or 17) and throws for others, and a caller without the needed access gets
            // SecurityException; both cases end as -1.
            int uid = cm.getConnectionOwnerUid(protocol, localSocket, remoteSocket);

            return uid;

        } catch (UnknownHostException e) {
            AppLogger.forClass(AppBlockerUidResolver.class);
            return -1;
        } catch (IllegalArgumentException e) {
            AppLogger.forClass(AppBlockerUidResolver.class);
            return -1;
        } catch (SecurityException e) {
            AppLogger.forClass(AppBlockerUidResolver.class);
            return -1;
        }
    }
}
