/*
 * Drives the logged-in app through its options menu and the dialogs that menu opens. Each test
 * checks what a choice shows, stores in preferences, opens as a page or sends to the API server.
 * loggedIn waits for either the connection screen or a server message, and preparedMenu rebuilds
 * the menu for the current state. dialog and press find a tagged dialog fragment and click its
 * buttons. Dialogs are looked up again after controller.recreate(), because the old ones belong to
 * the destroyed activity. Only the language test swaps the JVM's security manager and default
 * locale, and it puts both back.
 */
package com.rennono.astrillvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Menu;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.rennono.astrillvpn.fragments.ConnectionFragment;
import com.rennono.astrillvpn.fragments.LanguageFragment;
import com.rennono.astrillvpn.fragments.LoginFragment;
import com.rennono.astrillvpn.fragments.MessageFragment;
import com.rennono.astrillvpn.fragments.SelectPlanFragment;
import com.rennono.astrillvpn.utils.CustomRatingBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;

import java.security.Permission;
import java.util.Locale;

import apiserver.ApiServer;

public class OptionsTest extends AppTestBase {

    /**
     * Logs in from a fresh launch and returns once the app leaves the login screen. Accounts with
     * a pending server message stop on MessageFragment instead of ConnectionFragment, so either
     * one counts as done.
     */
    LogicCoreActivity loggedIn(String user, String password) throws Exception {
        LogicCoreActivity activity = launch();
        waitForScreen(LoginFragment.class);
        login(user, password);
        waitFor(() -> current() instanceof ConnectionFragment || current() instanceof MessageFragment);
        return activity;
    }

    Menu preparedMenu() {
        // Builds a new menu on each call, inflates the app's main menu into it and lets the
        // activity's onPrepareOptionsMenu set visibility, titles and checks. The result reflects
        // the state at the moment of the call, and a menu taken earlier does not change
        // afterwards.
        PopupMenu popup = new PopupMenu(controller.get(), current().getView());
        popup.inflate(R.menu.main);
        controller.get().onPrepareOptionsMenu(popup.getMenu());
        return popup.getMenu();
    }

