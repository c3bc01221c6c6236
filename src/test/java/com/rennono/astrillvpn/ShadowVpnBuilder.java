/*
 * Replaces two steps of VpnService.Builder under Robolectric so tests can add routes and allowed
 * apps; every other Builder method runs unchanged.
 */
package com.rennono.astrillvpn;

import android.content.pm.PackageManager;
import android.net.VpnService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * The host's part: Android parses a route's address with a libcore call the JVM lacks, and asks
 * the package service, which Robolectric does not run, whether an app exists. This parses the
 * address with the JVM and asks the package manager, then goes on as Android does.
 */
@Implements(VpnService.Builder.class)
public class ShadowVpnBuilder {
    @RealObject
    VpnService.Builder real;

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) throws UnknownHostException {
        // For a numeric address getByName only parses it; the real builder's InetAddress overload
        // does the rest.
        return real.addRoute(InetAddress.getByName(address), prefixLength);
    }

    @Implementation
    protected void verifyApp(String packageName) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException for a package the package manager doesn't know; the
        // returned info is not needed.
        RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(packageName, 0);
    }
}
