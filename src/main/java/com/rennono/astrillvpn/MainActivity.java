/*
 * Shared base for the main screen. onCreate loads the preferences, the default TLS socket factory
 * and the layout, binds the action bar's three icons to abstract page openers, and registers the
 * activity as a VPN state listener until onDestroy. Screens are swapped in main_frame through
 * showFragment and unwound by onBackPressed and popToFragment. startVPN remembers the profile
 * before asking for consent, onResult runs it once consent is granted, and every state change
 * reaches onVpnStatusChanged on the UI thread.
 */
package com.rennono.astrillvpn;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.rennono.astrillvpn.fragments.LoginFragment;
import com.rennono.astrillvpn.holders.BigHolder;
import com.rennono.astrillvpn.utils.VpnHelper;
import com.rennono.openvpn.VpnProfile;
import com.rennono.openvpn.core.VpnStatus;
import com.rennono.vpnservices.constants.SharedPreferencesConst;

import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * Base of LogicCoreActivity: the fragment container R.id.main_frame and its back stack, the
 * preferences the screens share, the progress indicator, the options menu and the VPN plumbing
 * (start, consent result, status listener).
 */
public abstract class MainActivity extends AbstractVpnActivity implements VpnStatus.StateListener {

    public SharedPreferences preferences;
    public SSLSocketFactory requestConfig;
    public final HashMap<String, Object> sessionCache = new HashMap<String, Object>();
    public View vipIcon;
    public View vipInfoIcon;
    public View androidFreeIcon;
    public String vpnState;
    public int vpnStateResId;
    public boolean authErrorFlag;
    public boolean progressVisible;
    /**
     * The profile from the last startVPN call; onResult starts it when the consent answer comes
     * back approved.
     */
    VpnProfile selectedProfile;

    public abstract void openFullTrialPage();

    public abstract void openVipPurchasePage();

    public abstract void openVipFeaturesPage();

    public abstract void disconnect();

    public abstract void onVpnStatusChanged(Object wstate, Object msg, int resid);

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.setLocale(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getSharedPreferences(SharedPreferencesConst.USER_INFO_SECTION_KEY, MODE_PRIVATE);
        requestConfig = HttpsURLConnection.getDefaultSSLSocketFactory();
        setContentView(R.layout.main);

        // The action bar is used without a null check, so the activity's theme must provide one.
        ActionBar bar = getSupportActionBar();
        bar.setDisplayShowCustomEnabled(true);
        bar.setCustomView(R.layout.vip_icons);
        vipIcon = bar.getCustomView().findViewById(R.id.vip_icon);
        vipInfoIcon = bar.getCustomView().findViewById(R.id.vip_info_icon);
        androidFreeIcon = bar.getCustomView().findViewById(R.id.android_free_icon);
        vipIcon.setOnClickListener(v -> openVipFeaturesPage());
        vipInfoIcon.setOnClickListener(v -> openVipPurchasePage());
        androidFreeIcon.setOnClickListener(v -> openFullTrialPage());

        VpnStatus.addStateListener(this);
    }

    @Override
    protected void onDestroy() {
        VpnStatus.removeStateListener(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    public FragmentManager fragmentManager() {
        return getFragmentManager();
    }

    public void showFragment(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // replace removes whatever sits in main_frame. With addToBackStack, the entry is named
        // after the tag, which is the name popToFragment looks for.
        ft.replace(R.id.main_frame, fragment, tag);
        if (addToBackStack)
            ft.addToBackStack(tag);
        // This lets a change requested after the state is saved go through instead of throwing, at
        // the cost that the change can be lost if the activity is recreated.
        ft.commitAllowingStateLoss();
    }

    /**
     * Back leaves the top screen of main_frame's stack, or the app when none is left.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fm = getFragmentManager();
        // From O on, popping after the state is saved would throw. In that case, or when the stack
        // is empty, the default back handling runs and finishes the activity.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && fm.isStateSaved()) || !fm.popBackStackImmediate())
            super.onBackPressed();
    }

    /**
     * Returns to the screen with this tag. A screen shown without a stack entry of its own comes
     * back when the entries above it are popped.
     */
    public void popToFragment(String tag) {
        FragmentManager fm = getFragmentManager();
        // Pops down to the entry named tag and keeps it, because flags are 0; it returns true only
        // when something was popped.
        if (fm.popBackStackImmediate(tag, 0))
            return;
        // Handles a fragment that has no entry of its own by popping one entry at a time until it
        // is the one in main_frame, it is gone, or the stack is empty. For example, with A shown
        // without an entry, then B and C, tag A pops C and then B, and A shows again.
        while (fm.findFragmentByTag(tag) != null && fm.findFragmentById(R.id.main_frame) != fm.findFragmentByTag(tag)
                && fm.popBackStackImmediate())
            ;
    }

    public void showProgress() {
        progressVisible = true;
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progressVisible = false;
        findViewById(R.id.progress).setVisibility(View.GONE);
    }

    public void startVPN(VpnProfile profile) {
        selectedProfile = profile;
        // The profile is stored before the helper runs so that onResult can find it when the
        // consent answer (request 70) arrives.
        VpnHelper.getInstance(this).start(this, profile);
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 70)
            return;
        // Any result other than RESULT_OK, including a user cancel, is published as a
        // not-connected state with the refused-permission text.
        if (resultCode == RESULT_OK)
            VpnHelper.getInstance(this).runThread(selectedProfile, this);
        else
            VpnStatus.updateStateString("USER_VPN_PERMISSION_CANCELLED", "", R.string.vpn_permission_refused,
                    VpnStatus.ConnectionStatus.LEVEL_NOTCONNECTED);
    }

    @Override
    public void updateState(String state, String logmessage, int localizedResId, VpnStatus.ConnectionStatus level) {
        // runOnUiThread keeps onVpnStatusChanged on the main thread, whichever thread reported the
        // change; the level argument is not passed on.
        runOnUiThread(() -> onVpnStatusChanged(state, logmessage, localizedResId));
    }

    /**
     * The account is no longer logged in on this device; the session itself ends with the reply.
     */
    public void prepareLogout() {
        // Only the logged-in flag is cleared; unlike finishSession, this keeps the session id.
        preferences.edit().putBoolean(SharedPreferencesConst.LOGGED_IN_KEY, false).commit();
    }

    /**
     * Drops the session and the account data and starts over at the login screen.
     */
    public void finishSession() {
        preferences.edit().putBoolean(SharedPreferencesConst.LOGGED_IN_KEY, false)
                .remove(SharedPreferencesConst.SESSIONID).commit();
        BigHolder.reset();
        // A null name with the inclusive flag clears the whole stack. The login screen is then
        // shown without an entry, so Back from it leaves the app.
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showFragment(LoginFragment.getInstance(), LoginFragment.class.getSimpleName(), false);
    }
}
