// Plain stand-in for the OpenWeb engine service, whose native transport is not in the tree. It
// answers the intents and static calls the app makes: connect (extra "profile"), disconnect (no
// extras), "get_state", and the API transport api_request, which posts to the same API server as
// the direct path. No tunnel is opened: the VpnService.Builder is fed and the states are broadcast
// as the engine would from its own process. The engine keeps its last login reply in its files, so
// it finds a profile's server when it is started before the app has logged in, as at boot.
package com.rennono.astrillvpn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.util.Log;

import com.rennono.astrillvpn.holders.BigHolder;
import com.rennono.astrillvpn.holders.ServerHolder;
import com.rennono.openvpn.AppFilter;
import com.rennono.openvpn.JSONArrayS;
import com.rennono.openvpn.VpnProfile;
import com.rennono.openvpn.core.OpenVPNService;
import com.rennono.openvpn.core.RouteBuilder;
import com.rennono.openvpn.core.VpnStatus;
import com.rennono.vpnservices.constants.ServerApiConst;
import com.rennono.vpnservices.constants.VpnConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

public class OpenwebVpnService extends VpnService {
    public static boolean forceLogin = false;
    public static Builder lastBuilder;

    static boolean ready;
    static boolean connected;
    static String lastLogin;

    public static boolean isReady() {
        return ready;
    }

    /**
     * The login reply the engine kept for this account; data is the state file it exported.
     */
    public static String loginR(String username, String password, byte[] data) {
        String state = new String(data);
        int nl = state.indexOf('\n');
        if (nl < 0 || !state.substring(0, nl).equals(username))
            return null;
        return state.substring(nl + 1);
    }

    /**
     * The server list carries each address as a plain IPv4 literal; anything else is refused.
     */
    public static String decode_ip(String sid, String ip) {
        if (ip == null || !ip.matches("\\d{1,3}(\\.\\d{1,3}){3}"))
            return null;
        return ip;
    }

    /**
     * Keeps the profile's id, so the engine finds the profile again when it restarts on its own.
     */
    public static void saveSharedPrefs(SharedPreferences prefs, VpnProfile profile) {
        prefs.edit().putString("openweb_profile", profile.getUUID().toString()).commit();
    }

    public static String getRandomString(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++)
            sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    /**
     * The server the engine connects to: "sid address port,port".
     */
    public static String exportserver(int sid, String key) {
        return export(BigHolder.getInstance().serverlist, sid);
    }

    static String export(List<ServerHolder> servers, int sid) {
        for (ServerHolder server : servers) {
            if (server.sid.equals(String.valueOf(sid)) && server.ow_ipList.size() > 0)
                return sid + " " + server.ow_ipList.get(0) + " " + server.ow_portList.toString().replaceAll("[\\[\\] ]", "");
        }
        return null;
    }

    public static String getR() {
        return getRandomString(16);
    }

    public static void prepareIntent(Intent intent, VpnProfile profile, Context context) {
        SharedPreferences prefs = context.getSharedPreferences("VPNServices_App_Defaults", Context.MODE_PRIVATE);
        intent.putExtra("user", prefs.getString("username", ""));
        intent.putExtra("port", profile.mOpenWebPort);
        intent.putExtra("smart", profile.mOpenWebSmart);
    }

    /**
     * Posts the request lines to the API server and returns its reply; a login reply is kept as the
     * engine's state.
     */
    public static String api_request(String query, String username, String password, boolean isLogin,
                                      SharedPreferences prefs, Context context) throws UnsupportedEncodingException {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(ServerApiConst.api_host).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            OutputStream os = conn.getOutputStream();
            os.write(query.getBytes("UTF-8"));
            os.close();
            InputStream is = conn.getInputStream();
            ByteArrayOutputStream ms = new ByteArrayOutputStream();
            byte[] buf = new byte[16384];
            int len;
            while ((len = is.read(buf)) > 0)
                ms.write(buf, 0, len);
            String reply = ms.toString("UTF-8");
            if (isLogin) {
                lastLogin = username + "\n" + reply;
                try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "openweb_login"))) {
                    out.write(reply.getBytes("UTF-8"));
                }
            }
            return reply;
        } catch (IOException e) {
            Log.i("vpnclient", e.toString());
            return null;
        }
    }

    public static String getmac() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (mac == null || mac.length != 6)
                    continue;
                StringBuilder sb = new StringBuilder();
                for (byte b : mac)
                    sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", b));
                return sb.toString();
            }
        } catch (Exception e) {
            Log.i("vpnclient", e.toString());
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ready = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getBooleanExtra("get_state", false)) {
            sendState();
        } else if (intent != null && intent.hasExtra("profile")) {
            connect(intent);
        } else {
            if (connected)
                broadcastState("NOPROCESS", VpnStatus.ConnectionStatus.LEVEL_NOTCONNECTED);
            connected = false;
            stopForeground(true);
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    private void connect(Intent intent) {
        VpnProfile profile = (VpnProfile) intent.getSerializableExtra("profile");
        startForeground(VpnConstants.NOTIFICATION_ID_VALUE, OpenVPNService.connectingNotification(this, profile.mName));
        broadcastState("WAIT", VpnStatus.ConnectionStatus.LEVEL_CONNECTING);
        String server = intent.getStringExtra("data");
        if (server == null)
            server = keptServer(Integer.parseInt(profile.mSid));
        if (server == null) {
            broadcastState("DISCONNECTED", VpnStatus.ConnectionStatus.LEVEL_NOTCONNECTED);
            stopSelf();
            return;
        }
        try {
            profile.app_filter = new JSONArrayS(intent.getStringExtra("app_filter"));
        } catch (Exception e) {
            profile.app_filter = new JSONArrayS();
        }
        Builder builder = new Builder();
        builder.setSession(profile.mName);
        AppFilter.setup(builder, profile);
        RouteBuilder.addRoutes(this, builder);
        lastBuilder = builder;
        connected = true;
        Log.i("vpnclient", "openweb " + server + " port " + intent.getIntExtra("port", 0)
                + " smart " + intent.getBooleanExtra("smart", false));
        broadcastState("CONNECTED", VpnStatus.ConnectionStatus.LEVEL_CONNECTED);
    }

    /**
     * The server as the engine's own last login listed it, for a start before the app has logged in
     * in this process, such as at boot.
     */
    private String keptServer(int sid) {
        try (Scanner in = new Scanner(new File(getFilesDir(), "openweb_login"), "UTF-8")) {
            BigHolder kept = new BigHolder();
            kept.parse(this, in.useDelimiter("\\A").next());
            return export(kept.serverlist, sid);
        } catch (Exception e) {
            return null;
        }
    }

    private void sendState() {
        Intent reply = new Intent("com.rennono.astrillvpn.VPNSTATUS").setPackage(getPackageName());
        if (connected && lastLogin != null) {
            File file = new File(getCacheDir(), "openweb_state");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(lastLogin.getBytes());
                reply.putExtra("data", file.getPath());
            } catch (IOException e) {
                Log.i("vpnclient", e.toString());
            }
        }
        sendBroadcast(reply);
    }

    private void broadcastState(String state, VpnStatus.ConnectionStatus level) {
        sendBroadcast(new Intent("com.rennono.astrillvpn.VPNSTATUS_UPDATE_STATE_STRING")
                .setPackage(getPackageName())
                .putExtra("state", state)
                .putExtra("msg", "")
                .putExtra("resid", 0)
                .putExtra("level", level));
    }
}
