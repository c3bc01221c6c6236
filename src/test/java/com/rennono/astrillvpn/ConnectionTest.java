/*
 * Tests the connection screen after a login. It covers choosing protocol and server, connecting
 * and disconnecting through the OpenWeb service and OpenVPNService, option dialogs that change the
 * next connection, the app filter and the log screen. It also covers the home-screen widget, start
 * at boot and a restart while connected. Each test logs in through loggedIn, changes spinners with
 * select, and then takes the service-start intent with nextStart or runService, checking the
 * intent's profile and extras or the screen through connected and idleLook. Restarts are simulated
 * with finish and newProcess, which keep the preferences and the service's static flags.
 */
package com.rennono.astrillvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennono.astrillvpn.core.services.VpnAutoStartReceiver;
import com.rennono.astrillvpn.fragments.AppFilterFragment;
import com.rennono.astrillvpn.fragments.ConnectionFragment;
import com.rennono.astrillvpn.fragments.LogFragment;
import com.rennono.astrillvpn.fragments.LoginFragment;
import com.rennono.astrillvpn.utils.VpnHelper;
import com.rennono.openvpn.VpnProfile;
import com.rennono.openvpn.core.OpenVPNService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowVpnService;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

public class ConnectionTest extends AppTestBase {

    LogicCoreActivity loggedIn() throws Exception {
        LogicCoreActivity activity = launch();
        waitForScreen(LoginFragment.class);
        login("demo@example.com", "Demo1234!");
        waitForScreen(ConnectionFragment.class);
        return activity;
    }

    void select(int spinner, int position) {
        Spinner view = (Spinner) view(spinner);
        view.setSelection(position);
        // Fires the listener directly after setSelection, with the position also as id, so the app
        // reacts at once; idle then runs what it posted.
        view.getOnItemSelectedListener().onItemSelected(view, null, position, position);
        idle();
    }

    Spinner spinner(int id) {
        return (Spinner) view(id);
    }

    boolean connected() {
        CheckBox sw = (CheckBox) view(R.id.connect_switch);
        // Connected needs all three at once: the switch checked, enabled again after connecting,
        // and the title asking to disconnect.
        return sw.isChecked() && sw.isEnabled() && text(R.id.select_server_title).equals(
                controller.get().getString(R.string.please_disconnect));
    }

    boolean idleLook() {
        CheckBox sw = (CheckBox) view(R.id.connect_switch);
        // The idle look is the same check inverted: switch unchecked but enabled, and the plain
        // server-choice title.
        return !sw.isChecked() && sw.isEnabled() && text(R.id.select_server_title).equals(
                controller.get().getString(R.string.select_server_title));
    }