    AlertDialog dialog(String tag) throws Exception {
        // Waits until a fragment with this tag is attached, then casts its dialog. The cast fails
        // if the fragment builds anything other than an AlertDialog.
        waitFor(() -> controller.get().getFragmentManager().findFragmentByTag(tag) != null);
        return (AlertDialog) ((DialogFragment) controller.get().getFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    void press(AlertDialog dialog, int button) {
        // idle() runs the work the click listener posts, so the caller's next assertion sees its
        // effects.
        dialog.getButton(button).performClick();
        idle();
    }

    /** The host's part: the app ends its process to restart in the new language; the tests go on. */
    static class NoExit extends SecurityManager {
        /**
         * Empty, so every other permission check passes and installing this manager changes
         * nothing but exit.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            // Turns System.exit into an exception the test catches, so the JVM running the tests
            // keeps going.
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    public void languageSwitchesTheTexts() throws Exception {
        LogicCoreActivity activity = loggedIn("demo@example.com", "Demo1234!");
        shadowOf(activity).clickMenuItem(R.id.change_lang);
        waitForScreen(LanguageFragment.class);
        RadioGroup languages = (RadioGroup) view(R.id.lang_list);
        // The list is filled after the screen appears, so wait for both entries before reading the
        // first.
        waitFor(() -> languages.getChildCount() == 2);
        RadioButton german = (RadioButton) languages.getChildAt(0);
        assertEquals("Deutsch", german.getText().toString());
        german.performClick();
        // Installed just before the click that ends the process; the finally block removes it
        // whatever happens.
        System.setSecurityManager(new NoExit());
        try {
            click(R.id.btn);
        } catch (SecurityException exit) {
            try {
                finish();
            } catch (SecurityException again) {
                // Leaving the screen applies the choice once more, and ends the process again.
            }
        } finally {
            System.setSecurityManager(null);
        }
        try {
            // The restart is played as a new process, a launch and a run of OpenwebVpnService,
            // after which the connection screen comes without a new login.
            newProcess();
            launch();
            runService(OpenwebVpnService.class);
            waitForScreen(ConnectionFragment.class);
            assertEquals("Server wählen", text(R.id.select_server_title));
            assertEquals("Sprache / Language", preparedMenu().findItem(R.id.change_lang).getTitle().toString());
        } finally {
            // Restores English as the JVM default so later tests in the same run see untranslated
            // texts.
            Locale.setDefault(Locale.US);
        }
    }

    @Test
    public void languageStaysWhileConnected() throws Exception {
        LogicCoreActivity activity = loggedIn("demo@example.com", "Demo1234!");
        click(R.id.connect_switch);
        runService(OpenwebVpnService.class);
        // While the VPN runs, the menu choice shows a notice dialog instead of opening the
        // language screen.
        shadowOf(activity).clickMenuItem(R.id.change_lang);
        AlertDialog notice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.language_cannot_be_changed), shadowOf(notice).getMessage());
        assertTrue(current() instanceof ConnectionFragment);
    }

    @Test
    public void lowRatingSendsSurvey() throws Exception {
        LogicCoreActivity activity = loggedIn("notice@example.com", "Notice12!");
        shadowOf(activity).clickMenuItem(R.id.rate_app);
        // Waits for the rating dialog so recreate() below has a shown dialog to restore.
        dialog("RateAppDialog");
        // The system makes the dialog again, as after a turn of the screen.
        controller.recreate();
        // Looked up again because the dialog from before recreate() belongs to the destroyed
        // activity.
        CustomRatingBar stars = dialog("RateAppDialog").findViewById(R.id.ratingBar);
        // The listener is called directly with fromUser true, as a tap on the third star would do.
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 3, true);
        idle();
        AlertDialog feedback = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The form starts one star above the tap; the user sets it back.
        CustomRatingBar formStars = feedback.findViewById(R.id.ratingBar);
        assertEquals(4, (int) formStars.getScore());
        formStars.setScore(3);
        ((EditText) feedback.findViewById(R.id.editText)).setText("Too slow at night");
        press(feedback, DialogInterface.BUTTON_POSITIVE);
        // The server logs the score, then the text, for the logged-in account.
        waitFor(() -> server.log.contains("survey from notice@example.com: 3 Too slow at night"));
        assertTrue(prefs().getBoolean("RATED", false));
    }

    @Test
    public void highRatingOpensStoreAndHidesItem() throws Exception {
        LogicCoreActivity activity = loggedIn("notice@example.com", "Notice12!");
        assertTrue(preparedMenu().findItem(R.id.rate_app).isVisible());
        shadowOf(activity).clickMenuItem(R.id.rate_app);
        CustomRatingBar stars = dialog("RateAppDialog").findViewById(R.id.ratingBar);
        // Five stars takes the other branch: the store page opens and the survey goes out with the
        // score and an empty text, hence the trailing space in the log line.
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 5, true);
        idle();
        assertEquals("https://store.example/rennono", openedPage());
        waitFor(() -> server.log.contains("survey from notice@example.com: 5 "));
        // After a rating, the rate item is hidden.
        assertFalse(preparedMenu().findItem(R.id.rate_app).isVisible());
    }

    @Test
    public void newerVersionOffersUpgrade() throws Exception {
        loggedIn("notice@example.com", "Notice12!");
        // This account's login reports a newer version, so the upgrade item is shown and the
        // dialog appears on its own.
        assertTrue(preparedMenu().findItem(R.id.upgrade).isVisible());
        dialog("UpgradeDialog");
        controller.recreate();
        // The dialog the system made again, before the new login shows another.
        DialogFragment restored = (DialogFragment) controller.get().getFragmentManager().findFragmentByTag("UpgradeDialog");
        press((AlertDialog) restored.getDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://site.example/download", openedPage());
    }

    @Test
    public void unsupportedVersionMustUpgrade() throws Exception {
        // Replaces the shared server with one whose data adds a min_version setting.
        server.stop();
        server = new ApiServer(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/apiserver/data.txt")))
                + "setting|min_version|9.0\n");
        server.start(0);
        // Written before launch so the app's first request goes to the new server, whose URL may
        // differ from the old one.
        prefs().edit().putString("api_url", server.getUrl()).commit();
        LogicCoreActivity activity = launch();
        waitForScreen(LoginFragment.class);
        login("demo@example.com", "Demo1234!");
        AlertDialog force = dialog("ForceUpgradeDialog");
        press(force, DialogInterface.BUTTON_POSITIVE);
        assertTrue(openedPage().startsWith("market://details?id=com.rennono.astrillvpn"));
        // Accepting the forced upgrade opens the store page and also finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void trialOnSecondDeviceOffersFullTrial() throws Exception {
        LogicCoreActivity activity = loggedIn("trial@example.com", "Trial123!");
        // The settings item returns to the login screen, ending the session.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        waitForScreen(LoginFragment.class);
        // A new ANDROID_ID makes the second login of the same trial account come from another
        // device.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "another-device");
        login("trial@example.com", "Trial123!");
        press(dialog("UpgradeTrialDialog"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(openedPage().endsWith("&get_full_trial=1"));
    }

    @Test
    public void batteryDialogBeforeConnectAndFromMenu() throws Exception {
        LogicCoreActivity activity = loggedIn("demo@example.com", "Demo1234!");
        // Connecting first asks about battery optimization.
        click(R.id.connect_switch);
        AlertDialog ask = dialog("BatteryDialog");
        // Ticking the don't-ask box and then declining stores ignore_battery_optimization.
        ask.findViewById(R.id.dont_ask).performClick();
        press(ask, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(prefs().getBoolean("ignore_battery_optimization", false));

        shadowOf(activity).clickMenuItem(R.id.battery_optimization);
        idle();
        // From the menu the dialog opens regardless of that setting, and its don't-ask box is
        // hidden.
        AlertDialog fromMenu = dialog("BatteryDialog");
        assertFalse(fromMenu.findViewById(R.id.dont_ask).isShown());
        controller.recreate();
        press(dialog("BatteryDialog"), DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(controller.get()).getNextStartedActivity();
        // Other activities may have been started before, so skip them until the
        // battery-optimization settings intent. If the queue runs out first,
        // getNextStartedActivity returns null and the test fails on it.
        while (!Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS.equals(settings.getAction()))
            settings = shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void extendShowsPlansForFreeAccountsElsePage() throws Exception {
        LogicCoreActivity activity = loggedIn("demo@example.com", "Demo1234!");
        // For this account the item carries the extend title and opens a page ending in the plan
        // number.
        assertEquals(activity.getString(R.string.extend_account), preparedMenu().findItem(R.id.itemExtend).getTitle().toString());
        shadowOf(activity).clickMenuItem(R.id.itemExtend);
        assertTrue(openedPage().endsWith("&plan=12"));
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        waitForScreen(LoginFragment.class);

        // The free account gets the upgrade title and the in-app plan list instead of a page.
        login("free@example.com", "Free1234!");
        waitForScreen(ConnectionFragment.class);
        assertEquals(activity.getString(R.string.upgrade_plan), preparedMenu().findItem(R.id.itemExtend).getTitle().toString());
        shadowOf(activity).clickMenuItem(R.id.itemExtend);
        waitForScreen(SelectPlanFragment.class);
    }

    @Test
    public void menuItemsFollowTheProtocolAndState() throws Exception {
        LogicCoreActivity activity = loggedIn("demo@example.com", "Demo1234!");
        Menu menu = preparedMenu();
        // Starting state with the default protocol: settings hidden, proxy options shown, battery
        // item shown, autostart off.
        assertFalse(menu.findItem(R.id.itemSettings).isVisible());
        assertTrue(menu.findItem(R.id.proxy_options).isVisible());
        assertFalse(menu.findItem(R.id.rate_app).isVisible());
        assertFalse(menu.findItem(R.id.upgrade).isVisible());
        assertTrue(menu.findItem(R.id.battery_optimization).isVisible());
        assertFalse(menu.findItem(R.id.autostart).isChecked());

        android.widget.Spinner type = (android.widget.Spinner) view(R.id.vpn_type);
        // Switching to StealthVPN swaps which of the settings and proxy items is visible.
        type.setSelection(ConnectionFragment.STEALTH);
        shadowOf(activity).clickMenuItem(R.id.autostart);
        ShadowPowerManager power = shadowOf((PowerManager) activity.getSystemService(Context.POWER_SERVICE));
        // Reports the app as already exempt from battery optimizations, which hides the battery
        // item.
        power.setIgnoringBatteryOptimizations(activity.getPackageName(), true);
        // A fresh menu is needed, since the one above keeps the earlier state.
        menu = preparedMenu();
        assertTrue(menu.findItem(R.id.itemSettings).isVisible());
        assertFalse(menu.findItem(R.id.proxy_options).isVisible());
        assertFalse(menu.findItem(R.id.battery_optimization).isVisible());
        assertTrue(menu.findItem(R.id.autostart).isChecked());
    }

    @Test
    public void serverMessageShowsOncePerId() throws Exception {
        LogicCoreActivity activity = loggedIn("notice@example.com", "Notice12!");
        waitForScreen(MessageFragment.class);
        assertEquals("Servers in Asia are back.", text(R.id.message));
        click(R.id.navigation_button);
        waitForScreen(ConnectionFragment.class);
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        waitForScreen(LoginFragment.class);
        login("notice@example.com", "Notice12!");
        waitForScreen(ConnectionFragment.class);
        // idle() lets any late work run first, so a repeated message would already have replaced
        // the connection screen.
        idle();
        assertTrue(current() instanceof ConnectionFragment);
    }

    @Test
    public void accountNoticesAreNotifiedAndOpenThePage() throws Exception {
        LogicCoreActivity activity = loggedIn("notice@example.com", "Notice12!");
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The app creates its notification channel, and posts the invoice notice with id 2 and the
        // expiry notice with id 3.
        assertNotNull(manager.getNotificationChannel("rennono"));
        Notification invoice = shadowOf(manager).getNotification(2);
        assertEquals("rennono", invoice.getChannelId());
        assertEquals("Amount due: $1,234.56. Tap to pay.", invoice.extras.getString(Notification.EXTRA_TEXT));
        // Tapping each notice opens a page; the invoice notice carries the invoice id, the expiry
        // notice the plan number.
        assertTrue(shadowOf(invoice.contentIntent).getSavedIntent().getDataString().endsWith("&invoice_id=77"));
        Notification expiry = shadowOf(manager).getNotification(3);
        assertTrue(expiry.extras.getString(Notification.EXTRA_TITLE).startsWith("Your account expires in 2"));
        assertTrue(shadowOf(expiry.contentIntent).getSavedIntent().getDataString().endsWith("&plan=12"));
    }

    @Test
    public void apiUrlDialogPointsTheNextRequests() throws Exception {
        // A second server with the same data, so a login succeeds whichever one the app asks.
        ApiServer other = ApiServer.fromFile("stubs/apiserver/data.txt");
        other.start(0);
        try {
            launch();
            waitForScreen(LoginFragment.class);
            // Three taps on the logo open the API URL dialog.
            for (int i = 0; i < 3; i++)
                view(R.id.rennono_logo1).performClick();
            idle();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.api_url)).setText(other.getUrl());
            press(dialog, DialogInterface.BUTTON_POSITIVE);
            assertEquals(other.getUrl(), prefs().getString("api_url", ""));
            login("demo@example.com", "Demo1234!");
            waitForScreen(ConnectionFragment.class);
            // The login went to the new URL only: one request there, none at the shared server.
            assertEquals(1, other.requests.size());
            assertTrue(server.requests.isEmpty());
        } finally {
            // Stopped even when an assertion fails.
            other.stop();
        }
    }

    @Test
    public void dnsProbeAndDebugInfoReachTheServer() throws Exception {
        loggedIn("probe@example.com", "Probe123!");
        // The probe and debug reports follow the login, so wait until at least three requests have
        // arrived.
        waitFor(() -> server.requests.size() >= 3);
        java.util.Map<String, String> probe = null, debug = null;
        // Keeps the last request of each function. If either report never came, its variable stays
        // null and the assertions below fail.
        for (java.util.Map<String, String> request : server.requests) {
            if ("aosdnsprobesubmit".equals(request.get("function")))
                probe = request;
            if ("aosdebuginfo".equals(request.get("function")))
                debug = request;
        }
        assertTrue(probe.get("result").startsWith("localhost:127.0.0.1"));
        assertEquals("127.0.0.1", probe.get("user_ip"));
        assertEquals(android.os.Build.MODEL, debug.get("MODEL"));
        // Width x height, then a semicolon and one more number.
        assertTrue(debug.get("display_size").matches("\\d+x\\d+;\\d+"));
    }
}
