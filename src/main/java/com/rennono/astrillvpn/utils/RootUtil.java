/*
 * A heuristic root check: it returns true on a build signed with test keys, or when an su binary
 * or the Superuser app exists at one of four fixed paths.
 */
package com.rennono.astrillvpn.utils;

import android.os.Build;

import java.io.File;

public class RootUtil {

    /**
     * A test-keys build or an su binary in one of the usual places.
     */
    public static boolean isDeviceRooted() {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys"))
            return true;
        // Only these four paths are checked, so an su stored anywhere else is not found.
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};
        for (String path : paths) {
            if (new File(path).exists())
                return true;
        }
        return false;
    }
}
