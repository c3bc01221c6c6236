// Stand-in for the OpenVPN library's profile store: keeps the profiles in memory and as serialized
// files (<uuid>.vp) in the app's files directory, so they survive a restart.
package com.rennono.openvpn.core;

import android.content.Context;

import com.rennono.openvpn.VpnProfile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public class ProfileManager {
    private static ProfileManager instance;
    static VpnProfile lastConnectedVpn;

    private final HashMap<String, VpnProfile> profiles = new HashMap<String, VpnProfile>();
    private final File dir;

    private ProfileManager(Context context) {
        dir = context.getFilesDir();
    }

    public static synchronized ProfileManager getInstance(Context context) {
        if (instance == null)
            instance = new ProfileManager(context.getApplicationContext());
        return instance;
    }

    public void addProfile(VpnProfile profile) {
        String uuid = profile.getUUID().toString();
        profiles.put(uuid, profile);
        // Each added profile is written to its .vp file at once. A failed write is only logged,
        // and the in-memory copy stays.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, uuid + ".vp")))) {
            out.writeObject(profile);
        } catch (Exception e) {
            VpnStatus.logMessageOpenVPN(VpnStatus.LogLevel.ERROR, 1, "Saving profile failed: " + e);
        }
    }

    public static VpnProfile get(Context context, String uuid) {
        ProfileManager pm = getInstance(context);
        VpnProfile profile = pm.profiles.get(uuid);
        if (profile != null)
            return profile;
        File file = new File(pm.dir, uuid + ".vp");
        if (!file.exists())
            return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            profile = (VpnProfile) in.readObject();
            pm.profiles.put(uuid, profile);
            return profile;
        } catch (Exception e) {
            return null;
        }
    }

    public static VpnProfile getLastConnectedVpn() {
        return lastConnectedVpn;
    }
}