    DialogFragment dialog(String tag) {
        // Returns null when no fragment with that tag is attached.
        return (DialogFragment) controller.get().getFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void serverListsFollowTheProtocol() throws Exception {
        loggedIn();
        // The default protocol lists four servers; after the switch to STEALTH, vpn_type is stored
        // as openvpn and five servers are listed.
        assertEquals(4, spinner(R.id.server_list).getCount());
        select(R.id.server_list, 1);
        TextView chosen = spinner(R.id.server_list).getAdapter().getView(1, null, spinner(R.id.server_list))
                .findViewById(R.id.country_name);
        // The chosen server's row is drawn in bold.
        assertEquals(Typeface.BOLD, chosen.getTypeface().getStyle());
        select(R.id.vpn_type, ConnectionFragment.STEALTH);
        assertEquals("openvpn", prefs().getString("vpn_type", ""));
        assertEquals(5, spinner(R.id.server_list).getCount());
        // List items are maps, and key holds the name shown for the row.
        assertEquals("Tokyo", ((java.util.Map<?, ?>) spinner(R.id.server_list).getItemAtPosition(2)).get("key"));

        select(R.id.server_list, 3);
        // Position 3 of this list is unavailable and raises a dialog with tag
        // server_not_available. After recreate, the restored dialog must still show its message.
        assertNotNull(dialog("server_not_available"));
        controller.recreate();
        idle();
        TextView message = dialog("server_not_available").getView().findViewById(R.id.dial_server_unavailable_tv);
        assertEquals(controller.get().getString(R.string.server_not_available_message), message.getText().toString());
    }

    @Test
    public void openwebConnectsAndDisconnects() throws Exception {
        LogicCoreActivity activity = loggedIn();
        click(R.id.connect_switch);
        // While connecting, the switch is disabled and the title shows the connecting state until
        // the service has run.
        assertFalse(view(R.id.connect_switch).isEnabled());
        assertEquals(activity.getString(R.string.state_connecting), text(R.id.select_server_title));

        OpenwebVpnService service = runService(OpenwebVpnService.class);
        assertEquals(activity.getString(R.string.connecting),
                shadowOf(service).getLastForegroundNotification().extras.getString("android.title"));
        assertTrue(connected());
        assertTrue(ConnectionFragment.switcher_state);

        click(R.id.connect_switch);
        // Disconnecting is another start of the same service, which must be run again before the
        // screen goes idle.
        runService(OpenwebVpnService.class);
        assertTrue(idleLook());
        // The default of true makes this require a stored false.
        assertFalse(prefs().getBoolean("conn_state", true));

        // An OpenVPN profile started after the OpenWeb one is the one a disconnect stops.
        VpnProfile stealth = new VpnProfile("stealth");
        stealth.mVpnType = "openvpn";
        VpnHelper.getInstance(activity).runThread(stealth, activity);
        VpnHelper.getInstance(activity).disconnect(activity);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // With an openvpn profile started last, the disconnect goes out as the ActionDisconnect
        // broadcast.
        assertEquals("ActionDisconnect", sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void stealthConnectsAndLogoutWaitsForDisconnect() throws Exception {
        LogicCoreActivity activity = loggedIn();
        select(R.id.vpn_type, ConnectionFragment.STEALTH);
        click(R.id.connect_switch);
        Intent start = nextStart(OpenVPNService.class);
        // The profile travels serialized in the start intent. Its config text has the remote line
        // with the default UDP port 443 followed by the mode line, and it ends with fixed client
        // directives.
        VpnProfile profile = (VpnProfile) start.getSerializableExtra("profile");
        assertTrue(profile.mConfigFromApi.contains("remote 192.0.2.11 443 udp\nvpnmode 1\n"));
        assertTrue(profile.mConfigFromApi.endsWith("\nproto udp\nnobind\nauth-user-pass\n"));
        // The profile's user name is the login name followed by a slash and more text.
        assertTrue(profile.mUsername.startsWith("demo@example.com/"));
        Robolectric.buildService(OpenVPNService.class, start).create().startCommand(0, 1);
        idle();
        assertTrue(connected());

        shadowOf(activity).clickMenuItem(R.id.action_settings);
        // Logout waits for the tunnel to go down: right after the click no logout request has been
        // sent, and only once login is back is the last request aoslogout.
        assertFalse("aoslogout".equals(lastRequest().get("function")));
        waitForScreen(LoginFragment.class);
        assertEquals("aoslogout", lastRequest().get("function"));
    }

    @Test
    public void exitWhileConnectedAsksAndWaits() throws Exception {
        LogicCoreActivity activity = loggedIn();
        click(R.id.connect_switch);
        runService(OpenwebVpnService.class);
        shadowOf(activity).clickMenuItem(R.id.exit);
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Exit while connected first asks, with the this_will_disconnect message.
        assertEquals(activity.getString(R.string.this_will_disconnect), shadowOf(ask).getMessage());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming does not finish the activity yet; it finishes only after the service has run
        // for the stop intent.
        assertFalse(activity.isFinishing());
        runService(OpenwebVpnService.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedVpnPermissionReturnsToIdle() throws Exception {
        LogicCoreActivity activity = loggedIn();
        Intent consent = new Intent("android.net.vpn.CONSENT");
        // A non-null prepare result means the app must ask for consent, so started activities are
        // skipped until that consent intent turns up.
        ShadowVpnService.setPrepareResult(consent);
        click(R.id.connect_switch);
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        while (!consent.getAction().equals(asked.getAction()))
            asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Refusing consent must put the switch and title back to idle.
        shadowOf(activity).receiveResult(asked, android.app.Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(idleLook());
    }

    @Test
    public void vpnOptionsAreUsedAtNextConnect() throws Exception {
        LogicCoreActivity activity = loggedIn();
        select(R.id.vpn_type, ConnectionFragment.STEALTH);
        // A stored custom port is listed after 443; picked again, it is the port.
        prefs().edit().putString("default_port", "1194").commit();
        shadowOf(activity).clickMenuItem(R.id.itemSettings);
        idle();
        AlertDialog options = (AlertDialog) com.rennono.astrillvpn.dialogs.VpnOptionsDialog.mDialog.getDialog();
        Spinner custom = options.findViewById(R.id.version_list);
        custom.getOnItemSelectedListener().onItemSelected(custom, null, 1, 1);
        // The listener fires for position 1 and then 3, so the last choice is the stored custom
        // port, and default_port stays 1194.
        custom.getOnItemSelectedListener().onItemSelected(custom, null, 3, 3);
        options.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1194", prefs().getString("default_port", ""));

        shadowOf(activity).clickMenuItem(R.id.itemSettings);
        idle();
        AlertDialog body = (AlertDialog) com.rennono.astrillvpn.dialogs.VpnOptionsDialog.mDialog.getDialog();
        Spinner mode = body.findViewById(R.id.mode_list);
        // Mode position 1 is tcp, and in that mode port position 1 is 80. Both are saved on the
        // positive button and show up in the next profile.
        mode.getOnItemSelectedListener().onItemSelected(mode, null, 1, 1);
        Spinner port = body.findViewById(R.id.version_list);
        port.getOnItemSelectedListener().onItemSelected(port, null, 1, 1);
        body.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("tcp", prefs().getString("default_proto", ""));
        assertEquals("80", prefs().getString("default_port", ""));

        click(R.id.connect_switch);
        VpnProfile profile = (VpnProfile) nextStart(OpenVPNService.class).getSerializableExtra("profile");
        assertEquals("tcp", profile.mProtocol);
        // The remote line now names port 80 and tcp, and the mode line changes with the protocol.
        assertTrue(profile.mConfigFromApi.contains("remote 192.0.2.11 80 tcp\nvpnmode 2\n"));
        assertTrue(profile.mConfigFromApi.endsWith("\nproto tcp\nnobind\nauth-user-pass\n"));
    }

    @Test
    public void dedicatedServerPortGoesToServer() throws Exception {
        LogicCoreActivity activity = loggedIn();
        select(R.id.vpn_type, ConnectionFragment.STEALTH);
        // Position 4 of the STEALTH list is a dedicated server, where a chosen port is sent to the
        // server as aossetopenvpnport.
        select(R.id.server_list, 4);
        shadowOf(activity).clickMenuItem(R.id.itemSettings);
        idle();
        AlertDialog body = (AlertDialog) com.rennono.astrillvpn.dialogs.VpnOptionsDialog.mDialog.getDialog();
        Spinner port = body.findViewById(R.id.version_list);
        port.getOnItemSelectedListener().onItemSelected(port, null, 1, 1);
        body.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The request goes out from another thread, hence the wait.
        waitFor(() -> "aossetopenvpnport".equals(lastRequest().get("function")));
        assertEquals("443", lastRequest().get("port"));
        assertEquals("192.0.2.61", lastRequest().get("ip"));
    }

    @Test
    public void openwebOptionsAreUsedAtNextConnect() throws Exception {
        LogicCoreActivity activity = loggedIn();
        // Position 2 of the OpenWeb list is server 104, whose options list three ports and show
        // the smart-mode box.
        select(R.id.server_list, 2);
        shadowOf(activity).clickMenuItem(R.id.proxy_options);
        idle();
        AlertDialog body = (AlertDialog) com.rennono.astrillvpn.dialogs.OpenwebOptionsDialog.mDialog.getDialog();
        Spinner port = body.findViewById(R.id.port_list);
        assertEquals(3, port.getCount());
        port.getOnItemSelectedListener().onItemSelected(port, null, 2, 2);
        CheckBox smart = body.findViewById(R.id.smart_mode);
        assertTrue(smart.isShown());
        smart.performClick();
        body.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The port is stored under a key built from the server id: index 2 gives 8080 under
        // openweb_port_104.
        assertEquals(8080, prefs().getInt("openweb_port_104", 0));

        click(R.id.connect_switch);
        Intent start = nextStart(OpenwebVpnService.class);
        assertEquals(8080, start.getIntExtra("port", 0));
        assertTrue(start.getBooleanExtra("smart", false));
        // The data extra holds the server id, its address and its comma-separated port list.
        assertEquals("104 192.0.2.40 443,8080", start.getStringExtra("data"));
    }

    @Test
    public void appFilterIsAppliedToTheTunnel() throws Exception {
        // Installed before launch, so the app list includes it.
        installApp("org.example.browser");
        LogicCoreActivity activity = loggedIn();
        shadowOf(activity).clickMenuItem(R.id.app_filter);
        waitForScreen(AppFilterFragment.class);
        RecyclerView list = (RecyclerView) view(R.id.app_list);
        // The app list fills off the main thread, so the wait covers both the adapter being set
        // and the single row.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        // Mode 1 with the one app switched on puts it in the tunnel's allowed list, as the
        // assertion at the end shows.
        select(R.id.mode, 1);
        list.getChildAt(0).findViewById(R.id.app_item_sw).performClick();
        click(R.id.button);
        waitForScreen(ConnectionFragment.class);

        click(R.id.connect_switch);
        runService(OpenwebVpnService.class);
        // VpnService.Builder has no getter for allowed apps, so its private config is read by
        // reflection.
        Field config = OpenwebVpnService.lastBuilder.getClass().getDeclaredField("mConfig");
        config.setAccessible(true);
        Object vpnConfig = config.get(OpenwebVpnService.lastBuilder);
        Field allowed = vpnConfig.getClass().getDeclaredField("allowedApplications");
        assertEquals(List.of("org.example.browser"), allowed.get(vpnConfig));
    }

    /**
     * Registers a labelled package with INTERNET granted, plus a launcher activity, so both the
     * package query and the launcher-intent query return it.
     */
    void installApp(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.nonLocalizedLabel = "Browser";
        info.requestedPermissions = new String[]{android.Manifest.permission.INTERNET};
        info.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = name;
        launcher.activityInfo.name = name + ".Main";
        launcher.activityInfo.applicationInfo = info.applicationInfo;
        launcher.filter = new IntentFilter(Intent.ACTION_MAIN);
        launcher.filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
    }

    @Test
    public void logShowsConnectAttemptsAndIsSentAndCleared() throws Exception {
        LogicCoreActivity activity = loggedIn();
        click(R.id.connect_switch);
        runService(OpenwebVpnService.class);
        shadowOf(activity).clickMenuItem(R.id.itemLogs);
        waitForScreen(LogFragment.class);
        // Every connect attempt writes the user name to the VPN log shown here.
        assertTrue(text(R.id.log_text).contains("Username: demo@example.com"));

        shadowOf(activity).clickMenuItem(R.id.send);
        // Send opens a chooser whose EXTRA_INTENT is the send intent carrying the log text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Username: demo@example.com"));

        shadowOf(activity).clickMenuItem(R.id.clearlog);
        assertEquals("", text(R.id.log_text));
    }

    @Test
    public void widgetShowsTheState() throws Exception {
        // The widget exists before login, so the state updates after connecting reach it.
        int widget = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
                .createWidget(RennonoWidget.class, R.layout.widget);
        loggedIn();
        click(R.id.connect_switch);
        runService(OpenwebVpnService.class);
        TextView status = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
                .getViewFor(widget).findViewById(R.id.widget_status);
        assertEquals("CONNECTED", status.getText().toString());
    }

    @Test
    public void bootConnectsLastProfileOnlyWhenEnabled() throws Exception {
        LogicCoreActivity activity = loggedIn();
        // The filter settings are stored before the restart so the boot start can carry them.
        prefs().edit().putInt("app_filter_mode", 2).putString("app_filter", "[{\"org.example.browser\":true}]").commit();
        select(R.id.server_list, 1);
        finish();
        newProcess();
        // The boot broadcast comes a while after the start of the system.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        new VpnAutoStartReceiver().onReceive(RuntimeEnvironment.getApplication(), boot);
        // Autostart is not enabled yet, so the boot broadcast starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        activity = launch();
        runService(OpenwebVpnService.class);
        waitForScreen(ConnectionFragment.class);
        // After relaunch and the service run, the autostart menu item enables start at boot.
        shadowOf(activity).clickMenuItem(R.id.autostart);
        finish();
        newProcess();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        new VpnAutoStartReceiver().onReceive(RuntimeEnvironment.getApplication(), boot);
        Intent start = nextStart(OpenwebVpnService.class);
        VpnProfile profile = (VpnProfile) start.getSerializableExtra("profile");
        // The boot start uses the last chosen server, position 1, id 102, together with the stored
        // filter mode and filter list.
        assertEquals("102", profile.mSid);
        assertEquals(2, profile.app_filter_mode);
        assertEquals("[{\"org.example.browser\":true}]", start.getStringExtra("app_filter"));
        Robolectric.buildService(OpenwebVpnService.class, start).create().startCommand(0, 1);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast the service sends reports the CONNECTED state.
        assertEquals("CONNECTED", sent.get(sent.size() - 1).getStringExtra("state"));
    }

    @Test
    public void startWhileConnectedShowsConnectionWithoutLogin() throws Exception {
        loggedIn();
        click(R.id.connect_switch);
        runService(OpenwebVpnService.class);
        // The request count is kept so the relaunch can be shown to add none.
        int requests = server.requests.size();
        finish();
        newProcess();
        launch();
        runService(OpenwebVpnService.class);
        waitForScreen(ConnectionFragment.class);
        assertTrue(connected());
        // The relaunch shows the connected screen without a login or any request, because the
        // service's static state survived newProcess.
        assertEquals(requests, server.requests.size());
    }
}
