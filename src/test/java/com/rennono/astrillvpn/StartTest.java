/*
 * Checks the path from launch through login to the connection screen, using the API server's
 * recorded requests to see what the app sent. A restart is played as finish, newProcess, launch
 * and a run of OpenwebVpnService, after which a remembered login reaches the connection screen by
 * itself. Failure cases end on MessageFragment, whose navigation button returns to the login
 * screen for the next try.
 */
package com.rennono.astrillvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Spinner;

import com.rennono.astrillvpn.fragments.ConnectionFragment;
import com.rennono.astrillvpn.fragments.LoginFragment;
import com.rennono.astrillvpn.fragments.MessageFragment;
import com.rennono.astrillvpn.fragments.SplashFragment;
import com.rennono.vpnservices.net.ServerApiHelper;

import org.junit.Test;

import java.util.Map;

public class StartTest extends AppTestBase {

    @Test
    public void firstStartShowsSplashThenLogin() throws Exception {
        LogicCoreActivity activity = launch();
        waitForScreen(LoginFragment.class);
        // Back from the login screen returns to the splash screen, and nothing has been sent to
        // the server yet.
        activity.onBackPressed();
        idle();
        assertTrue(current() instanceof SplashFragment);
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void loginShowsServersAndRememberedLoginComesBack() throws Exception {
        launch();
        waitForScreen(LoginFragment.class);
        login("demo@example.com", "Demo1234!");
        waitForScreen(ConnectionFragment.class);
        // New York, Frankfurt and London offer OpenWeb, Paris nothing; Tokyo and Zurich only StealthVPN.
        assertEquals(4, ((Spinner) view(R.id.server_list)).getCount());
        // Each list entry is a map whose key entry holds the server name, and New York comes
        // first.
        assertEquals("New York", ((java.util.HashMap<?, ?>) ((Spinner) view(R.id.server_list)).getItemAtPosition(0)).get("key"));

        finish();
        newProcess();
        launch();
        runService(OpenwebVpnService.class);
        waitForScreen(ConnectionFragment.class);
        // Two requests in all: the first login, and the one the remembered login sends after the
        // restart.
        assertEquals(2, server.requests.size());
        assertEquals("demo@example.com", server.requests.get(1).get("username"));
    }

    @Test
    public void offlineLoginLeavesNoProgressBehind() throws Exception {
        LogicCoreActivity activity = launch();
        waitForScreen(LoginFragment.class);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the login ends on the no-internet message; the original value is
        // kept so it can be restored below.
        shadowOf(cm).setActiveNetworkInfo(null);
        login("demo@example.com", "Demo1234!");
        waitForScreen(MessageFragment.class);
        assertEquals(activity.getString(R.string.no_internet_message), text(R.id.message));
        click(R.id.navigation_button);
        waitForScreen(LoginFragment.class);
        shadowOf(cm).setActiveNetworkInfo(network);
        login("demo@example.com", "Demo1234!");
        waitForScreen(ConnectionFragment.class);
        // The progress view must not stay visible after the offline attempt.
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void wrongPasswordShowsServerError() throws Exception {
        launch();
        waitForScreen(LoginFragment.class);
        login("demo@example.com", "wrong");
        waitForScreen(MessageFragment.class);
        // This text comes from the server's reply, not from a resource.
        assertEquals("Wrong e-mail or password.", text(R.id.message));
    }

    @Test
    public void emptyFieldsAreRefusedLocally() throws Exception {
        LogicCoreActivity activity = launch();
        waitForScreen(LoginFragment.class);
        login("", "Demo1234!");
        waitForScreen(MessageFragment.class);
        assertEquals(activity.getString(R.string.mail_empty), text(R.id.message));
        click(R.id.navigation_button);
        waitForScreen(LoginFragment.class);
        login("demo@example.com", "");
        waitForScreen(MessageFragment.class);
        assertEquals(activity.getString(R.string.password_empty), text(R.id.message));
        // Both checks happen in the app, so no request reached the server.
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void unreachableServerShowsServiceUnavailable() throws Exception {
        LogicCoreActivity activity = launch();
        waitForScreen(LoginFragment.class);
        // With the server stopped the connection is refused, which the app reports as service
        // unavailable.
        server.stop();
        login("demo@example.com", "Demo1234!");
        waitForScreen(MessageFragment.class);
        assertEquals(activity.getString(R.string.service_unavailable), text(R.id.message));

        // The direct path takes a refused connection as no reply too.
        click(R.id.navigation_button);
        waitForScreen(LoginFragment.class);
        // Static flag that switches the next login to the other request path.
        ServerApiHelper.compat = true;
        login("demo@example.com", "Demo1234!");
        waitForScreen(MessageFragment.class);
        assertEquals(activity.getString(R.string.service_unavailable), text(R.id.message));
    }

    @Test
    public void cachedListVersionsGoWithTheNextLogin() throws Exception {
        launch();
        waitForScreen(LoginFragment.class);
        login("probe@example.com", "Probe123!");
        waitForScreen(ConnectionFragment.class);
        // The first login has no cached list version, so it sends an empty one.
        assertEquals("", server.requests.get(0).get("wulver"));

        finish();
        newProcess();
        launch();
        runService(OpenwebVpnService.class);
        waitForScreen(ConnectionFragment.class);
        Map<String, String> second = null;
        // Keeps the last aoslogin request, which is the one sent after the restart.
        for (Map<String, String> request : server.requests)
            if ("aoslogin".equals(request.get("function")))
                second = request;
        // These are the values from the first reply, stored and sent back with the next login.
        assertEquals("5", second.get("wulver"));
        assertEquals("3", second.get("cntrfltver"));
    }
}
