/*
 * Runs the client's account flow and its link to the VPN service from one activity. User steps and
 * server replies both go through handleAction, whose numeric codes either show a screen (null
 * params) or send a request through sendRequest. Every reply returns to done, which parses the
 * CRLF key=value body, updates the shared settings in BigHolder and preferences, and picks the
 * next action or screen. At start the activity first asks the running service for its saved state;
 * a VPNSTATUS broadcast or a 5 s timer, whichever wins under timerLock, then chooses between
 * replaying the service's session and a fresh login. Credentials, session ids and the
 * pending-request stack are fields shared by all these paths, and getUsername and getPassword
 * reload the credential fields from preferences on every call.
 */
package com.rennono.astrillvpn;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.UiModeManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import com.rennono.astrillvpn.adapters.CountryPrefixesAdapter;
import com.rennono.astrillvpn.core.data.CrossProcessStateStore;
import com.rennono.astrillvpn.dialogs.BatteryDialog;
import com.rennono.astrillvpn.dialogs.ForceUpgradeDialog;
import com.rennono.astrillvpn.dialogs.HelpDialog;
import com.rennono.astrillvpn.dialogs.NotificationDialog;
import com.rennono.astrillvpn.dialogs.OpenwebOptionsDialog;
import com.rennono.astrillvpn.dialogs.RateAppDialog;
import com.rennono.astrillvpn.dialogs.UpgradeDialog;
import com.rennono.astrillvpn.dialogs.UpgradeTrialDialog;
import com.rennono.astrillvpn.dialogs.VpnOptionsDialog;
import com.rennono.astrillvpn.dialogs.WebSettingsDialog;
import com.rennono.astrillvpn.fragments.AccountExpiredFragment;
import com.rennono.astrillvpn.fragments.AppFilterFragment;
import com.rennono.astrillvpn.fragments.CaptchaFragment;
import com.rennono.astrillvpn.fragments.ChangePasswordFragment;
import com.rennono.astrillvpn.fragments.ConnectionFragment;
import com.rennono.astrillvpn.fragments.ForgotPasswordFragment;
import com.rennono.astrillvpn.fragments.InviteFriendsFragment;
import com.rennono.astrillvpn.fragments.LanguageFragment;
import com.rennono.astrillvpn.fragments.LogFragment;
import com.rennono.astrillvpn.fragments.LoginFragment;
import com.rennono.astrillvpn.fragments.MessageFragment;
import com.rennono.astrillvpn.fragments.PhoneFragment;
import com.rennono.astrillvpn.fragments.RegisterAccountFragment;
import com.rennono.astrillvpn.fragments.SelectPlanFragment;
import com.rennono.astrillvpn.fragments.SmsFragment;
import com.rennono.astrillvpn.fragments.SplashFragment;
import com.rennono.astrillvpn.holders.BigHolder;
import com.rennono.astrillvpn.holders.CntrFltHolder;
import com.rennono.astrillvpn.holders.WulHolder;
import com.rennono.astrillvpn.utils.VpnHelper;
import com.rennono.openvpn.core.VpnStatus;
import com.rennono.vpnservices.constants.ServerApiConst;
import com.rennono.vpnservices.net.ConnectionHelper;
import com.rennono.vpnservices.net.Response;
import com.rennono.vpnservices.net.RestPostTask;
import com.rennono.vpnservices.net.ServerApiHelper;
import com.rennono.vpnservices.safetask.AbstractSafeAsyncTask;

/**
 * Implements AbstractSafeAsyncTask.IHandler so that each RestPostTask started here hands its reply
 * to done on this instance.
 */
public class LogicCoreActivity extends MainActivity implements AbstractSafeAsyncTask.IHandler {

    /**
     * Static flag that is true between onPause and onResume; the dialog helpers check it so that
     * no DialogFragment is committed while the activity is out of the foreground.
     */
    public static boolean paused;
    /**
     * Raised when a login reply names a newer version; it stays set for the process and unhides
     * the Upgrade menu item.
     */
    public static boolean upgradeAvailable;
    /**
     * Set once in onCreate for television UI mode and never cleared; it blocks web pages, account
     * notifications and some menu items.
     */
    public static boolean isTelevision;

    /**
     * Obtained through ViewModelProvider in onCreate, so it is null before that.
     */
    public MainViewModel viewModel;

    /**
     * Working copies of the credentials. The login paths assign them from typed input, but
     * getUsername, getPassword, computeAuthHash and several reply branches overwrite them from
     * preferences, so after those calls they hold the stored values.
     */
    public String username;
    public String password;
    /**
     * Kept between a forgot-password or create-user request and a possible captcha retry (action
     * 1024), which resends them with the captcha answer.
     */
    public String accountKey;
    public String accountSecret;

    /**
     * Taken from a successful login reply and sent by logout, the DNS probe submit and the debug
     * info request, so they are null before the first successful login.
     */
    public String sessionId;
    public String userId;

    /**
     * Both URLs are loaded lazily from preferences by buildAutologinUrl and getSiteBaseUrl, and
     * any reply that carries the matching key replaces and persists them.
     */
    public String autologinUrl;
    public String siteBaseUrl;
    /**
     * True only while the login reply replayed from the service's saved state is handled; it keeps
     * done from showing the upgrade dialog and the invoice and expiry notifications on that path.
     * autoLogin resets it to false.
     */
    public boolean suppressDialogs;

    /**
     * Holds one entry per request made through sendRequest while the splash screen is not current.
     * done pops one entry per reply and hides the progress indicator once the stack is empty.
     */
    public Stack pendingRequests = new Stack<>();

    /**
     * Index into the alternative API hosts, passed to every RestPostTask. altHostInitialized makes
     * the first failed login read the last working index from preferences, and each later failure
     * advance it.
     */
    public int altHostIndex = 0;
    public boolean altHostInitialized = false;
    public boolean trialNoticeShown = false;

    public VpnHelper helper;
    /**
     * Non-null while a state reply from the service is still awaited. startLoginTimeout sets it;
     * the timeout task, the VPNSTATUS broadcast and onDestroy each clear it under timerLock, and
     * whichever runs first makes the others do nothing.
     */
    public volatile Timer connectTimer = null;

    /**
     * Source of the 16 random bytes behind each nonce in generateNonce.
     */
    public SecureRandom random = new SecureRandom();

