// Stand-in for the OpenVPN library's launcher. The native OpenVPN engine cannot run here: this
// starts OpenVPNService, the engine's plain stand-in.
package com.rennono.openvpn.core;

import android.content.Context;
import android.content.Intent;

import com.rennono.openvpn.VpnProfile;

public class VPNLaunchHelper {
    public static void startOpenVpn(VpnProfile profile, Context context) {
        ProfileManager.lastConnectedVpn = profile;
        Intent intent = new Intent(context, OpenVPNService.class);
        intent.putExtra("profile", profile);
        context.startService(intent);
    }
}
