// Plain stand-in for the native OpenVPN engine's VpnService: no tunnel can be opened here. It feeds
// a VpnService.Builder (AppFilter, RouteBuilder), reports the states the app reacts to and stops on
// the "ActionDisconnect" broadcast.
package com.rennono.openvpn.core;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.rennono.astrillvpn.R;
import com.rennono.openvpn.AppFilter;
import com.rennono.openvpn.VpnProfile;
import com.rennono.vpnservices.constants.VpnConstants;

public class OpenVPNService extends VpnService {
    public static Builder lastBuilder;

    private final BroadcastReceiver disconnectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VpnStatus.updateStateString("NOPROCESS", "", 0, VpnStatus.ConnectionStatus.LEVEL_NOTCONNECTED);
            stopForeground(true);
            stopSelf();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= 33)
            registerReceiver(disconnectReceiver, new IntentFilter("ActionDisconnect"), Context.RECEIVER_EXPORTED);
        else
            registerReceiver(disconnectReceiver, new IntentFilter("ActionDisconnect"));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(disconnectReceiver);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start without a profile extra does nothing and shows no foreground notification.
        VpnProfile profile = intent == null ? null : (VpnProfile) intent.getSerializableExtra("profile");
        if (profile == null)
            return START_NOT_STICKY;
        startForeground(VpnConstants.NOTIFICATION_ID_VALUE, connectingNotification(this, profile.mName));
        VpnStatus.updateStateString("WAIT", "", R.string.state_connecting, VpnStatus.ConnectionStatus.LEVEL_CONNECTING);
        VpnStatus.logMessageOpenVPN(VpnStatus.LogLevel.INFO, 2, "Connecting to " + profile.mServerName
                + " " + profile.mServerPort + " " + profile.mProtocol);
        Builder builder = new Builder();
        builder.setSession(profile.mName);
        AppFilter.setup(builder, profile);
        RouteBuilder.addRoutes(this, builder);
        lastBuilder = builder;
        // Reports CONNECTED straight after the Builder is fed, with no server contacted, and sends
        // the profile name as the log message.
        VpnStatus.updateStateString("CONNECTED", profile.mName, 0, VpnStatus.ConnectionStatus.LEVEL_CONNECTED);
        return START_NOT_STICKY;
    }

    /**
     * The ongoing notification on the app's "rennono2" channel.
     */
    public static Notification connectingNotification(Context context, String server) {
        return new NotificationCompat.Builder(context, "rennono2")
                .setContentTitle(context.getString(R.string.connecting))
                .setContentText(server)
                .setSmallIcon(R.drawable.ic_rennono_icon_small)
                .setOngoing(true)
                .build();
    }
}
