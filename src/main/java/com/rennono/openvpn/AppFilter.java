/*
 * Restricts which apps a VPN builder routes, using the profile's app_filter list and
 * app_filter_mode. Mode 0 adds nothing, mode 1 adds each enabled package as allowed, and any other
 * value adds it as disallowed.
 */
package com.rennono.openvpn;

import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class AppFilter {
    public static void setup(VpnService.Builder builder, VpnProfile profile) {
        if (profile.app_filter_mode == 0) return;

        // The per-app builder calls exist only from API 21.
        if (Build.VERSION.SDK_INT < 21) return;
        for (int i = 0; i < profile.app_filter.length(); i++) {
            try {
                JSONObject obj = profile.app_filter.getJSONObject(i);
                // The package name is the object's first key, and its boolean value decides
                // whether the entry counts. For example, with mode 1, [{"a.b":true},{"c.d":false}]
                // allows only a.b.
                String name = obj.names().getString(0);
                if (!obj.getBoolean(name)) continue;
                // A package that is not installed is skipped silently; a malformed entry is
                // printed and the loop goes on.
                try {
                    if (profile.app_filter_mode == 1)
                        builder.addAllowedApplication(name);
                    else
                        builder.addDisallowedApplication(name);
                } catch (PackageManager.NameNotFoundException e) {
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
