/*
 * Gives every UI test a new app as far as memory goes. Before each test it resets the app's static
 * singletons and flags, starts the API server from its data file and stores the server's URL as
 * api_url. After each test it tears the activity down and stops the server. Subclasses call
 * launch, then drive the screens through view, type, click and text, which all look inside the
 * fragment in the main frame. They keep in step with waitFor, which pumps the main looper until a
 * condition holds, and they run started services by hand with runService.
 */
package com.rennono.astrillvpn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rennono.astrillvpn.core.services.VpnAutoStartReceiver;
import com.rennono.astrillvpn.dialogs.RateAppDialog;
import com.rennono.astrillvpn.dialogs.UpgradeDialog;
import com.rennono.astrillvpn.dialogs.ForceUpgradeDialog;
import com.rennono.astrillvpn.fragments.ConnectionFragment;
import com.rennono.astrillvpn.holders.BigHolder;
import com.rennono.astrillvpn.holders.CntrFltHolder;
import com.rennono.astrillvpn.holders.WulHolder;
import com.rennono.astrillvpn.utils.VpnHelper;
import com.rennono.openvpn.core.ProfileManager;
import com.rennono.openvpn.core.VpnStatus;
import com.rennono.vpnservices.constants.ServerApiConst;
import com.rennono.vpnservices.net.ServerApiHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * Runs LogicCoreActivity in Robolectric against the stand-in API server, as a fresh process would:
 * the app's static state is reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnBuilder.class)
public abstract class AppTestBase {
    /**
     * Recreated for each test; tests read its recorded requests, each a map of parameter names to
     * values, and its log lines.
     */
    protected ApiServer server;
    /**
     * Null before launch and after finish, and current and view dereference it, so they work only
     * between the two.
     */
    protected ActivityController<LogicCoreActivity> controller;

    @Before
    public void startServer() throws Exception {
        newProcess();
        // newProcess leaves these two statics alone, so a restart simulated inside a test keeps
        // them; they are cleared only here, once per test.
        OpenwebVpnService.connected = false;
        OpenwebVpnService.lastLogin = null;
        // The user has given the app the VPN permission.
        ShadowVpnService.setPrepareResult(null);
        server = ApiServer.fromFile("stubs/apiserver/data.txt");
        // Started with port 0, and the URL is read back afterwards with getUrl.
        server.start(0);
        // commit writes the value synchronously, so it is stored before any activity is launched.
        prefs().edit().putString("api_url", server.getUrl()).commit();
    }

    @After
    public void stopAll() {
        // Does nothing when the test never launched an activity, because finish checks the
        // controller for null.
        finish();
        server.stop();
    }

    /** Forgets what only lived in memory, as when the app's process ends. */
    static void newProcess() throws Exception {
        // Each line puts back a static that outlives activity instances; private ones are set
        // through setStatic by name.
        BigHolder.reset();
        ConnectionFragment.fragment = null;
        ConnectionFragment.switcher_state = false;
        ConnectionFragment.wait_exit = false;
        ConnectionFragment.wait_logout = false;
        setStatic(ServerApiHelper.class, "mHelper", null);
        ServerApiHelper.compat = false;
        WulHolder.inst = null;
        CntrFltHolder.inst = null;
        VpnHelper.mHelper = null;
        setStatic(ProfileManager.class, "instance", null);
        ServerApiConst.api_host = ServerApiConst.RENNONO_SERVER_HOST_VALUE;
        LogicCoreActivity.paused = false;
        LogicCoreActivity.upgradeAvailable = false;
        LogicCoreActivity.isTelevision = false;
        VpnAutoStartReceiver.lastTriggerMs = 0;
        setStatic(RateAppDialog.class, "instance", null);
        setStatic(UpgradeDialog.class, "instance", null);
        setStatic(ForceUpgradeDialog.class, "instance", null);
        // Emptied so that the log screen in one test shows only that test's lines.
        VpnStatus.clearLog();
    }

    static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        // Finds only fields declared on cls itself, not inherited ones. A wrong name throws
        // NoSuchFieldException and fails the setup, and a null target is allowed only because the
        // field is static.
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected Map<String, String> lastRequest() {
        // Throws IndexOutOfBoundsException when the server has not recorded any request yet.
        return server.requests.get(server.requests.size() - 1);
    }

    protected SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE. The file name has to be the one the app writes, or reads
        // here would see an empty store.
        return RuntimeEnvironment.getApplication().getSharedPreferences("VPNServices_App_Defaults", 0);
    }

    protected LogicCoreActivity launch() {
        // setup takes the activity through create, start and resume to visible, and idle then runs
        // whatever those steps posted.
        controller = Robolectric.buildActivity(LogicCoreActivity.class).setup();
        idle();
        return controller.get();
    }

    protected void finish() {
        // Tears down in lifecycle order, then drops the controller so a later launch starts over.
        if (controller != null)
            controller.pause().stop().destroy();
        controller = null;
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread run until the condition holds: replies arrive on other threads. */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 15 seconds of wall-clock time, idling the looper about every 20 ms. On
        // timeout it fails with the fragment on screen, or null when no activity runs.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                fail("timed out; on screen: " + (controller == null ? null : current()));
            Thread.sleep(20);
        }
    }

    protected Fragment current() {
        // Returns null when nothing sits in the main frame; view then throws a
        // NullPointerException.
        return controller.get().getFragmentManager().findFragmentById(R.id.main_frame);
    }

    protected void waitForScreen(Class<?> screen) throws InterruptedException {
        // isInstance also matches subclasses, and a null fragment never matches.
        waitFor(() -> screen.isInstance(current()));
    }

    protected View view(int id) {
        // Looks only inside the current fragment's view, so views of dialogs have to be found
        // through the dialog.
        return current().getView().findViewById(id);
    }

    protected void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    protected void click(int id) {
        // Idles once but does not wait for network replies, so callers follow it with waitFor or
        // waitForScreen.
        view(id).performClick();
        idle();
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected void login(String user, String password) throws InterruptedException {
        // Needs the login fragment on screen, since these ids are looked up in the current
        // fragment.
        type(R.id.usernameField, user);
        type(R.id.passwordField, password);
        click(R.id.loginButton);
    }

    /** The last web page the app opened in a browser. */
    protected String openedPage() {
        String page = null;
        Intent intent;
        // Drains every started activity in order and keeps the data of the last VIEW intent. Other
        // intents are used up too, so a second call returns null unless new pages were opened.
        while ((intent = shadowOf(controller.get()).getNextStartedActivity()) != null)
            if (Intent.ACTION_VIEW.equals(intent.getAction()))
                page = intent.getDataString();
        return page;
    }

    /** The next intent the app started the service with; it may come from another thread. */
    protected Intent nextStart(Class<? extends Service> service) throws InterruptedException {
        // A one-element array carries the match out of the lambda, because captured locals must be
        // effectively final.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent intent;
            // Starts of other services are used up while searching, so a later call cannot find
            // them.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (service.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Runs the service, as the system would, for the next intent the app started it with. */
    protected <T extends Service> T runService(Class<T> service) throws InterruptedException {
        // startCommand passes no flags and start id 1.
        T running = Robolectric.buildService(service, nextStart(service)).create().startCommand(0, 1).get();
        idle();
        return running;
    }
}