    public boolean permissionGranted = false;
    /**
     * Registered as a field initialiser because AndroidX requires registerForActivityResult to be
     * called before the activity is started; the callback sets permissionGranted whatever the user
     * chose.
     */
    public ActivityResultLauncher<String> notificationPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> { permissionGranted = true; });

    /**
     * Guards connectTimer so that the timeout task and the state broadcast never both act on the
     * same wait.
     */
    public final Object timerLock = new Object();
    /**
     * Set in onCreate and never cleared, so getInstance returns the most recently created
     * activity, or null before the first onCreate.
     */
    public static LogicCoreActivity instance;

    public static LogicCoreActivity getInstance() {
        return instance;
    }

    /**
     * Fires 5 s after startLoginTimeout if the service has sent no VPNSTATUS broadcast. The work
     * is posted to the UI thread, and a null connectTimer there means the broadcast already
     * handled the wait, so the task returns without logging in a second time.
     */
    public class ConnectTimeoutTask extends TimerTask {
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {
                    synchronized (timerLock) {
                        if (connectTimer == null) {
                            return;
                        }
                        connectTimer.cancel();
                        connectTimer = null;
                        // Falls back to a normal login from stored credentials, with the progress
                        // indicator shown.
                        autoLogin(true);
                    }
                }
            });
        }
    }

    /**
     * Resolves a '|'-separated host list off the UI thread and submits the result. Example: hosts
     * "a|b", where a resolves to A1 and A2 and b fails, gives "a:A1;A2|b:".
     */
    public class DnsProbeTask implements Runnable {
        public String[] hosts;
        public String result;

        public DnsProbeTask(String hosts) {
            // split takes a regular expression, so the bar must be escaped.
            this.hosts = hosts.split("\\|");
            this.result = "";
        }

        public void run() {
            for (String host : hosts) {
                result += host + ':';
                try {
                    InetAddress[] addresses;
                    addresses = InetAddress.getAllByName(host);
                    for (InetAddress ia : addresses) {
                        result += ia.getHostAddress() + ';';
                    }
                    // Drops the ';' after the last address. An unknown host throws before this, so
                    // its entry stays as just "host:".
                    result = result.substring(0, result.length() - 1);
                } catch (UnknownHostException e) {
                }
                result += '|';
            }
            
            if (result.length() > 0) {
                // Drops the '|' appended after the last host.
                result = result.substring(0, result.length() - 1);
            }
            
            // Posted to the UI thread, where executeRequest starts the RestPostTask;
            // executeRequest leaves the pending stack and progress indicator alone, so the probe
            // stays invisible to the user.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    executeRequest(ServerApiConst.AOSDNSPROBESUBMIT_ID, ServerApiHelper.getInstance(getContext()).getDnsProbeParams(userId, sessionId, result));
                }
            });
        }
    }

    /**
     * Both error helpers end in showDialog with no return target, so the message fragment does not
     * name a screen to go back to.
     */
    public void showError(int messageType, String msg) {
        showDialog(messageType, msg, null, 0);
    }

    public void showErrorWithCode(int messageType, String msg, int code) {
        showDialog(messageType, msg, null, code);
    }

    /**
     * backTo is a fragment tag; callers pass a fragment's simple class name, such as
     * ConnectionFragment's or LoginFragment's.
     */
    public void showMessageDialog(int messageType, String message, String backTo) {
        showFragment(MessageFragment.getInstance(messageType, message, backTo, null),
                MessageFragment.class.getSimpleName(), true);
    }

    public void showDialog(int messageType, String message, String backTo, int errorCode) {
        showFragment(MessageFragment.getInstance(messageType, message, backTo, null),
                MessageFragment.class.getSimpleName(), true);
    }

    /**
     * Joins the message and the detail with a blank line, and passes header as the fourth argument
     * that the other helpers leave null.
     */
    public void showDetailedDialog(int messageType, String header, String message, String type,
                                   String detailMessage) {
        showFragment(MessageFragment.getInstance(messageType, message + "\n\n" + detailMessage, null, header),
                MessageFragment.class.getSimpleName(), true);
    }

    public void showNotificationDialog(boolean closeDrawerLayout) {
        new NotificationDialog(this, closeDrawerLayout).show(fragmentManager(), "NotificationDialog");
    }

    /**
     * Skipped while paused and on televisions; when getInstance returns null, nothing is shown.
     */
    public void showRateAppDialog() {
        if (paused || isTelevision) return;
        DialogFragment dialog = RateAppDialog.getInstance(this);
        if (dialog != null) dialog.show(fragmentManager(), "RateAppDialog");
    }

    /**
     * Skipped while paused; when create returns null, nothing is shown. The upgrade dialogs below
     * follow the same pattern, except for the trial dialog, which has no paused check.
     */
    public void showForceUpgradeDialog() {
        if (paused) return;
        DialogFragment dialog = ForceUpgradeDialog.create(this);
        if (dialog != null) dialog.show(fragmentManager(), "ForceUpgradeDialog");
    }

    public void showUpgradeDialog() {
        if (paused) return;
        DialogFragment dialog = UpgradeDialog.getInstance(this);
        if (dialog != null) dialog.show(fragmentManager(), "UpgradeDialog");
    }

    public void showUpgradeTrialDialog() {
        new UpgradeTrialDialog(this).show(fragmentManager(), "UpgradeTrialDialog");
    }

    public void showBatteryDialog(boolean closeDrawerLayout) {
        new BatteryDialog(this, closeDrawerLayout).show(fragmentManager(), "BatteryDialog");
    }

    /**
     * Shown by every method here that opens a web page, when no installed activity can handle the
     * ACTION_VIEW intent.
     */
    public void showBrowserNotFound() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.browser_not_found))
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.setTitle(getString(R.string.notice));
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Confirming opens the login screen (action 2 with null params).
     */
    public void showEmailConfirmation() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handleAction(2, null);
            }
        };

        new AlertDialog.Builder(this).setMessage(getString(R.string.email_confirmation))
                .setPositiveButton("OK", dialogClickListener).show();
    }

    /**
     * Posts notification id 3 on the default-importance account channel; tapping it opens the
     * autologin page with plan "12". Skipped on televisions.
     */
    public final void showExpiryNotification(String expiry) {
        if (isTelevision) return;
        String url = buildAutologinUrl("12");
        Intent myIntent = new Intent(Intent.ACTION_VIEW);
        myIntent.setData(Uri.parse(url));

        // expiry is in Unix seconds, converted here to milliseconds; a non-numeric value throws
        // NumberFormatException to the caller.
        Date expiresAt = new Date(Long.parseLong(expiry) * 1000);
        Date today = Calendar.getInstance().getTime();
        long diff = expiresAt.getTime() - today.getTime();
        // The conversion truncates: 36 hours left shows 1 day, and less than a day shows 0.
        long daysLeft = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

        String expiring = String.format(getString(R.string.expire_days), daysLeft);

        NotificationManager mNotifyMgr =
                (NotificationManager) LogicCoreActivity.this.getSystemService(Context.NOTIFICATION_SERVICE);
        // FLAG_CANCEL_CURRENT replaces an earlier pending intent with request code 0, so a tap
        // always carries the newest URL. Android 12 and later require FLAG_IMMUTABLE or
        // FLAG_MUTABLE.
        mNotifyMgr.notify(3, new NotificationCompat.Builder(LogicCoreActivity.this, "rennono").setContentTitle(expiring)
                .setContentText(getString(R.string.expire_warning))
                .setSmallIcon(R.drawable.ic_rennono_icon_small)
                .setContentIntent(PendingIntent.getActivity(LogicCoreActivity.this, 0, myIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT))
                .setAutoCancel(true)
                .build());
    }

    /**
     * Posts notification id 2, separate from the expiry notice so that both can be shown; tapping
     * it opens the autologin page with the invoice id appended. Skipped on televisions.
     */
    public final void showUnpaidInvoiceNotification(String invoiceId, String amount) {
        if (isTelevision) return;
        String url = buildAutologinUrl(null);
        url += "&invoice_id=" + invoiceId;
        Intent myIntent = new Intent(Intent.ACTION_VIEW);
        myIntent.setData(Uri.parse(url));

        // amount is a decimal string such as "12345.67"; splitting on the escaped dot gives the
        // whole and fractional parts.
        String[] amountParts = amount.split("\\.");

        // Insert a thousands separator before the last three digits
        String sumAmount = amountParts[0];
        // At most one separator is added: "12345.67" becomes "12,345.67", "1234567" becomes
        // "1234,567", and "999" is left as it is.
        if (amountParts[0].length() > 3) {
            sumAmount = amountParts[0]
                    .substring(0, amountParts[0].length() - 3)
                    + ",";
            sumAmount += amountParts[0].substring(amountParts[0].length() - 3,
                    amountParts[0].length());
        }

        // The fractional part is appended exactly as given, with no rounding or padding.
        if (amountParts.length > 1) {
            sumAmount += '.';
            sumAmount += amountParts[1];
        }


        NotificationManager mNotifyMgr =
                (NotificationManager) LogicCoreActivity.this.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifyMgr.notify(2, new NotificationCompat.Builder(LogicCoreActivity.this, "rennono").setContentTitle(getString(R.string.unpaid_invoice))
                .setContentText(String.format(getString(R.string.click_to_pay), sumAmount)).setSmallIcon(R.drawable.ic_rennono_icon_small)
                .setContentIntent(PendingIntent.getActivity(LogicCoreActivity.this, 0, myIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT))
                .setAutoCancel(true)
                .build());
    }

    /**
     * The positive button goes to the phone-entry screen (action 32); the negative one returns to
     * the connection screen.
     */
    public void showConvertAccountDialog() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    handleAction(32, null);
                } else {
                    popToFragment(ConnectionFragment.class.getSimpleName());
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.convert_account))
                .setPositiveButton(getString(R.string.change_plan), dialogClickListener)
                .setNegativeButton(getString(R.string.cancel), dialogClickListener).show();
    }

    /**
     * The trial and VIP pages go through the autologin URL, so the site receives the username and
     * a password hash. The features page below uses the plain site base URL. All three do nothing
     * on a television.
     */
    @Override
    public void openFullTrialPage() {
        if (isTelevision) return;
        String url = buildAutologinUrl(null);
        url += "&get_full_trial=1";
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            showBrowserNotFound();
        }
    }

    @Override
    public void openVipPurchasePage() {
        if (isTelevision) return;
        String url = buildAutologinUrl(null);
        url += "&get_vip=1";
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            showBrowserNotFound();
        }
    }

    @Override
    public void openVipFeaturesPage() {
        if (isTelevision) return;
        String url = getSiteBaseUrl() + "features/vip";
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            showBrowserNotFound();
        }
    }

    /**
     * Lets helpers that take a Context, such as ServerApiHelper in the inner classes, receive this
     * activity.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Clears every notification this app has posted, including the expiry and invoice notices.
     */
    public void cancelAllNotifications() {
        NotificationManager mNotifyMgr =
                (NotificationManager) LogicCoreActivity.this.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifyMgr.cancelAll();
    }

    /**
     * Shows the no-internet error itself, so callers only have to stop on false.
     */
    public boolean checkInternetConnection() {
        if (!ConnectionHelper.isNetworkAvaible(this)) {
            showErrorWithCode(MessageFragment.TYPE_ERROR, getString(R.string.no_internet_message), 0);
            return false;
        }
        return true;
    }

    // Compares a dotted version string with the app version: -1 older, 0 equal, 1 newer
    public static int compareVersion(String other) {
        // Parts are compared as numbers, so "2.10" is newer than "2.9". A non-numeric part throws
        // NumberFormatException.
        String[] thisParts = other.split("\\.");
        String[] thatParts = ServerApiConst.APPVER_VALUE.split("\\.");
        int length = Math.min(thisParts.length, thatParts.length);
        for (int i = 0; i < length; i++) {
            int thisPart = Integer.parseInt(thisParts[i]);
            int thatPart = Integer.parseInt(thatParts[i]);
            if (thisPart < thatPart) return -1;
            else if (thisPart > thatPart) return 1;
        }
        // When one list is a prefix of the other, the longer one wins, so "2.9.1" is newer than
        // "2.9".
        if (thisParts.length < thatParts.length) return -1;
        if (thisParts.length > thatParts.length) return 1;
        return 0;
    }

    /**
     * Asks the service for its saved state by starting it with get_state; the answer comes back as
     * a VPNSTATUS broadcast handled by StatusReceiver. If startService throws, for example when
     * the platform refuses to start the service, the login runs at once instead.
     */
    public void startLoginTimeout() {
        Intent intent = new Intent(this, OpenwebVpnService.class);
        intent.putExtra("get_state", true);
        try {
            startService(intent);
            // The timer is created after the start request; both the broadcast handler and the
            // timeout task read it under timerLock.
            connectTimer = new Timer();
            connectTimer.schedule(new ConnectTimeoutTask(), 5000);
        } catch (Exception e) {
            autoLogin(true);
        }
    }

    /**
     * Hides the keyboard attached to the window that holds view.
     */
    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Dispatches user actions by power-of-two codes. With null params most codes show the matching
     * screen; with params they store the input in fields or preferences and send the request,
     * whose reply later reaches done. Codes 512 and 1024 always need params, and an unlisted code
     * does nothing.
     */
    public void handleAction(int action, Object params) {
        switch (action) {
            case 1: {
                if (params == null) {
                    showFragment(ForgotPasswordFragment.getInstance(), ForgotPasswordFragment.class.getSimpleName(), true);
                    return;
                }

                // Kept so that a captcha retry (action 1024) can resend it.
                accountKey = ((String) params);

                sendRequest(ServerApiConst.AOSFORGOTPASSWORD_ID, ServerApiHelper.getInstance(this).getForgotRequestParams(accountKey));
                break;
            }
            case 2: {
                if (params == null) {
                    showFragment(LoginFragment.getInstance(), LoginFragment.class.getSimpleName(), true);
                    return;
                }

                // params is {username, password}; any further elements are ignored here.
                String[] loginData = ((String[]) params);

                username = loginData[0];
                password = loginData[1];
                sendRequest(ServerApiConst.AOSLOGIN_ID, ServerApiHelper.getInstance(this).getLoginRequestParams(username, password));
                break;
            }
            case 4: {
                if (params == null) {
                    showFragment(RegisterAccountFragment.getInstance(), RegisterAccountFragment.class.getSimpleName(), true);
                    return;
                }
                String[] regData = ((String[]) params);

                // Kept so that a captcha retry can resend the create-user request.
                accountKey = regData[0];
                accountSecret = regData[1];

                sendRequest(ServerApiConst.AOSCREATEUSER_ID,
                        ServerApiHelper.getInstance(this).getCreateUserRequestParams(accountKey, accountSecret));
                break;
            }
            case 8: {
                if (params == null) {
                    showFragment(SelectPlanFragment.getInstance(), SelectPlanFragment.class.getSimpleName(), true);
                    return;
                }

                // plan_pos is stored as a string index into BigHolder's plan list; an index past
                // the end makes this action return quietly.
                int planPos = Integer.parseInt(preferences.getString("plan_pos", "0"));
                String planTypeString;
                String planIdString;

                try {
                    planTypeString = BigHolder.getInstance().planlist.get(planPos).verify;
                    planIdString = BigHolder.getInstance().planlist.get(planPos).planId;
                } catch (IndexOutOfBoundsException e) {
                    return;
                }

                // The plan's verify field picks the path. 0 runs plan selection and then shows the
                // login screen. 1 and 2 go to phone verification, unless the account is the free
                // Android kind choosing the "-1" plan, which first asks to convert. Any other
                // value does nothing.
                int planType = Integer.parseInt(planTypeString);

                switch (planType) {
                    case 0:
                        handlePlanSelection();
                        showFragment(LoginFragment.getInstance(), LoginFragment.class.getSimpleName(), true);
                        break;
                    case 1:
                    case 2:
                        if (BigHolder.getInstance().is_android_free &&
                                planIdString.equals("-1")) {
                            showConvertAccountDialog();
                            break;
                        }
                        handleAction(32, null);
                        break;
                }
                break;
            }
            case 16: {
                if (params == null) {
                    showFragment(AccountExpiredFragment.getInstance(), AccountExpiredFragment.class.getSimpleName(), false);
                    return;
                }
                // With params, opens the autologin page with plan "12" and then shows the login
                // screen.
                openAutologinPage("12");
                showFragment(LoginFragment.getInstance(), LoginFragment.class.getSimpleName(), false);
                break;
            }
            case 32: {
                if (params == null) {
                    showFragment(PhoneFragment.getInstance(), PhoneFragment.class.getSimpleName(), true);
                    return;
                }
                String phone = ((String) params);

                // The number is stored under a key that includes the user name, e.g. "phoneuser1"
                // for user1.
                preferences.edit().putString("phone" + getUsername(), phone).commit();

                sendRequest(ServerApiConst.AOSSENDVERIFICATIONCODE_ID,
                        ServerApiHelper.getInstance(this).getSendVeryficationCodeRequestParams(getUsername(), getPassword(), phone));
                break;
            }
            case 64: {
                if (params == null) {
                    showFragment(SmsFragment.getInstance(), SmsFragment.class.getSimpleName(), true);
                    return;
                }

                String code = ((String) params);
                // plan_id falls back to "" when no plan has been saved.
                String planId = preferences.getString("plan_id", "");

                sendRequest(ServerApiConst.AOSVERIFYCODE_ID,
                        ServerApiHelper.getInstance(this).getVerifyCodeRequestParams(getUsername(), getPassword(), code, planId));
                break;
            }
            case 128: {
                if (params == null) {
                    // Without params this is the normal landing screen after a login; with params
                    // it sends the same verify-code request as action 64.
                    showFragment(ConnectionFragment.getInstance(), ConnectionFragment.class.getSimpleName(), true);
                    return;
                }
                String code = ((String) params);
                String planId = preferences.getString("plan_id", "");
                sendRequest(ServerApiConst.AOSVERIFYCODE_ID,
                        ServerApiHelper.getInstance(this).getVerifyCodeRequestParams(getUsername(), getPassword(), code, planId));
                break;
            }
            case 256: {
                if (params == null) {
                    showFragment(InviteFriendsFragment.getInstance(), InviteFriendsFragment.class.getSimpleName(), true);
                    return;
                }

                String[] friends = ((String[]) params);

                // Sends one request per address; each pushes its own pending entry, so the
                // progress indicator stays until every reply has arrived.
                for (int i = 0; i < friends.length; i++) {
                    sendRequest(ServerApiConst.AOSINVITEFRIEND_ID, ServerApiHelper.getInstance(this).getInviteFriendsRequestParams(getUsername(), getPassword(), "Friend", friends[i]));
                }
                break;
            }
            case 512: {
                // params must hold at least two passwords; getUsername reloads the stored user
                // name for the request.
                String[] passwords = ((String[]) params);
                sendRequest(ServerApiConst.AOSPASSWORDCHG_ID,
                        ServerApiHelper.getInstance(this).getPasswordChangeRequestParams(getUsername(), passwords[0], passwords[1]));
                break;
            }
            case 1024: {
                String[] captchaData = ((String[]) params);
                // Element 3 holds the id of the request that asked for the captcha. The whole
                // array goes to the params builder, together with the remembered username/password
                // or accountKey/accountSecret. Any other id is dropped without a request.
                int type = Integer.parseInt(captchaData[3]);
                if (type == ServerApiConst.AOSLOGIN_ID) {
                    sendRequest(ServerApiConst.AOSLOGIN_ID,
                            ServerApiHelper.getInstance(this).getLoginRequestParams(username, password, captchaData));
                } else if (type == ServerApiConst.AOSFORGOTPASSWORD_ID) {
                    sendRequest(ServerApiConst.AOSFORGOTPASSWORD_ID,
                            ServerApiHelper.getInstance(this).getForgotRequestParams(accountKey, captchaData));
                } else if (type == ServerApiConst.AOSCREATEUSER_ID) {
                    sendRequest(ServerApiConst.AOSCREATEUSER_ID,
                            ServerApiHelper.getInstance(this).getCreateUserRequestParams(accountKey, accountSecret, captchaData));
                }
                break;
            }
        }
    }

    /**
     * Logs in with the stored credentials only when the last login succeeded and "remember" is on
     * (default true); otherwise it shows the login screen. suppressDialogs is reset so that this
     * login's reply may show upgrade and billing notices. showConnect only adds an explicit
     * showProgress, since sendRequest already shows progress unless the splash screen is current.
     */
    public void autoLogin(boolean showConnect) {
        boolean logged_in = preferences.getBoolean("logged_in_key", false);
        boolean remember = preferences.getBoolean("remember", true);
        suppressDialogs = false;
        if (logged_in && remember) {
            username = preferences.getString("username", "");
            password = preferences.getString("password", "");
            sendRequest(ServerApiConst.AOSLOGIN_ID, ServerApiHelper.getInstance(this).getLoginRequestParams(username, password));
            if (showConnect) {
                showProgress();
            }
        } else {
            handleAction(2, null);
        }
    }

    /**
     * Name lookups block, so they run on a new thread; DnsProbeTask describes the result format.
     */
    public final void startDnsProbe(String domains) {
        new Thread(new DnsProbeTask(domains)).start();
    }

    public MainViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Returns the lowercase hex MD5 of the stored password, the nonce and a fixed suffix string,
     * fed in that order; the 16 digest bytes give 32 characters. It reloads the password field
     * from preferences first and returns null only if MD5 is unavailable. getBytes uses the
     * platform default charset, which is UTF-8 on Android.
     */
    public String computeAuthHash(String nonce) {
        password = preferences.getString("password", "");
        String hash = "";
        MessageDigest digester = null;
        try {
            digester = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }

        digester.update(password.getBytes());
        digester.update(nonce.getBytes());
        digester.update("YOUR_SALT_HERE".getBytes());
        byte[] digest = digester.digest();
        // & 0xFF turns the signed byte into 0..255, so %02x prints exactly two digits: byte -1
        // prints as "ff" and 10 as "0a".
        for (int i = 0; i < 16; ++i) {
            hash += String.format("%02x", digest[i] & 0xFF);
        }

        return hash;
    }

    /**
     * Returns 32 lowercase hex characters from 16 SecureRandom bytes; buildAutologinUrl draws a
     * fresh one for each link.
     */
    public String generateNonce() {
        byte[] buffer = new byte[16];
        random.nextBytes(buffer);
        String nonce = "";
        for (int i = 0; i < 16; ++i) {
            nonce += String.format("%02x", buffer[i] & 0xFF);
        }

        return nonce;
    }

    /**
     * Cached after the first read; a reply that carries site_base_url replaces the cache directly
     * in done.
     */
    public final String getSiteBaseUrl() {
        if (siteBaseUrl == null) {
            siteBaseUrl = preferences.getString("site_base_url", "https://site.example/");
        }

        return siteBaseUrl;
    }

    /**
     * Phones are held in portrait after every configuration change; tablets keep whatever
     * orientation the system chooses.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Callback for every RestPostTask started by sendRequest or executeRequest. It first balances
     * the pending stack, treats a null reply as a connection failure, and otherwise parses the
     * body into a map, saves the URLs that any reply may carry, and branches on the request id.
     * Any exception inside is printed and swallowed, so a malformed reply leaves the screen as it
     * was.
     */
    @Override
    public void done(int cameFrom, Object responseObj) {
        try {
            // Entries are not matched against cameFrom; only their count matters for the progress
            // indicator.
            if (pendingRequests.size() > 0) {
                pendingRequests.pop();
            }

            if (pendingRequests.size() == 0) {
                hideProgress();
            }
            if (responseObj == null) {
                // When OpenwebVpnService.forceLogin is set, a failed reply goes straight to the
                // login screen with no host rotation.
                if (OpenwebVpnService.forceLogin) {
                    showFragment(LoginFragment.getInstance(), LoginFragment.class.getSimpleName(), true);
                    return;
                }

                // Rotate through the alternative API hosts and retry the login
                if (ServerApiConst.api_host == ServerApiConst.RENNONO_SERVER_HOST_VALUE) {
                    // Example with three alternative hosts: the first failure reads the saved
                    // index (default 1) and resets 4 or more to 1, and each later failure advances
                    // it, wrapping from 4 to 0, so indexes run 1, 2, 3, 0, 1. The retry is always
                    // a login, whatever request failed, and it runs only while api_host is the
                    // built-in host constant itself (a reference comparison).
                    if (!altHostInitialized) {
                        altHostInitialized = true;
                        altHostIndex = preferences.getInt("alt_host", 1);
                        if (altHostIndex >= ServerApiConst.RENNONO_SERVER_ALT_HOST.length + 1) {
                            altHostIndex = 1;
                        }
                    } else {
                        altHostIndex++;
                        if (altHostIndex == ServerApiConst.RENNONO_SERVER_ALT_HOST.length + 1) {
                            altHostIndex = 0;
                        }
                    }
                    sendRequest(ServerApiConst.AOSLOGIN_ID, ServerApiHelper.getInstance(this).getLoginRequestParams(username, password));
                    return;
                } else {
                    // With a host taken from the api_url preference there is no rotation; the user
                    // sees a service-unavailable error.
                    showError(MessageFragment.TYPE_ERROR, getString(R.string.service_unavailable));
                }
                return;
            }

            String responseString = responseObj.toString();
            // The body has one key=value per CRLF-separated line. Only the first '=' splits, so
            // "a=b=c" maps a to "b=c"; lines without '=' are skipped, and a repeated key keeps its
            // last value.
            String[] rows = responseString.split("\r\n");

            Map<String, String> map = new HashMap<String, String>();

            for (int i = 0; i < rows.length; i++) {
                String[] row = rows[i].split("=", 2);
                if (row.length != 2) continue;
                map.put(row[0], row[1]);
            }

            // Read from any reply, not just logins, and persisted so that buildAutologinUrl and
            // getSiteBaseUrl use the newest value after a restart.
            if (map.containsKey("autologin_url")) {
                autologinUrl = map.get("autologin_url");
                preferences.edit().putString("autologin_url", autologinUrl).commit();
            }

            if (map.containsKey("site_base_url")) {
                siteBaseUrl = map.get("site_base_url");
                preferences.edit().putString("site_base_url", siteBaseUrl).commit();
            }

            switch (cameFrom) {
                case ServerApiConst.AOSLOGIN_ID: {
                    if (Response.isSuccess(responseObj)) {
                        // These become the session that logout, the DNS probe and the debug info
                        // request send.
                        sessionId = map.get("sessionid");
                        userId = map.get("userid");

                        if (map.containsKey("compat")) {
                            preferences.edit().putBoolean("compat", map.get("compat").equals("1")).commit();
                        }
                        // Stored with a "!" prefix. It is written before the api_urls check, so
                        // when the same reply brings a changed api_urls list, the remove("aa")
                        // below deletes it again.
                        if (map.containsKey("aa")) {
                            preferences.edit().putString("aa", "!" + map.get("aa")).commit();
                        }
                        if (map.containsKey("api_urls") && !preferences.getString("api_urls", "").equals(map.get("api_urls"))) {
                            preferences.edit().putString("api_urls", map.get("api_urls")).remove("aa").commit();
                        }
                        // Saving altHostIndex makes the next rotation start from the host that
                        // last worked.
                        preferences.edit().putBoolean("logged_in_key", true).putInt("alt_host", altHostIndex).putString("sessionid", sessionId).commit();
                        preferences.edit().putString("appcrashed", "0").commit();
                        // Settings parsing has its own try: an exception here, such as a
                        // non-numeric ssttl, skips the rest of the block including the
                        // commonname/profile save, but the connection screen is still shown
                        // afterwards.
                        try {
                            sessionCache.clear();
                            BigHolder settings = BigHolder.getInstance();
                            if (map.containsKey("programs_remove")) {
                                settings.removePrograms(this, map.get("programs_remove"));
                            }
                            settings.parse(this, responseObj.toString());
                            settings.sessionid = sessionId;
                            settings.expiry = map.get("expiry");
                            if (map.containsKey("wulenabled") &&
                                    map.get("wulenabled").equals("1")) {
                                settings.wulEnabled = true;
                            } else {
                                settings.wulEnabled = false;
                            }

                            // The wul and country-filter caches follow the same rule. A list in
                            // the reply is saved with its version; with no list, the cache is
                            // cleared unless the reply's version equals the cached ver, so a
                            // matching "wulver" alone keeps the existing list.
                            WulHolder wul = WulHolder.getInstance(this);
                            if (map.containsKey("wul")) {
                                wul.save(
                                        map.get("wul"),
                                        map.get("wulver")
                                );
                            } else if (!map.containsKey("wulver") || !map.get("wulver").equals(wul.ver)) {
                                wul.clear();
                            }

                            CntrFltHolder countryFilter = CntrFltHolder.getInstance(this);
                            if (map.containsKey("cntrfltlst")) {
                                countryFilter.save(
                                        map.get("cntrfltlst"),
                                        map.get("cntrfltver")
                                );
                            } else if (!map.containsKey("cntrfltver") || !map.get("cntrfltver").equals(countryFilter.ver)) {
                                countryFilter.clear();
                            }

                            // A message is taken at most once per messageid: the id is saved only
                            // when the message text is present, and the URL and button text are
                            // read only for a new id.
                            if (map.containsKey("messageid") && !map.get("messageid").equals(preferences.getString("messageid", ""))) {
                                Log.i("vpnclient", "msg " + map.get("messageid"));
                                if (map.containsKey("message")) {
                                    settings.info_message = map.get("message");
                                    preferences.edit().putString("messageid", map.get("messageid")).commit();
                                }
                                if (map.containsKey("messageurl")) {
                                    settings.messageUrl = map.get("messageurl");
                                }
                                if (map.containsKey("messageurlbuttontext")) {
                                    settings.messageUrlButtonText = map.get("messageurlbuttontext");
                                }
                            }
                            // Each flag is true only for the exact value "1" and false when the
                            // key is missing, so every login resets flags that the server no
                            // longer sends.
                            settings.hide_extend = map.containsKey("hide_extend") &&
                                    map.get("hide_extend").equals("1");
                            settings.is_vip = map.containsKey("is_vip") &&
                                    map.get("is_vip").equals("1");
                            settings.show_vip_info = map.containsKey("show_vip_info") &&
                                    map.get("show_vip_info").equals("1");
                            settings.is_android_free = map.containsKey("is_android_free") &&
                                    map.get("is_android_free").equals("1");
                            settings.show_android_free_info = map.containsKey("show_android_free_info") &&
                                    map.get("show_android_free_info").equals("1");

                            // Runs only once the icon views exist. Free-Android info takes
                            // precedence; otherwise, with show_vip_info, exactly one of the VIP
                            // and VIP-info icons is shown depending on is_vip, and without either
                            // flag all three are hidden.
                            if (vipIcon != null) {
                                if (settings.show_android_free_info && settings.is_android_free) {
                                    vipIcon.setVisibility(View.GONE);
                                    vipInfoIcon.setVisibility(View.GONE);
                                    androidFreeIcon.setVisibility(View.VISIBLE);
                                } else if (settings.show_vip_info) {
                                    vipIcon.setVisibility(settings.is_vip ? View.VISIBLE : View.GONE);
                                    vipInfoIcon.setVisibility(settings.is_vip ? View.GONE : View.VISIBLE);
                                    androidFreeIcon.setVisibility(View.GONE);
                                } else {
                                    vipIcon.setVisibility(View.GONE);
                                    vipInfoIcon.setVisibility(View.GONE);
                                    androidFreeIcon.setVisibility(View.GONE);
                                }
                            }
                            settings.can_rate_app = map.containsKey("can_rate_app") &&
                                    map.get("can_rate_app").equals("1");
                            settings.show_fb_icon = map.containsKey("show_fb_icon") &&
                                    map.get("show_fb_icon").equals("1");
                            settings.show_tw_icon = map.containsKey("show_twitter_icon") &&
                                    map.get("show_twitter_icon").equals("1");
                            settings.show_blog_icon = map.containsKey("show_blog_icon") &&
                                    map.get("show_blog_icon").equals("1");
                            settings.can_invite_friend = map.containsKey("can_invite_friend") &&
                                    map.get("can_invite_friend").equals("1");
                            settings.excludeAllPrivateRanges = map.containsKey("exclude_all_private_ranges") &&
                                    map.get("exclude_all_private_ranges").equals("1");
                            settings.smart = map.containsKey("smart") && map.get("smart").equals("1");

                            if (map.containsKey("rate_app_google_play_url")) {
                                settings.rate_app_url = map.get("rate_app_google_play_url");
                            }

                            if (map.containsKey("fb_icon_url"))
                                settings.fb_icon_url = map.get("fb_icon_url");

                            if (map.containsKey("twitter_icon_url"))
                                settings.tw_icon_url = map.get("twitter_icon_url");

                            if (map.containsKey("blog_icon_url"))
                                settings.blog_icon_url = map.get("blog_icon_url");

                            // Whenever the server names a single protocol, it also overwrites the
                            // stored vpn_type choice.
                            if (map.containsKey("single_protocol_only")) {
                                settings.single_proto = map.get("single_protocol_only");
                                preferences.edit().putString("vpn_type", settings.single_proto).commit();
                            }

                            if (map.containsKey("latest_version")) {
                                // A result above 0 means the server's latest_version is newer than
                                // this app's version.
                                if (compareVersion(map.get("latest_version")) > 0) {
                                    if (map.containsKey("latest_version_link"))
                                        settings.latest_version_link = map.get("latest_version_link");

                                    upgradeAvailable = true;

                                    if (!suppressDialogs) {
                                        showUpgradeDialog();
                                    }
                                }
                            }

                            // Billing and expiry notices are skipped for the replayed service
                            // login (suppressDialogs).
                            if (!suppressDialogs && map.containsKey("unpaid_invoice_id")) {
                                showUnpaidInvoiceNotification(
                                        map.get("unpaid_invoice_id"),
                                        map.get("unpaid_invoice_amount")
                                );

                            }

                            if (!suppressDialogs && map.containsKey("expiration_warning_show") &&
                                    map.get("expiration_warning_show").equals("1")) {
                                showExpiryNotification(map.get("expiry"));
                            }

                            // The probe needs both dns_probe equal to "1" and a dns_domains list.
                            if (map.containsKey("dns_probe") &&
                                    map.get("dns_probe").equals("1") &&
                                    map.containsKey("dns_domains")) {
                                startDnsProbe(map.get("dns_domains"));
                            }

                            if (map.containsKey("send_debug_info") && map.get("send_debug_info").equals("1")) {
                                sendDebugInfo();
                            }

                            if (map.containsKey("user_ip")) {
                                settings.user_ip = map.get("user_ip");
                            }

                            if (map.containsKey("force_default_proto")) {
                                settings.forceDefaultProto = map.get("force_default_proto");
                            }

                            if (map.containsKey("ssttl")) {
                                // parseInt throws on a non-numeric value, which ends this block
                                // through the catch below.
                                settings.ssTtl = Integer.parseInt(map.get("ssttl"));
                            }

                            if (map.containsKey("ssmax")) {
                                settings.ssMax = Integer.parseInt(map.get("ssmax"));
                            }

                            // apply() saves asynchronously, unlike the commit() calls above.
                            preferences.edit().putString("commonname", settings.getCommonName())
                                    .putString("profile", settings.profile)
                                    .apply();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Reached even when settings parsing threw: every successful login ends on
                        // the connection screen.
                        handleAction(128, null);
                    } else {
                        // A failed login clears logged_in_key, so the next start shows the login
                        // screen instead of logging in automatically.
                        preferences.edit().putBoolean("logged_in_key", false).commit();
                        // force_app_update shows only the force-upgrade dialog, skipping the login
                        // screen and the error handling.
                        if (map.containsKey("force_app_update")
                                && map.get("force_app_update").equals("1")) {
                            showForceUpgradeDialog();
                            break;
                        }
                        showFragment(LoginFragment.getInstance(), LoginFragment.class.getSimpleName(), true);
                        // The error code picks the follow-up. Expiry codes show the expired
                        // screen, no-plan codes fetch plans (whose reply opens plan selection),
                        // and CHANGE_PASSWORD_ID opens the change-password screen with the
                        // server's text. 151 shows the upgrade-trial dialog, and 880 and 881 show
                        // a captcha, with 881 also passing the server's error text.
                        int errorCode = Response.getErrorCode(responseObj);
                        switch (errorCode) {
                            case ServerApiConst.INVALID_USERNAME_OR_PASSWORD_ERROR_ID:
                            case ServerApiConst.CERTIFICATE_ERROR_ID:
                                showErrorWithCode(MessageFragment.TYPE_ERROR, Response.getError(responseObj), Response.getErrorCode(responseObj));
                                break;
                            case 151:
                                showUpgradeTrialDialog();
                                break;
                            case ServerApiConst.FULL_ACCOUNT_EXPIRED_ERROR_ID:
                            case ServerApiConst.TRIAL_ACCOUNT_EXPIRED_ERROR_ID:
                            case ServerApiConst.EX_FULL_ACCOUNT_EXPIRED_ERROR_ID:
                            case ServerApiConst.TRIAL_RUN_OUT_ERROR_ID:
                            case ServerApiConst.EX_TRIAL_ACCOUNT_EXPIRED_ERROR_ID:
                                showFragment(AccountExpiredFragment.getInstance(Response.getError(responseObj)),
                                        AccountExpiredFragment.class.getSimpleName(), false);
                                break;
                            case ServerApiConst.ACCOUNT_HAS_NO_PLAN_ERROR_ID:
                            case ServerApiConst.EX_ACCOUNT_HAS_NO_PLAN_ERROR_ID:
                                sendRequest(ServerApiConst.AOSGETPLANS_ID, ServerApiHelper.getInstance(this).getGetPlansRequestParams(username, password));
                                break;
                            case ServerApiConst.CHANGE_PASSWORD_ID:
                                showFragment(ChangePasswordFragment.getInstance(), ChangePasswordFragment.class.getSimpleName(), false);
                                showMessageDialog(MessageFragment.TYPE_INFO, Response.getError(responseObj), ChangePasswordFragment.class.getSimpleName());
                                break;
                            case 880:
                                // The captcha fragment receives the _captcha, timestamp and hash
                                // values from the reply, plus the id to retry, which comes back as
                                // element 3 of action 1024's params.
                                showFragment(CaptchaFragment.newInstance(ServerApiConst.AOSLOGIN_ID,
                                                map.get("_captcha"),
                                                map.get("_captcha_timestamp"),
                                                map.get("_captcha_hash"),
                                                null),
                                        CaptchaFragment.class.getSimpleName(), false);
                                break;
                            case 881:
                                showFragment(CaptchaFragment.newInstance(ServerApiConst.AOSLOGIN_ID,
                                                map.get("_captcha"),
                                                map.get("_captcha_timestamp"),
                                                map.get("_captcha_hash"),
                                                Response.getError(responseObj)),
                                        CaptchaFragment.class.getSimpleName(), false);
                                break;
                            default:
                                showErrorWithCode(MessageFragment.TYPE_ERROR, Response.getError(responseObj), Response.getErrorCode(responseObj));
                                break;
                        }
                    }
                    break;
                }
                case ServerApiConst.AOSINVITEFRIEND_ID: {
                    if (Response.isSuccess(responseObj)) {
                        showMessageDialog(
                                MessageFragment.TYPE_INFO,
                                Response.getMessage(responseObj),
                                ConnectionFragment.class.getSimpleName()
                        );
                    } else {
                        showErrorWithCode(MessageFragment.TYPE_ERROR, Response.getError(responseObj), Response.getErrorCode(responseObj));
                    }
                    break;
                }
                case ServerApiConst.AOSSETTRIAL_ID: {
                    // Success also needs the status "ok"; the stored credentials then log in
                    // again.
                    if (Response.isSuccess(responseObj) && Response.getStatus(responseObj).equals("ok")) {
                        handleAction(2, new String[]{getUsername(), getPassword()});
                    } else {
                        showErrorWithCode(MessageFragment.TYPE_ERROR, Response.getMessage(responseObj), Response.getErrorCode(responseObj));
                    }
                    break;
                }
                case ServerApiConst.AOSFORGOTPASSWORD_ID: {
                    if (Response.isSuccess(responseObj)) {
                        showMessageDialog(MessageFragment.TYPE_INFO, getString(R.string.operation_succesful),
                                LoginFragment.class.getSimpleName());
                        break;
                    }
                    // Same captcha handling as login, but with the forgot-password id, so the
                    // retry resends accountKey.
                    int errorCode = Response.getErrorCode(responseObj);
                    if (errorCode == 880) {
                        showFragment(CaptchaFragment.newInstance(ServerApiConst.AOSFORGOTPASSWORD_ID,
                                        map.get("_captcha"),
                                        map.get("_captcha_timestamp"),
                                        map.get("_captcha_hash"),
                                        null),
                                CaptchaFragment.class.getSimpleName(), false);
                        break;
                    }
                    if (errorCode == 881) {
                        showFragment(CaptchaFragment.newInstance(ServerApiConst.AOSFORGOTPASSWORD_ID,
                                        map.get("_captcha"),
                                        map.get("_captcha_timestamp"),
                                        map.get("_captcha_hash"),
                                        Response.getError(responseObj)),
                                CaptchaFragment.class.getSimpleName(), false);
                        break;
                    }
                    showErrorWithCode(MessageFragment.TYPE_ERROR, Response.getError(responseObj), Response.getErrorCode(responseObj));
                    break;
                }
                case ServerApiConst.AOSCREATEUSER_ID: {
                    if (Response.isSuccess(responseObj)) {
                        // Success shows the email-confirmation notice, whose OK button opens the
                        // login screen.
                        showEmailConfirmation();
                    } else {
                        int errorCode = Response.getErrorCode(responseObj);
                        switch (errorCode) {
                            case 880:
                                showFragment(CaptchaFragment.newInstance(ServerApiConst.AOSCREATEUSER_ID,
                                                map.get("_captcha"),
                                                map.get("_captcha_timestamp"),
                                                map.get("_captcha_hash"),
                                                null),
                                        CaptchaFragment.class.getSimpleName(), false);
                                break;
                            case 881:
                                showFragment(CaptchaFragment.newInstance(ServerApiConst.AOSCREATEUSER_ID,
                                                map.get("_captcha"),
                                                map.get("_captcha_timestamp"),
                                                map.get("_captcha_hash"),
                                                Response.getError(responseObj)),
                                        CaptchaFragment.class.getSimpleName(), false);
                                break;
                            default:
                                showErrorWithCode(MessageFragment.TYPE_ERROR, Response.getError(responseObj), errorCode);
                        }
                    }
                    break;
                }
                case ServerApiConst.AOSGETPLANS_ID: {
                    if (Response.isSuccess(responseObj)) {
                        // Plans are parsed from the whole body. prefixes and current_country, when
                        // present, feed the country-code list, and then the plan screen opens.
                        BigHolder.getInstance().parsePlans(responseObj.toString());

                        if (map.containsKey("prefixes")) {
                            CountryPrefixesAdapter.parse(map.get("prefixes"),
                                    map.get("current_country"));
                        }

                        handleAction(8, null);
                    } else {
                        showDialog(MessageFragment.TYPE_ERROR,
                                Response.getError(responseObj),
                                LoginFragment.class.getSimpleName(), Response.getErrorCode(responseObj));
                    }
                    break;
                }
                case ServerApiConst.AOSSENDVERIFICATIONCODE_ID: {
                    if (Response.isSuccess(responseObj)) {
                        handleAction(64, null);
                    } else {
                        showDialog(MessageFragment.TYPE_ERROR, Response.getError(responseObj),
                                PhoneFragment.class.getSimpleName(), Response.getErrorCode(responseObj));
                    }
                    break;
                }
                case ServerApiConst.AOSVERIFYCODE_ID: {
                    if (Response.isSuccess(responseObj)) {
                        // Verification is remembered per user name, e.g. under "verifieduser1".
                        preferences.edit().putBoolean("verified" + getUsername(), true).commit();
                        handlePlanSelection();
                    } else {
                        int errorCode = Response.getErrorCode(responseObj);
                        // dialog_name is the fragment the error returns to: SMS entry for an
                        // unverified code, login for bad credentials, none otherwise. An account
                        // that is already verified is handled as a success.
                        String dialog_name = null;
                        switch (errorCode) {
                            case ServerApiConst.CODE_NOT_VERIFIED_ERROR_ID:
                                dialog_name = SmsFragment.class.getSimpleName();
                                break;
                            case ServerApiConst.INVALID_USERNAME_OR_PASSWORD_ERROR_ID:
                                dialog_name = LoginFragment.class.getSimpleName();
                                break;
                            case ServerApiConst.ACCOUNT_ALREADY_VERIFIED_ERROR_ID:
                                preferences.edit().putBoolean("verified" + getUsername(), true).commit();
                                handlePlanSelection();
                                return;
                        }

                        showDialog(MessageFragment.TYPE_ERROR, Response.getError(responseObj), dialog_name, Response.getErrorCode(responseObj));
                    }
                    break;
                }
                case ServerApiConst.AOSVERIFYPURCHASE_ID: {
                    // A reply carrying a token starts a new login with the stored credentials.
                    if (Response.hasToken(responseObj)) {
                        username = preferences.getString("username", "");
                        password = preferences.getString("password", "");

                        Response.getToken(responseObj);

                        handleAction(2, new String[]{
                                username, password, Response.getToken(responseObj)});
                    } else if (Response.isSuccess(responseObj)) {
                        showMessageDialog(
                                MessageFragment.TYPE_INFO,
                                Response.getMessage(responseObj),
                                ConnectionFragment.class.getSimpleName()
                        );
                    } else {
                        showErrorWithCode(MessageFragment.TYPE_ERROR, Response.getError(responseObj), Response.getErrorCode(responseObj));
                    }

                    break;
                }
                case ServerApiConst.AOSSETOPENVPNPORT_ID: {
                    if (Response.isSuccess(responseObj)) {
                        // Success returns to the connection screen and shows it again.
                        popToFragment(ConnectionFragment.class.getSimpleName());
                        handleAction(128, null);
                    } else if (Response.isSuccess(responseObj)) {
                        showMessageDialog(
                                MessageFragment.TYPE_INFO,
                                Response.getMessage(responseObj),
                                ConnectionFragment.class.getSimpleName()
                        );
                    } else {
                        showErrorWithCode(MessageFragment.TYPE_ERROR, Response.getError(responseObj), Response.getErrorCode(responseObj));
                    }
                    break;
                }
                case ServerApiConst.AOSLOGOUT_ID:
                    // The logout reply ends the session whatever its content.
                    finishSession();
                    break;
                case ServerApiConst.AOSPASSWORDCHG_ID: {
                    if (Response.isSuccess(responseObj)) {
                        // Clears ChangePasswordFragment's static old and pass fields before the
                        // session ends.
                        ChangePasswordFragment.old = ChangePasswordFragment.pass = "";
                        finishSession();
                    } else {
                        showFragment(ChangePasswordFragment.getInstance(),
                                ChangePasswordFragment.class.getSimpleName(), false);
                        showDialog(MessageFragment.TYPE_ERROR, Response.getError(responseObj),
                                ChangePasswordFragment.class.getSimpleName(), Response.getErrorCode(responseObj));
                    }
                    break;
                }
                case ServerApiConst.AOSVERIFYMAIL_ID: {
                    if (Response.isSuccess(responseObj)) {
                        // The verify-mail reply carries the credentials, which are saved and then
                        // used for a login.
                        username = map.get("username");
                        password = map.get("password");
                        preferences.edit().putString("username", username)
                                .putString("password", password).commit();
                        popToFragment(ConnectionFragment.class.getSimpleName());
                        handleAction(2, new String[]{username, password});
                    } else {
                        showErrorWithCode(MessageFragment.TYPE_ERROR, Response.getError(responseObj), Response.getErrorCode(responseObj));
                    }
                    break;
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the next step from the plan at plan_pos, using its id, planId and verify fields.
     * Example: planId "-1" with verify "0" requests a trial; planId "-1" or "0" with verify "1"
     * logs in again with the stored credentials; anything else opens the autologin page (plan "99"
     * when the id is "0", otherwise planId) and shows the login screen. An index past the list
     * throws IndexOutOfBoundsException to the caller.
     */
    public void handlePlanSelection() {
        int planPos = Integer.parseInt(preferences.getString("plan_pos", "0"));
        String planCode = BigHolder.getInstance().planlist.get(planPos).id;
        String paid = BigHolder.getInstance().planlist.get(planPos).planId;
        String planType = BigHolder.getInstance().planlist.get(planPos).verify;

        if (paid.equals("-1") && planType.equals("0")) {
            sendRequest(ServerApiConst.AOSSETTRIAL_ID,
                    ServerApiHelper.getInstance(this).getSetTrialRequestParams(getUsername(), getPassword(), paid));
        } else if (Integer.parseInt(paid) <= 0 && Integer.parseInt(planType) > 0) {
            username = preferences.getString("username", "");
            password = preferences.getString("password", "");
            handleAction(2, new String[]{username, password});
        } else {
            openAutologinPage("0".equals(planCode) ? "99" : paid);
            handleAction(2, null);
        }
    }

    public void sendRequest(int cameFrom, String[] params) {
        // While the splash screen is current, no pending entry is pushed and no progress is shown,
        // so start-up logins keep the splash visible.
        if (!(fragmentManager().findFragmentById(R.id.main_frame) instanceof SplashFragment)) {
            pendingRequests.add(cameFrom);
            if (!progressVisible)
                showProgress();
        }

        // checkInternetConnection shows its own error when there is no connection.
        if (checkInternetConnection()) {
            new RestPostTask(cameFrom, altHostIndex, this, requestConfig, preferences, this).execute(params);
        } else {
            // Nothing is sent, so no reply will take this entry off the pending stack.
            pendingRequests.remove(Integer.valueOf(cameFrom));
            hideProgress();
        }
    }

    /**
     * Sends without touching the pending stack or the progress indicator and without the
     * connectivity check; the DNS probe and the debug info request use it.
     */
    public void executeRequest(int cameFrom, String[] params) {
        new RestPostTask(cameFrom, altHostIndex, this, requestConfig, preferences, this).execute(params);
    }

    /**
     * Sent when a login reply has send_debug_info equal to "1".
     */
    public final void sendDebugInfo() {
        executeRequest(ServerApiConst.AOSDEBUGINFO_ID, ServerApiHelper.getInstance(getContext()).getDebugInfo(userId, sessionId));
    }

    /**
     * Handles the service and widget broadcasts in the filter that onCreate registers.
     */
    public class StatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) return;
            String action = intent.getAction();

            if ("com.rennono.astrillvpn.VPNSTATUS_LOG_MESSAGE".equals(action)) {
                // Log lines and state strings arriving by broadcast are replayed into VpnStatus in
                // this process.
                VpnStatus.logMessageOpenVPN((VpnStatus.LogLevel) intent.getSerializableExtra("level"),
                        intent.getIntExtra("ovpnlevel", 0), intent.getStringExtra("message"));

            } else if ("com.rennono.astrillvpn.VPNSTATUS_UPDATE_STATE_STRING".equals(action)) {
                // With "level", the full form including the resource id and the connection status
                // is used; otherwise only the state and the message are passed.
                if (intent.hasExtra("level")) {
                    VpnStatus.updateStateString(intent.getStringExtra("state"),
                            intent.getStringExtra("msg"),
                            intent.getIntExtra("resid", 0),
                            (VpnStatus.ConnectionStatus) intent.getSerializableExtra("level"));
                } else {
                    VpnStatus.updateStateString(intent.getStringExtra("state"),
                            intent.getStringExtra("msg"));
                }
            } else if ("com.rennono.astrillvpn.WIDGET".equals(action)) {
                String extra = intent.getStringExtra("action");
                // A widget connect only acts while the connection screen is showing.
                if ("connect".equals(extra)) {
                    Fragment fragment = fragmentManager().findFragmentById(R.id.main_frame);
                    if (fragment instanceof ConnectionFragment) {
                        ((ConnectionFragment) fragment).connect();
                    }
                }
            } else if (intent.getAction().equals("com.rennono.astrillvpn.VPNSTATUS")) {
                // The service's answer to startLoginTimeout. A null timer means the timeout has
                // already run autoLogin, so a late answer is ignored.
                synchronized (timerLock) {
                    if (connectTimer == null) {
                        return;
                    }
                    connectTimer.cancel();
                    connectTimer.purge();
                    connectTimer = null;

                    // "data" names a file holding the service's saved state; without it, or when
                    // reading fails, a normal login runs instead.
                    String filename = intent.getStringExtra("data");
                    if (filename == null) {
                        autoLogin(true);
                        return;
                    }

                    File dataFile = new File(filename);
                    DataInputStream dataFileStream = null;
                    byte[] data = null;
                    try {
                        dataFileStream = new DataInputStream(new FileInputStream(dataFile));
                        // The whole file is read at once, with its length cast to int.
                        data = new byte[(int) dataFile.length()];
                        dataFileStream.readFully(data);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Without the engine's state the session is started by a login.
                        autoLogin(true);
                        return;
                    } finally {
                        if (dataFileStream != null) {
                            try {
                                dataFileStream.close();
                            } catch (IOException e) {

                            }
                        }
                    }
                    // The stored credentials and the saved state go to loginR, and its result is
                    // fed to done as a login reply. The switch and vpnState are marked connected
                    // first, and suppressDialogs keeps the replay from showing upgrade and billing
                    // notices.
                    if (data != null) {
                        username = preferences.getString("username", "");
                        password = preferences.getString("password", "");

                        OpenwebVpnService.prepare(context);

                        String result = OpenwebVpnService.loginR(username, password, data);

                        ConnectionFragment.switcher_state = true;
                        vpnState = "CONNECTED";
                        suppressDialogs = true;

                        done(ServerApiConst.AOSLOGIN_ID, result);
                    }
                }
            }
        }
    }

    public BroadcastReceiver statusReceiver = new StatusReceiver();

    /**
     * prepareLogout runs first and notifications are cleared at once; the session ends in done
     * when the logout reply arrives.
     */
    public void logout() {
        prepareLogout();
        sendRequest(ServerApiConst.AOSLOGOUT_ID, ServerApiHelper.getInstance(this).getLogoutParams(userId, sessionId));
        cancelAllNotifications();
    }

    /**
     * Marks the state disconnected, both in memory and in the conn_state preference that a
     * restored onCreate reads, before VpnHelper is asked to stop.
     */
    @Override
    public void disconnect() {
        Log.e("Activity", "I'm try interrupt");
        ConnectionFragment.switcher_state = false;
        vpnState = null;
        preferences.edit().putBoolean("conn_state", false).commit();
        VpnHelper.getInstance(this).disconnect(this);
    }


    /**
     * Records the state, updates the connection screen when it is current and always broadcasts
     * the state to the widget; errors are shown only while the connection screen is current.
     */
    @Override
    public void onVpnStatusChanged(Object wstate, Object msg, int resid) {
        vpnState = wstate != null ? wstate.toString() : null;
        vpnStateResId = resid;
        Fragment fragment = fragmentManager().findFragmentById(R.id.main_frame);
        if (fragment instanceof ConnectionFragment) {
            ((ConnectionFragment) fragment).update(wstate, resid);
            if (wstate.equals("DISCONNECTED") &&
                    !msg.toString().isEmpty()) {
                showError(MessageFragment.TYPE_ERROR, msg.toString());
            }
            if (wstate.equals("AUTH_FAILED")) {
                // For AUTH_FAILED, 6 leading and 2 trailing characters are dropped, and then a
                // "#code:" inside is parsed when '#' and ':' both sit past index 0. Example:
                // "E#16400: text" gives code 16400 (0x4010), which has bit 0x4000 set, so
                // authErrorFlag becomes true and the message is "text" (one character after ':' is
                // skipped). Without a code, the trimmed text is shown as it is.
                String message = msg.toString();
                message = message.substring(6, message.length() - 2);
                int encodedErrorCodeStart = message.indexOf('#');
                int encodedErrorCodeEnd = message.indexOf(':');
                if (encodedErrorCodeStart > 0 && encodedErrorCodeEnd > 0) {
                    String encodedErrorCode = message.substring(encodedErrorCodeStart + 1, encodedErrorCodeEnd);
                    int errorCode = Integer.parseInt(encodedErrorCode);
                    message = message.substring(encodedErrorCodeEnd + 2, message.length());
                    authErrorFlag = (errorCode & 0x4000) == 0x4000;
                }
                showError(MessageFragment.TYPE_ERROR, message);
            }
        }

        Intent widgetIntent = new Intent(this, RennonoWidget.class);
        widgetIntent.setAction(RennonoWidget.ACTION_UPDATE);
        widgetIntent.putExtra("status", (String) wstate);
        sendBroadcast(widgetIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before anything else, so code that calls getInstance during start-up finds this
        // activity.
        instance = this;
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // Asks for the notification permission at every creation; see checkNotificationPermission
        // for the results.
        checkNotificationPermission();

        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        UiModeManager uiManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
        // Televisions get landscape, replacing the portrait lock just set, and the isTelevision
        // flag.
        if (uiManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            isTelevision = true;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android 8. This one is low importance with no sound,
            // lights, vibration or badge.
            NotificationChannel channel = new NotificationChannel("rennono2",
                    "VpnClient", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("VpnClient");
            channel.setSound(null, null);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setShowBadge(false);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            // The account notices (expiry, unpaid invoice) go to this one.
            notificationManager.createNotificationChannel(new NotificationChannel("rennono",
                    getString(R.string.account_notices), NotificationManager.IMPORTANCE_DEFAULT));
        }


        IntentFilter filter = new IntentFilter();
        filter.addAction("com.rennono.astrillvpn.VPNSTATUS_UPDATE_STATE_STRING");
        filter.addAction("com.rennono.astrillvpn.VPNSTATUS_LOG_MESSAGE");
        filter.addAction("com.rennono.astrillvpn.VPNSTATUS");
        filter.addAction("com.rennono.astrillvpn.WIDGET");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and later take the not-exported flag directly.
            registerReceiver(statusReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Before Android 13 only senders holding the app's signature permission get through.
            registerReceiver(statusReceiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }

        boolean showConnectingNotification = false;

        // A restored state is discarded when the service is not ready or the splash screen was
        // still showing; those cases start fresh and show progress during the login.
        if (savedInstanceState != null) {
            if (!OpenwebVpnService.isReady()) {
                Log.i("vpnclient", "restart");
                cancelAllNotifications();
                savedInstanceState = null;
                showConnectingNotification = true;
            } else if (fragmentManager().findFragmentById(R.id.main_frame).getTag().equals("SplashFragment")) {
                savedInstanceState = null;
                showConnectingNotification = true;
            }
        }

        if (savedInstanceState == null) {
            // Fresh start: the splash screen, then an api_url preference replaces api_host, which
            // also disables host rotation in done.
            showFragment(new SplashFragment(), SplashFragment.class.getSimpleName(), false);

            String api_url = preferences.getString("api_url", "");
            if (!api_url.equals("")) {
                ServerApiConst.api_host = api_url;
            }

            boolean logged_in = preferences.getBoolean("logged_in_key", false);
            preferences.getBoolean("remember", true);
            // A logged-in user first waits for the service's saved state; otherwise autoLogin
            // finds logged_in_key false and shows the login screen.
            if (logged_in) {
                startLoginTimeout();
            } else {
                autoLogin(showConnectingNotification);
            }
        } else {
            // A restored instance restores the switch state from conn_state and logs in again.
            ConnectionFragment.switcher_state = preferences.getBoolean("conn_state", false);
            autoLogin(showConnectingNotification);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.i("vpnclient", "activity destroy " + ConnectionFragment.switcher_state);
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered; that case is ignored.
            unregisterReceiver(statusReceiver);
        } catch (IllegalArgumentException e) {

        }
        // A login timeout still pending must not log in on this activity once it is gone.
        synchronized (timerLock) {
            if (connectTimer != null) {
                connectTimer.cancel();
                connectTimer = null;
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Handles links that bring the activity back. The fixed launch URL triggers purchase
        // verification; a URI containing "/registration/" sends its last path segment as the
        // confirmation id, e.g. one ending "/registration/abc123" sends "abc123".
        if (intent != null && intent.getData() != null) {
            String resultUrl = intent.getData().toString();
            if ("http://launcher.example/launch".equals(resultUrl)) {
                sendRequest(ServerApiConst.AOSVERIFYPURCHASE_ID,
                        ServerApiHelper.getInstance(this).getVerifyPurchaseRequestParams(getUsername(), getPassword()));
            } else if (resultUrl.contains("/registration/")) {
                String[] results = resultUrl.split("/");

                if (results.length > 0) {
                    String confirmationId = results[results.length - 1];

                    sendRequest(ServerApiConst.AOSVERIFYMAIL_ID,
                            ServerApiHelper.getInstance(this).getVerifyMailRequestParams(confirmationId));
                }
            }
        }
        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch ends by returning true, so a selected item is always reported as handled.
        switch (item.getItemId()) {
            case R.id.battery_optimization:
                showBatteryDialog(true);
                break;
            case R.id.autostart:
                CrossProcessStateStore settings = new CrossProcessStateStore(this);
                // Stores the opposite of the current check mark; onPrepareOptionsMenu reads the
                // store again when the menu is next shown.
                settings.setAutoStartEnabled(!item.isChecked());
                Log.i("vpnclient", "Auto-connect on boot: " + (!item.isChecked() ? "enabled" : "disabled"));
                break;
            case R.id.rate_app:
                showRateAppDialog();
                break;
            case R.id.upgrade:
                UpgradeDialog.open_app_url(LogicCoreActivity.this);
                break;
            case R.id.invite_friends:
                showFragment(InviteFriendsFragment.getInstance(), InviteFriendsFragment.class.getSimpleName(), true);
                break;
            case R.id.clearlog: {
                Fragment fragment = fragmentManager().findFragmentById(R.id.main_frame);
                if (fragment instanceof LogFragment) {
                    ((LogFragment) fragment).clearLog();
                }
                break;
            }
            case R.id.change_lang:
                // The language cannot be changed while connected; a notice is shown instead.
                if (ConnectionFragment.switcher_state) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(getString(R.string.language_cannot_be_changed))
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                    builder.setTitle(getString(R.string.notice));
                    AlertDialog alert = builder.create();
                    alert.show();
                    return true;
                }
                showFragment(LanguageFragment.getInstance(), LanguageFragment.class.getSimpleName(), true);
                break;
            case R.id.itemExtend:
                // Free Android accounts fetch plans, whose reply opens plan selection; others open
                // the autologin page with plan "12".
                if (BigHolder.getInstance().is_android_free) {
                    sendRequest(ServerApiConst.AOSGETPLANS_ID,
                            ServerApiHelper.getInstance(this).getGetPlansRequestParams(getUsername(), getPassword())
                    );
                } else {
                    openAutologinPage("12");
                }
                break;
            case R.id.itemSettings:
                // The mode picks the dialog: 2 shows the native options (a NullPointerException
                // while building it is caught), 1 shows the help page, and anything else shows the
                // web settings page. Both URL dialogs need a non-null URL.
                if (ConnectionFragment.getInstance().getMode() == 2) {
                    try {
                        final VpnOptionsDialog fragment = VpnOptionsDialog.getInstance(this);
                        fragment.show(fragmentManager(), null);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        break;
                    }
                    break;
                } else if (ConnectionFragment.getInstance().getMode() == 1) {
                    String help_url = ConnectionFragment.getInstance().getUrl();
                    if (help_url != null) {
                        HelpDialog fragment = HelpDialog.newInstance(this, help_url);
                        fragment.show(fragmentManager(), null);
                    }
                    break;
                }

                String settings_url = ConnectionFragment.getInstance().getUrl();
                if (settings_url != null) {
                    WebSettingsDialog fragment = WebSettingsDialog.newInstance(this, settings_url);
                    fragment.show(fragmentManager(), null);
                }
                break;
            case R.id.itemLogs:
                showFragment(new LogFragment(), LogFragment.class.getSimpleName(), true);
                break;
            case R.id.send: {
                Fragment fragment = fragmentManager().findFragmentById(R.id.main_frame);
                if (fragment instanceof LogFragment) {
                    ((LogFragment) fragment).sendLog();
                }
                break;
            }
            case R.id.action_settings:
                // While connected, sets wait_logout and disconnects rather than logging out
                // directly; otherwise logs out at once.
                if (ConnectionFragment.switcher_state) {
                    ConnectionFragment.wait_logout = true;
                    disconnect();
                } else {
                    logout();
                }
                break;
            case R.id.app_filter:
                showFragment(AppFilterFragment.getInstance(), AppFilterFragment.class.getSimpleName(), true);
                break;
            case R.id.exit:
                exitApp();
                break;
            case R.id.proxy_options:
                // Opens the proxy options for the connection fragment's session id.
                OpenwebOptionsDialog.getInstance(this, ConnectionFragment.getInstance().get_sid()).show(fragmentManager(), null);
                break;
        }
        return true;
    }

    public void openSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs before each menu display, so the items follow the flags from the latest login
        // reply.
        if (!super.onPrepareOptionsMenu(menu)) {
            return false;
        }

        MenuItem itemAutostart = menu.findItem(R.id.autostart);
        if (itemAutostart != null) {
            CrossProcessStateStore settings = new CrossProcessStateStore(this);
            itemAutostart.setChecked(settings.isAutoStartEnabled());
        }

        MenuItem itemRateApp = menu.findItem(R.id.rate_app);
        if (itemRateApp != null) {
            // Rate App is shown only when the server allows it and the RATED preference is not
            // set.
            itemRateApp.setVisible(BigHolder.getInstance().can_rate_app &&
                    !preferences.getBoolean("RATED", false));
        }

        MenuItem itemBatteryOptimization = menu.findItem(R.id.battery_optimization);
        if (itemBatteryOptimization != null) {
            // Hidden on televisions and once the app is exempt from battery optimisation;
            // otherwise the item keeps its menu-resource visibility.
            if (isTelevision) {
                itemBatteryOptimization.setVisible(false);
            } else {
                PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                boolean isIgnoringOptimizations = powerManager.isIgnoringBatteryOptimizations(getPackageName());
                if (isIgnoringOptimizations) {
                    itemBatteryOptimization.setVisible(false);
                }
            }
        }

        MenuItem itemUpgrade = menu.findItem(R.id.upgrade);
        if (itemUpgrade != null) {
            itemUpgrade.setVisible(upgradeAvailable && !isTelevision);
        }

        MenuItem itemExtend = menu.findItem(R.id.itemExtend);
        if (itemExtend != null) {
            if (BigHolder.getInstance().is_android_free) {
                itemExtend.setTitle(getString(R.string.upgrade_plan));
            } else {
                itemExtend.setTitle(getString(R.string.extend_account));

                if (BigHolder.getInstance().hide_extend) {
                    itemExtend.setVisible(false);
                }
            }
        }

        MenuItem changeLang = menu.findItem(R.id.change_lang);
        if (changeLang != null) {
            String title = getString(R.string.language);
            // A localised title gets " / Language" appended, e.g. "Sprache / Language"; an English
            // title stays "Language".
            if (!title.equals("Language")) {
                title += " / Language";
            }
            changeLang.setTitle(title);
        }

        MenuItem itemSettings = menu.findItem(R.id.itemSettings);
        if (itemSettings != null) {
            // Mode 1 hides Settings and shows the proxy options item instead.
            if (ConnectionFragment.getInstance().getMode() == 1) {
                itemSettings.setVisible(false);
            } else {
                itemSettings.setVisible(true);
            }
        }

        MenuItem proxyOptions = menu.findItem(R.id.proxy_options);
        if (proxyOptions != null) {
            if (ConnectionFragment.getInstance().getMode() == 1) {
                proxyOptions.setVisible(true);
            } else {
                proxyOptions.setVisible(false);
            }
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    /**
     * While connected, asks first; Yes sets wait_exit, disconnects and clears notifications
     * without finishing here. When not connected, the activity finishes at once.
     */
    public void exitApp() {
        if (ConnectionFragment.switcher_state) {
            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            ConnectionFragment.wait_exit = true;
                            disconnect();
                            cancelAllNotifications();
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            break;
                    }
                }
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.this_will_disconnect))
                    .setPositiveButton(getString(R.string.yes), dialogClickListener)
                    .setNegativeButton(getString(R.string.no), dialogClickListener).show();
        } else {
            finish();
        }
    }

    /**
     * Reads the stored value on every call and overwrites the field, so a typed-in value held in
     * the field is replaced.
     */
    public String getPassword() {
        password = preferences.getString("password", "");
        return password;
    }

    public String getUsername() {
        // Same rule as getPassword: the field is overwritten with the stored user name.
        username = preferences.getString("username", "");
        return username;
    }

    /**
     * Builds the browser login link as "<autologin>?username=user1&password_nonce=<32
     * hex>&password_hashed=<32 hex>", plus "&plan=12" when a plan is given. The user name comes
     * from the field as last set and is URL-encoded; computeAuthHash reads the password from
     * preferences. Returns null only if UTF-8 encoding is unavailable.
     */
    public String buildAutologinUrl(String plan) {
        String url;

        if (autologinUrl == null) {
            autologinUrl = preferences.getString("autologin_url", "https://site.example/");
        }

        String nonce;
        String escapedUsername;

        try {
            escapedUsername = URLEncoder.encode(username, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

            return null;
        }

        nonce = generateNonce();
        url = String.format("%s?username=%s&password_nonce=%s&password_hashed=%s",
                autologinUrl, escapedUsername, nonce, computeAuthHash(nonce));
        if (plan != null) {
            url += "&plan=" + plan;
        }

        return url;
    }

    /**
     * Does nothing on televisions.
     */
    public final void openAutologinPage(String plan) {
        if (isTelevision) return;
        String url = buildAutologinUrl(plan);

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            showBrowserNotFound();
        }
    }

    /**
     * Returns true when the permission is granted and also when a request has just been launched,
     * whose answer arrives later in notificationPermissionLauncher. Returns false without asking
     * when the platform says a rationale should be shown.
     */
    public boolean checkNotificationPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);
        if (result == PackageManager.PERMISSION_GRANTED) {
            Log.i("vpnclient", "POST_NOTIFICATIONS granted");
            return true;
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
            Log.i("vpnclient", "POST_NOTIFICATIONS not granted");
            return false;
        } else {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            return true;
        }
    }
}
