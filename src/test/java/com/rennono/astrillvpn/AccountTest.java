/*
 * Drives the account screens of LogicCoreActivity end to end against the API server that
 * AppTestBase starts for each test. Each test launches the activity, waits for the login screen,
 * then types into fields, clicks buttons and waits for the next fragment. It then asserts on the
 * text shown, the requests the server recorded and the values left in the preferences. What the
 * server sends to the user outside the app, such as mails, confirmation links and SMS codes, is
 * read back from the server's log through lastLog.
 */
package com.rennono.astrillvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.rennono.astrillvpn.fragments.AccountExpiredFragment;
import com.rennono.astrillvpn.fragments.CaptchaFragment;
import com.rennono.astrillvpn.fragments.ChangePasswordFragment;
import com.rennono.astrillvpn.fragments.ConnectionFragment;
import com.rennono.astrillvpn.fragments.ForgotPasswordFragment;
import com.rennono.astrillvpn.fragments.InviteFriendsFragment;
import com.rennono.astrillvpn.fragments.LoginFragment;
import com.rennono.astrillvpn.fragments.MessageFragment;
import com.rennono.astrillvpn.fragments.PhoneFragment;
import com.rennono.astrillvpn.fragments.RegisterAccountFragment;
import com.rennono.astrillvpn.fragments.SelectPlanFragment;
import com.rennono.astrillvpn.fragments.SmsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class AccountTest extends AppTestBase {

    /**
     * Every test starts here: launch builds and resumes the activity, and a signed-out user first
     * sees the login fragment, which the wait confirms before any field is typed.
     */
    LogicCoreActivity start() throws Exception {
        LogicCoreActivity activity = launch();
        waitForScreen(LoginFragment.class);
        return activity;
    }

    /**
     * Scans the server log from the newest line backwards, so when a prefix was logged more than
     * once the latest line wins. A missing line fails the test with the whole log in the message
     * instead of returning null.
     */
    String lastLog(String prefix) {
        for (int i = server.log.size() - 1; i >= 0; i--)
            if (server.log.get(i).startsWith(prefix))
                return server.log.get(i);
        throw new AssertionError("no log line " + prefix + " in " + server.log);
    }

    /**
     * Presses a button of the most recently shown AlertDialog, where button is one of the
     * DialogInterface.BUTTON_* constants. It then idles the main looper so the click's handlers
     * have run before the caller checks the screen.
     */
    void clickDialog(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void registerThenConfirmByLinkLogsIn() throws Exception {
        start();
        click(R.id.register_account);
        waitForScreen(RegisterAccountFragment.class);
        type(R.id.mail_field, "new@example.com");
        type(R.id.password, "Secret12!");
        type(R.id.retype_pass, "Secret12!");
        click(R.id.navigation_btn_next);
        // The registration reply comes as a dialog, not a fragment, so the wait polls until any
        // dialog exists.
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        waitForScreen(LoginFragment.class);

        // The confirmation link reaches the user by mail, so the test takes it from the server's
        // log line and cuts off everything before its scheme.
        String link = lastLog("confirmation link for new@example.com");
        // Delivers the link to the running activity as a new VIEW intent, the way another app
        // would reopen it; this drives the confirmation and the login that follows.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link.substring(link.indexOf("https://")))));
        // The confirmed account has no plan yet: the login leads to the plans.
        waitForScreen(SelectPlanFragment.class);
        assertEquals("aosgetplans", lastRequest().get("function"));
        // The password typed at registration is the one left in the preferences after the login
        // that the link triggered.
        assertEquals("Secret12!", prefs().getString("password", ""));
    }

    @Test
    public void registerRefusesMismatchedPasswords() throws Exception {
        LogicCoreActivity activity = start();
        click(R.id.register_account);
        waitForScreen(RegisterAccountFragment.class);
        type(R.id.mail_field, "new@example.com");
        type(R.id.password, "Secret12!");
        type(R.id.retype_pass, "Secret13!");
        click(R.id.navigation_btn_next);
        // The mismatch is caught on the device: the message screen shows the local string, and the
        // check below proves that no request reached the server.
        waitForScreen(MessageFragment.class);
        assertEquals(activity.getString(R.string.password_not_same), text(R.id.message));
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void forgotPasswordSendsMailOrShowsServerError() throws Exception {
        LogicCoreActivity activity = start();
        click(R.id.forgot_password);
        waitForScreen(ForgotPasswordFragment.class);
        type(R.id.mail_field, "nobody@example.com");
        click(R.id.navigation_btn_next);
        waitForScreen(MessageFragment.class);
        // The unknown address makes the server answer with an error, and its text is shown on the
        // message screen as it came.
        assertEquals("No account with this e-mail.", text(R.id.message));
        // The navigation button of the message screen goes back to the screen that raised the
        // message, here the forgot-password form.
        click(R.id.navigation_button);
        waitForScreen(ForgotPasswordFragment.class);

        type(R.id.mail_field, "demo@example.com");
        click(R.id.navigation_btn_next);
        // The wait needs both the screen and the success text, because the error message from the
        // first attempt used the same fragment class and would end a plain screen wait too early.
        waitFor(() -> current() instanceof MessageFragment
                && text(R.id.message).equals(activity.getString(R.string.operation_succesful)));
        click(R.id.navigation_button);
        waitForScreen(LoginFragment.class);
        // Only checks that the reset mail was logged; lastLog throws if it was not.
        lastLog("password reset mail to demo@example.com");
    }

    @Test
    public void freeTrialPlanIsSetAndLogsIn() throws Exception {
        start();
        login("newbie@example.com", "Newbie12!");
        waitForScreen(SelectPlanFragment.class);
        // The free trial (plan id -1) is the button, the others are the list.
        assertEquals(2, ((ListView) view(R.id.plan_list)).getCount());
        // Taps the free-trial button, not a list row.
        click(R.id.get_free_vpn_btn);
        waitForScreen(ConnectionFragment.class);
        // The trial call must be exactly the third recorded request, so no other request may come
        // between the plan list and this click.
        assertEquals("aossettrial", server.requests.get(2).get("function"));
        assertEquals("-1", server.requests.get(2).get("planid"));
    }

    @Test
    public void phonePlanIsVerifiedBySmsCode() throws Exception {
        LogicCoreActivity activity = start();
        login("newbie@example.com", "Newbie12!");
        waitForScreen(SelectPlanFragment.class);
        // On the plan screen the navigation button leads on to the phone verification form.
        click(R.id.navigation_button);
        waitForScreen(PhoneFragment.class);
        // The field holds only the country's prefix.
        click(R.id.navigation_btn_next);
        // A field with only the prefix counts as empty and is refused locally with the phone_empty
        // string, before any request is sent.
        waitForScreen(MessageFragment.class);
        assertEquals(activity.getString(R.string.phone_empty), text(R.id.message));
        click(R.id.navigation_button);
        waitForScreen(PhoneFragment.class);
        type(R.id.phone_number, "+1 5550100");
        click(R.id.navigation_btn_next);
        waitForScreen(SmsFragment.class);
        // The number reaches the server without its space: "+1 5550100" is sent as "+15550100".
        assertEquals("+15550100", lastRequest().get("phone"));

        String sms = lastLog("SMS to +15550100");
        // Types a code that is sure to be wrong without knowing the real one. If the logged SMS
        // ends in six zeros it types six ones, otherwise six zeros.
        type(R.id.sms_code, "000000".equals(sms.substring(sms.length() - 6)) ? "111111" : "000000");
        click(R.id.navigation_btn_next);
        waitFor(() -> current() instanceof MessageFragment);
        // The server's refusal is shown as sent, and the navigation button returns to the SMS form
        // for another try.
        assertEquals("The code is not right.", text(R.id.message));
        click(R.id.navigation_button);
        waitForScreen(SmsFragment.class);

        // The last six characters of the logged SMS line are the code the server sent.
        type(R.id.sms_code, sms.substring(sms.length() - 6));
        click(R.id.navigation_btn_next);
        waitForScreen(ConnectionFragment.class);
        // The plan-setting request is read from one place before the end, so exactly one more
        // request follows it before the connection screen is checked; the phone flow sets plan id
        // 0.
        assertEquals("0", server.requests.get(server.requests.size() - 2).get("planid"));
    }

    @Test
    public void paidPlanOpensPurchasePage() throws Exception {
        start();
        login("newbie@example.com", "Newbie12!");
        waitForScreen(SelectPlanFragment.class);
        ((ListView) view(R.id.plan_list)).performItemClick(null, 1, 1);
        // With a paid plan chosen, the navigation button returns to login and opens the purchase
        // page in a browser.
        click(R.id.navigation_button);
        waitForScreen(LoginFragment.class);
        String page = openedPage();
        // The page URL carries the user name form-encoded, so "@" becomes "%40", and it ends with
        // the chosen plan's id, which is also stored under plan_id.
        assertTrue(page.contains("username=newbie%40example.com"));
        assertTrue(page.endsWith("&plan=12"));
        assertEquals("12", prefs().getString("plan_id", ""));
    }

    @Test
    public void changedPasswordReplacesTheOldOne() throws Exception {
        LogicCoreActivity activity = start();
        login("change@example.com", "Change12!");
        waitForScreen(MessageFragment.class);
        // This account must change its password first, so the server's notice comes before the
        // change form.
        assertEquals("Change your password before you go on.", text(R.id.message));
        click(R.id.navigation_button);
        waitForScreen(ChangePasswordFragment.class);
        type(R.id.old_password, "Change12!");
        type(R.id.password, "Better34#");
        // Submit stays disabled while the retype field is empty, so the form compares the two
        // new-password fields before allowing a send.
        assertFalse(view(R.id.submit).isEnabled());
        type(R.id.retype_pass, "Better34#");
        click(R.id.submit);
        waitForScreen(LoginFragment.class);

        // A new login with the old password must now fail, which shows that the server kept the
        // new one.
        login("change@example.com", "Change12!");
        waitFor(() -> current() instanceof MessageFragment);
        assertEquals("Wrong e-mail or password.", text(R.id.message));
        click(R.id.navigation_button);
        waitForScreen(LoginFragment.class);
        login("change@example.com", "Better34#");
        waitForScreen(ConnectionFragment.class);

        // The screen opened again for another account shows none of the passwords.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        // The settings menu item signs the user out and brings back the login screen, as
        // logoutClosesSessionAndExitFinishes below also checks.
        waitForScreen(LoginFragment.class);
        login("renew@example.com", "Renew123!");
        waitForScreen(MessageFragment.class);
        click(R.id.navigation_button);
        waitForScreen(ChangePasswordFragment.class);
        // Both fields start empty for the second account, so nothing typed for the first account
        // stays in the reused form.
        assertEquals("", text(R.id.old_password));
        assertEquals("", text(R.id.password));
    }

    @Test
    public void inviteShowsServerMessage() throws Exception {
        start();
        login("demo@example.com", "Demo1234!");
        waitForScreen(ConnectionFragment.class);
        // The navigation button of the connection screen opens the invite form.
        click(R.id.navigation_button);
        waitForScreen(InviteFriendsFragment.class);
        type(R.id.mail, "friend@example.com");
        click(R.id.navigation_btn_next);
        waitForScreen(MessageFragment.class);
        // The reply text comes from the server, and the invite request names the signed-in user,
        // not the invited one.
        assertEquals("An invitation was sent to friend@example.com.", text(R.id.message));
        assertEquals("demo@example.com", lastRequest().get("username"));
        click(R.id.navigation_button);
        // Dismissing the message returns to the connection screen, not to login.
        waitForScreen(ConnectionFragment.class);
    }

    @Test
    public void expiredAccountOffersExtensionPage() throws Exception {
        start();
        login("expired@example.com", "Expired1!");
        // An expired account gets its own screen instead of the connection screen, and its message
        // is the fixed phrase followed by the expiry date.
        waitForScreen(AccountExpiredFragment.class);
        assertTrue(text(R.id.message).startsWith("Your account expired on "));
        // The navigation button opens the extension page for plan 12 and returns to login.
        click(R.id.navigation_button);
        waitForScreen(LoginFragment.class);
        assertTrue(openedPage().endsWith("&plan=12"));
    }

    @Test
    public void captchaAfterRepeatedFailures() throws Exception {
        start();
        // Three failed logins in a row, each dismissed back to the login screen, make the next
        // attempt ask for a captcha even with the right password.
        for (int i = 0; i < 3; i++) {
            login("demo@example.com", "wrong");
            waitForScreen(MessageFragment.class);
            click(R.id.navigation_button);
            waitForScreen(LoginFragment.class);
        }
        login("demo@example.com", "Demo1234!");
        waitForScreen(CaptchaFragment.class);
        type(R.id.answer, "99");
        click(R.id.navigation_btn_next);
        // A wrong answer keeps the captcha screen and shows its error view, so the wait checks
        // that view rather than a screen change.
        waitFor(() -> current() instanceof CaptchaFragment && view(R.id.error).isShown());
        assertEquals("The answer was not right.", text(R.id.error));

        // The question is read as three space-separated tokens, a number, an operator and a
        // number, and the answer is the sum of the first and third; for example, "3 + 4" gives 7.
        String[] question = text(R.id.captcha_text).split(" ");
        type(R.id.answer, String.valueOf(Integer.parseInt(question[0]) + Integer.parseInt(question[2])));
        click(R.id.navigation_btn_next);
        waitForScreen(ConnectionFragment.class);
    }

    @Test
    public void logoutClosesSessionAndExitFinishes() throws Exception {
        LogicCoreActivity activity = start();
        login("demo@example.com", "Demo1234!");
        waitForScreen(ConnectionFragment.class);
        // The session id stored at login is the one the server tracks; after sign-out the server
        // no longer has it.
        String session = prefs().getString("sessionid", "");
        assertTrue(server.hasSession(session));
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        waitForScreen(LoginFragment.class);
        assertFalse(server.hasSession(session));
        // With a default of true, this passes only if false is stored, not if the key is simply
        // removed.
        assertFalse(prefs().getBoolean("logged_in_key", true));

        // With no tunnel running, Exit finishes the activity at once; the connected case in
        // ConnectionTest asks first.
        shadowOf(activity).clickMenuItem(R.id.exit);
        assertTrue(activity.isFinishing());
    }
}
