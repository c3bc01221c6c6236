// Stand-in for the OpenVPN library's profile class, which is not in the tree or in any registry:
// the fields and calls the app uses. It travels as a Serializable Intent extra and is kept by
// ProfileManager.
package com.rennono.openvpn;

import android.content.Context;
import android.text.TextUtils;

import com.rennono.astrillvpn.R;

import java.io.Serializable;
import java.util.UUID;

public class VpnProfile implements Serializable {
    private static final long serialVersionUID = 1L;

    private UUID mUuid = UUID.randomUUID();

    public String mName;
    public String mUsername;
    public String mPassword;
    public String mTransientPW;
    public String mTransientPCKS12PW;

    public String mVpnType;
    public String mSid;
    public String mServerName;
    public String mProtocol;
    public String mVpnMode;
    public String mServerPort;
    public String mConfigFromApi;
    public String mDedicated;
    public String mIPv4Address;

    public int mOpenWebVers;
    public int mOpenWebPort;
    public boolean mOpenWebSmart;

    public int app_filter_mode;
    public JSONArrayS app_filter = new JSONArrayS();

    public VpnProfile(String name) {
        mName = name;
    }

    public UUID getUUID() {
        return mUuid;
    }

    /**
     * R.string.no_error_found when the engine has what it needs: an OpenVPN profile its config and
     * a server, an OpenWeb profile its server id.
     */
    public int checkProfile(Context context) {
        if ("openvpn".equals(mVpnType)) {
            if (TextUtils.isEmpty(mConfigFromApi) || TextUtils.isEmpty(mServerName))
                return R.string.failed_to_start_service;
        } else if (TextUtils.isEmpty(mSid)) {
            return R.string.failed_to_start_service;
        }
        return R.string.no_error_found;
    }
}
