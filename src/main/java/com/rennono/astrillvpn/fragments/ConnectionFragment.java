/*
 * Runs the connect screen. It fills a server spinner from the shared BigHolder server list, lets
 * the user pick a tunnel type (spinner position 0 "openweb", 1 "openvpn") and a server, and starts
 * or stops the tunnel with a switch. fill and fill_server_list build the countries rows, and each
 * row's "idx" entry points into servers. handleItemClick accepts a row by moving currentPosition,
 * and prepareProfile turns a row into a VpnProfile that connect passes to the activity's startVPN.
 * The activity reports tunnel states back through update, which sets the switch, the row labels,
 * the title and the end-of-session actions. Choices persist in the activity's preferences under
 * keys such as vpn_type, selected_server_id and openweb_smart.
 */
package com.rennono.astrillvpn.fragments;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.NotificationManager;
import android.app.UiModeManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.rennono.astrillvpn.MainActivity;
import com.rennono.astrillvpn.OpenwebVpnService;
import com.rennono.astrillvpn.R;
import com.rennono.astrillvpn.adapters.CountriesAdapter;
import com.rennono.astrillvpn.holders.BigHolder;
import com.rennono.astrillvpn.holders.IpHolder;
import com.rennono.astrillvpn.holders.ServerHolder;
import com.rennono.astrillvpn.utils.ConnectCheckBox;
import com.rennono.astrillvpn.utils.DeviceDataUtils;
import com.rennono.astrillvpn.utils.OnSwipeTouchListener;
import com.rennono.astrillvpn.utils.TooltipWindow;
import com.rennono.openvpn.JSONArrayS;
import com.rennono.openvpn.VpnProfile;
import com.rennono.openvpn.WidgetUtils;
import com.rennono.openvpn.core.ConfigParser;
import com.rennono.openvpn.core.ProfileManager;
import com.rennono.openvpn.core.VpnStatus;
import com.rennono.vpnservices.constants.ServerApiConst;
import com.rennono.vpnservices.constants.VpnConstants;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;

/**
 * Each countries row is a map read here under the keys idx (Integer index into servers), available
 * (Boolean), key (profile name) and default (status text shown on the row). currentPosition
 * indexes countries, not servers, so every lookup of a server goes through the row's idx first.
 */
public class ConnectionFragment extends BaseFragment {

    /**
     * Positions in the vpn_type spinner. The listeners and get_vpn_type treat any position other
     * than STEALTH as OPENWEB.
     */
    public static final int OPENWEB = 0;
    public static final int STEALTH = 1;

    /**
     * Static, so one last-built profile is shared by every instance. handleItemClick and connect
     * both overwrite it with the result of prepareProfile, and either may store null.
     */
    static VpnProfile mProfile;

    private NotificationManager notificationManager;
    Spinner serversListView;
    ConnectCheckBox switcher;
    Spinner vpn_type;
    TextView inviteFriendsButton;
    ImageView spinnerNavigator;
    ImageView spinnerNavigator1;
    ImageView facebookConnection;
    ImageView twitterConnection;
    ImageView bloggerConnection;
    TextView expiryTextView;
    TextView selectServerTitle;
    RelativeLayout comment;
    RelativeLayout smart_mode_layout;
    RelativeLayout vpn_type_layout;
    RelativeLayout expire_layout;
    TextView upgrade_btn;
    CheckBox smart_mode;
    ImageView smart_mode_info;

    TooltipWindow tooltip;
    CountriesAdapter mAdapter;
    List<HashMap<String,Object>> countries;
    List<ServerHolder> servers;

    Button prefs;

    /**
     * OpenVPN config header. prepareProfile replaces %sid, %ip, %proto, %vpnmode, %port and %cache
     * with replaceAll on copies, so this field keeps its placeholders, and it appends key and cert
     * lines when the account has a client certificate.
     */
    String prependBlock="" +
            "setenv FORWARD_COMPATIBLE 1\n" +
            "setenv IV_OPENVPN_GUI_VERSION \"com.rennono.astrillvpn 1.0\"\n" +
            "setenv UV_SERVERID %sid\n" +
            "remote %ip %port %proto\n" +
            "vpnmode %vpnmode\n" +
            "management /data/data/com.rennono.astrillvpn/cache/mgmtsocket unix\n" +
            "management-client\n" +
            "management-query-passwords\n" +
            "management-query-proxy\n" +
            "management-hold\n" +
            "ca %cache/ca.crt\n";

    /**
     * Row index of the accepted server. It moves only in handleItemClick (for an available row
     * with internet) and in fill_server_list, and the vpn_type listener resets it to 0 when it no
     * longer fits the list.
     */
    int currentPosition = 0;

    /**
     * Used only to pick a server port when the stored port setting is Auto.
     */
    Random rand;
    {
        rand = new Random();
    }

    /**
     * Assigned in initViews, so it holds the instance whose views were bound most recently.
     * getInstance returns it once it is set.
     */
    public static ConnectionFragment fragment;

    public ConnectionFragment() {

    }

    /**
     * Returns the stored instance when there is one. A new fragment made here is not stored;
     * fragment is assigned only when initViews runs for it.
     */
    public static ConnectionFragment getInstance() {
        if (fragment == null) {
            return new ConnectionFragment();
        } else {
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // getSupportActionBar may return null. The resulting NullPointerException is swallowed so
        // the view is still built.
        try {
            mParentActivity.getSupportActionBar().show();
        } catch (NullPointerException npe) {
        }

        // On API 23 and later, a stored view whose server spinner belongs to a different context
        // than the fragment's current one is dropped by clearing mView, so the old view tree is
        // not reused with a stale context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mView != null && serversListView.getContext() != getContext()) {
                mView = null;
            }
        }

        // Views are bound before fill runs, because fill writes into the spinners, the expiry text
        // and the layouts.
        View v = initView(inflater, R.layout.connect_screen);
        fill();

        // A pending info message is shown once and then cleared from the holder, so it does not
        // show again on the next view creation.
        BigHolder bh = BigHolder.getInstance();
        if (bh.info_message != null){
            mParentActivity.showMessageDialog(MessageFragment.TYPE_HIDE, BigHolder.getInstance().info_message,
ConnectionFragment.class.getSimpleName());
            bh.info_message = null;
        }

        // The null check on inviteFriendsButton guards the whole block: the three social icons,
        // expire_layout and upgrade_btn are touched only when it is present.
        if (inviteFriendsButton != null) {
            if (bh.show_fb_icon){
                facebookConnection.setVisibility(View.VISIBLE);
            } else {
                facebookConnection.setVisibility(View.GONE);
            }

            if (bh.show_tw_icon){
                twitterConnection.setVisibility(View.VISIBLE);
            } else {
                twitterConnection.setVisibility(View.GONE);
            }

            if (bh.show_blog_icon){
                bloggerConnection.setVisibility(View.VISIBLE);
            } else {
                bloggerConnection.setVisibility(View.GONE);
            }

            if (bh.can_invite_friend){
                inviteFriendsButton.setVisibility(View.VISIBLE);
            } else {
                inviteFriendsButton.setVisibility(View.GONE);
            }

            // Free accounts override the invite choice above. The invite button and expiry are
            // hidden and the upgrade button is shown; for every other account the upgrade button
            // is hidden.
            if (bh.is_android_free){
                inviteFriendsButton.setVisibility(View.GONE);
                expire_layout.setVisibility(View.GONE);
                upgrade_btn.setVisibility(View.VISIBLE);
            } else {
                upgrade_btn.setVisibility(View.GONE);
            }
        }


        // A set single_proto hides the tunnel type selector. Otherwise the selector is shown.
        if (bh.single_proto != null){
            vpn_type_layout.setVisibility(View.GONE);
        } else {
            vpn_type_layout.setVisibility(View.VISIBLE);
        }


        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // After a restore, the screen replays the last tunnel state the activity saw. When there
        // is none and the switch is still checked, reset_state puts the screen back to idle.
        if (mParentActivity.vpnState != null){
            update(mParentActivity.vpnState, mParentActivity.vpnStateResId);
        } else if (switcher.isChecked()){
            reset_state();
        }
    }

    @Override
    protected void initViews() {
        // Recorded here, so getInstance returns the fragment whose views exist.
        fragment = this;

        serversListView = mView.findViewById(R.id.server_list);
        switcher = mView.findViewById(R.id.connect_switch);
        vpn_type = mView.findViewById(R.id.vpn_type);
        inviteFriendsButton = mView.findViewById(R.id.navigation_button);
        spinnerNavigator = mView.findViewById(R.id.spinner_navigator);
        spinnerNavigator1 = mView.findViewById(R.id.spinner_navigator1);
        facebookConnection = mView.findViewById(R.id.im_facebook);
        twitterConnection = mView.findViewById(R.id.im_twitter);
        bloggerConnection = mView.findViewById(R.id.im_blogger);
        expiryTextView = mView.findViewById(R.id.expiry);
        selectServerTitle = mView.findViewById(R.id.select_server_title);

        comment = mView.findViewById(R.id.comment);
        smart_mode_layout = mView.findViewById(R.id.smart_mode_layout);
        smart_mode = mView.findViewById(R.id.smart_mode);
        smart_mode_info = mView.findViewById(R.id.smart_mode_info);
        expire_layout = mView.findViewById(R.id.expire_layout);
        upgrade_btn = mView.findViewById(R.id.upgrade_button);
        vpn_type_layout = mView.findViewById(R.id.vpn_type_layout);

        switcher.setMaxWidth(300.0);
        super.initViews();
    }

    @Override
    protected void setListeners() {

        // Every selection change, including a programmatic setSelection from fill_server_list,
        // goes through handleItemClick. That method ignores positions outside countries.
        serversListView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                handleItemClick(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        vpn_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Position STEALTH stores "openvpn" and every other position stores "openweb".
                // fill reads this key back to choose the spinner position.
                String vpn_type = "openvpn";
                if (i != STEALTH) vpn_type = "openweb";
                mParentActivity.preferences.edit().putString("vpn_type", vpn_type).commit();
                // The list is rebuilt for the new type, and the current server is carried over by
                // name. For example, with server "A" selected, the new list selects "A" if it has
                // it and row 0 if it does not.
                if (countries != null && countries.size() > 0) {
                    // Guards against a position left over from a longer list before countries is
                    // indexed.
                    if (currentPosition < 0 || currentPosition >= countries.size())
                        currentPosition = 0;

                    // The current server's name is carried into the new list. If the name is not
                    // there, getServerPosition falls back to position 0.
                    int idx = (Integer) countries.get(currentPosition).get("idx");
                    fill_server_list(i, servers.get(idx).name);
                }
                // The comment view is shown only for the stealth type.
                if (comment != null) {
                    if (i == STEALTH) {
                        comment.setVisibility(View.VISIBLE);
                    } else {
                        comment.setVisibility(View.GONE);
                    }
                }
                // Smart mode applies only to the openweb type, and only when the account's smart
                // flag is set.
                if (smart_mode_layout != null) {
                    if (i == STEALTH || !BigHolder.getInstance().smart) {
                        smart_mode_layout.setVisibility(View.GONE);
                    } else {
                        smart_mode_layout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Fires switcher_event after the switch has already changed its checked state.
        switcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switcher_event();
            }
        });

        // Swipes move the switch to a fixed side and fire switcher_event only when the state
        // actually changes. A single tap flips the switch and always fires it.
        switcher.setOnTouchListener(new OnSwipeTouchListener(mParentActivity.getContext()) {
            public void onSwipeRight() {
                if (!switcher.isChecked()) {
                    switcher.setChecked(true);
                    switcher_event();
                }
            }

            public void onSwipeLeft() {
                if (switcher.isChecked()) {
                    switcher.setChecked(false);
                    switcher_event();
                }
            }

            @Override
            public void onSingleTap() {
                switcher.setChecked(!switcher.isChecked());
                switcher_event();
            }
        });


        switcher.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Any key release on the switch opens the activity's options menu. Returning false
                // leaves the key event to default handling.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    mParentActivity.openOptionsMenu();
                }

                return false;
            }
        });

        if (smart_mode != null){
            smart_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // While the switch is on, a warning is shown and the box is forced unchecked.
                    // The value saved below is therefore 0 whatever the user clicked.
                    if (switcher.isChecked()){
                        AlertDialog.Builder builder = new AlertDialog.Builder(mParentActivity.getContext());
                        builder.setTitle("Warning");
                        builder.setMessage("You must Disconnect to change Smart Mode settings.");
                        builder.setPositiveButton("OK", null);
                        AlertDialog dialog = builder.create();
                        // show can throw a RuntimeException when the window is gone. The error is
                        // only logged, so the box reset and the preference write still happen.
                        try {
                            dialog.show();
                        } catch (RuntimeException e){
                            e.printStackTrace();
                        }
                        smart_mode.setChecked(false);
                    }
                    // Stored as 1 or 0. fill_ow_fields reads this key into the profile's smart
                    // flag.
                    mParentActivity.preferences.edit().putInt(
                            "openweb_smart",
                            smart_mode.isChecked() ? 1 : 0)
                            .commit();
                }
            });

            smart_mode_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tooltip == null) tooltip = new TooltipWindow(mParentActivity);
                    tooltip.showToolTip(view, getString(R.string.smartmode_tooltip));
                }
            });

            // The box starts from the stored value. The listener then keeps it in step with any
            // later write to openweb_smart, including the write made by the click handler above.
            int smartValue = mParentActivity.preferences.getInt("openweb_smart", 0);
            smart_mode.setChecked(smartValue == 1);
            mParentActivity.preferences.registerOnSharedPreferenceChangeListener(
                    new SharedPreferences.OnSharedPreferenceChangeListener() {
                        @Override
                        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                            if (key.equals("openweb_smart")){
                                int smartValue = sharedPreferences.getInt("openweb_smart", 0);
                                smart_mode.setChecked(smartValue == 1);
                            }
                        }
                    });

        }

        if (prefs != null){
            prefs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup inflates the activity's main menu resource and reuses its prepare
                    // and select handlers, so it offers the same items as the options menu.
                    PopupMenu popup = new PopupMenu(mParentActivity, v);
                    popup.inflate(R.menu.main);
                    mParentActivity.onPrepareOptionsMenu(popup.getMenu());
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            mParentActivity.onOptionsItemSelected(item);
                            return false;
                        }
                    });

                    popup.show();

                }
            });
        }

        if (inviteFriendsButton != null) {
            inviteFriendsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mParentActivity.handleAction(256, null);
                }
            });
            upgrade_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mParentActivity.openFullTrialPage();
                }
            });

            if (BigHolder.getInstance().can_invite_friend){
                // Hide the button when its laid-out height (bottom minus top) is smaller
                // than its measured height. For example, top 100 and bottom 130 give 30, which is
                // less than a measured 40, so the button is hidden.
                inviteFriendsButton.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            if (bottom - top  < view.getMeasuredHeight()) {
                                view.setVisibility(View.GONE);
                            } else {
                                view.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                );
            }

            // Each icon opens the URL that the holder gives for it, through whatever app handles
            // ACTION_VIEW.
            facebookConnection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(BigHolder.getInstance().fb_icon_url)));
                }
            });

            twitterConnection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(BigHolder.getInstance().tw_icon_url)));
                }
            });

            bloggerConnection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(BigHolder.getInstance().blog_icon_url)));
                }
            });
        }

        super.setListeners();
    }

    /**
     * Static flags shared across instances. switcher_state mirrors the switch after updates.
     * wait_exit and wait_logout ask update to finish the activity or log out once a stopped state
     * arrives, and update clears each flag as it acts on it.
     */
    public static boolean switcher_state;
    public static boolean wait_exit;
    public static boolean wait_logout;

    /**
     * switcher_state is saved before any branch, so it records the user's request even when the
     * connection attempt is later refused.
     */
    void switcher_event(){
        this.switcher_state = switcher.isChecked();
        if (this.switcher.isChecked()) {
            // Clears the old tunnel state so a restore does not replay it while a new session
            // starts.
            mParentActivity.vpnState = null;

            // If the spinner moved without a selection being accepted, try it now. An unavailable
            // server or no internet leaves currentPosition unchanged, and then nothing is connected.
            if (currentPosition != serversListView.getSelectedItemPosition()) {
                handleItemClick(serversListView.getSelectedItemPosition());
                if (currentPosition != serversListView.getSelectedItemPosition()) return;
            }
            // On success the screen takes the connecting look: the switch is unchecked and
            // disabled until update sees WAIT or CONNECTED. On failure the switch simply reverts
            // to off.
            if (connect())
                set_switcher_off();
            else
                switcher.setChecked(false);
        } else {
            // The switch stays disabled until update handles a stopped state and re-enables it.
            mParentActivity.disconnect();
            switcher.setEnabled(false);
        }
    }

    /**
     * Builds the profile for currentPosition and starts the tunnel. Returns false when no profile
     * could be built, including when prepareProfile has opened the protocol dialog instead.
     */
    public boolean connect(){
        // With no_dialog true, prepareProfile may show the protocol dialog and return null. The
        // dialog's Yes button calls connect again by itself.
        try {
            mProfile = prepareProfile(currentPosition, true);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (ConfigParser.ConfigParseError configParseError) {
            configParseError.printStackTrace();
            return false;
        }

        if (mProfile == null){
            return false;
        }

        // On API 23 and later and on devices that are not TVs, the battery dialog is offered
        // unless ignore_battery_optimization is set. The log then notes whether battery
        // optimization still applies to the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            UiModeManager uiModeManager = (UiModeManager) mParentActivity.getSystemService(Context.UI_MODE_SERVICE);
            if (uiModeManager.getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION) {
                PowerManager pm = (PowerManager) mParentActivity.getSystemService(Context.POWER_SERVICE);
                if (!pm.isIgnoringBatteryOptimizations(mParentActivity.getPackageName())){
                    if (!mParentActivity.preferences.getBoolean("ignore_battery_optimization", false)){
                        mParentActivity.showBatteryDialog(false);
                    }
                }
                if (!pm.isIgnoringBatteryOptimizations(mParentActivity.getPackageName())){
                    VpnStatus.logMessageOpenVPN(VpnStatus.LogLevel.INFO, 2, "Ignore battery optimization is turned off");
                }
            }
        }

        VpnStatus.logMessageOpenVPN(VpnStatus.LogLevel.INFO, 2,
                "Username: " + mParentActivity.preferences.getString("username",""));

        // app_filter_mode is logged as 0 for tunnel all, 1 for tunnel selected and 2 for exclude
        // selected. Any other value logs nothing.
        if (mProfile.app_filter_mode == 0){
            VpnStatus.logMessageOpenVPN(VpnStatus.LogLevel.INFO, 2,
                    "App filter: tunnel all");
        } else if (mProfile.app_filter_mode == 1){
            VpnStatus.logMessageOpenVPN(VpnStatus.LogLevel.INFO, 2,
                    "App filter: tunnel selected");
        } else if (mProfile.app_filter_mode == 2){
            VpnStatus.logMessageOpenVPN(VpnStatus.LogLevel.INFO, 2,
                    "App filter: exclude selected");
        }

        VpnStatus.logMessageOpenVPN(VpnStatus.LogLevel.INFO, 2,
                "Username: " + mParentActivity.preferences.getString("username",""));
        // Openweb profiles are saved through the service's preference helper, and the other type
        // saves the whole holder state before the tunnel starts.
        if (mProfile.mVpnType.equals("openweb")){
            OpenwebVpnService.saveSharedPrefs(mParentActivity.preferences, mProfile);
        } else {
            BigHolder.getInstance().saveAll(mParentActivity.getContext());
        }
        mParentActivity.startVPN(mProfile);
        return true;
    }

    /**
     * Connecting look: every picker is locked, spinnerNavigator1 is shown, the switch is unchecked
     * and disabled, and the title reads connecting. update later re-enables the switch.
     */
    void set_switcher_off(){
        serversListView.setEnabled(false);
        spinnerNavigator.setEnabled(false);
        vpn_type.setEnabled(false);
        spinnerNavigator1.setEnabled(false);
        spinnerNavigator1.setVisibility(View.VISIBLE);
        switcher.setChecked(false);
        switcher.setEnabled(false);
        selectServerTitle.setText(getString(R.string.state_connecting));
    }

    /**
     * Connected look: the current row's status text is cleared, and the switch is checked and
     * enabled with its normal background. The pickers stay locked. The method needs a built
     * countries list and a currentPosition that is in range.
     */
    void set_switcher_on(){
        countries.get(currentPosition).put("default", "");
        switcher.setChecked(true);
        switcher.setEnabled(true);
        switcher.setBackground(ContextCompat.getDrawable(mParentActivity, R.drawable.switch_selector));
        serversListView.setEnabled(false);
        spinnerNavigator.setEnabled(false);
        vpn_type.setEnabled(false);
        spinnerNavigator1.setEnabled(false);
        selectServerTitle.setText(getString(R.string.please_disconnect));
    }

    /**
     * extraParams - a string like this: hid/appVer/os/forseshared
     * @param server current selected server holder
     * @return String like this: hid/appVer/os/forseshared
     */
    private String getExtraParams(ServerHolder server) {
        // For example, hid H, app version V, release 13 and forseshared 0 give "H/V/13/0".
        String hid = DeviceDataUtils.getHid(mParentActivity);
        String appVer = ServerApiConst.APPVER_VALUE;
        String os = Build.VERSION.RELEASE;
        return hid + "/" + appVer + "/" + os + "/" + server.forseshared;
    }

    /**
     * Builds and registers a profile for the row at position. The tunnel type comes from the
     * vpn_type spinner, not from the row. It returns null for an empty server list, a stealth
     * server with no IPs, a missing IP or sid, an IP that decode_ip rejects, or when the protocol
     * dialog is shown. Any profile it returns is added to ProfileManager and its UUID is stored as
     * the selected one.
     */
    public VpnProfile prepareProfile(int position, boolean no_dialog) throws IOException, ConfigParser.ConfigParseError {
        VpnProfile profile = null;
        String vpn_type = "openweb";

        if (this.vpn_type.getSelectedItemPosition() == STEALTH) {
            vpn_type = "openvpn";
        }

        String conf = new String(prependBlock);
        SharedPreferences pref = mParentActivity.preferences;
        // Defaults are udp and port 443 when the user never chose a protocol or port.
        String currentProto = pref.getString("default_proto", "udp");
        String port = pref.getString("default_port", "443");

        if (BigHolder.getInstance().has_cert){
            conf += "key %cache/client.key\n" +
                    "cert %cache/client.crt\n";
        }

        if (servers.size() == 0){
            return null;
        }

        int idx = (Integer) countries.get(position).get("idx");
        ServerHolder currentServer = servers.get(idx);
        ArrayList<IpHolder> ipHolders = currentServer.ipList;

        //for OpenVpn
        if (vpn_type.equals("openvpn")) {

            IpHolder currentIpHolder = null;
            int currentProtocolPosition = -1;

            // A single IP means the server offers one protocol, its mode. If that differs from the
            // stored protocol and the caller allows a dialog, a server that is not dedicated asks
            // to switch. A dedicated server, or any server when no_dialog is false, goes on with
            // the stored protocol.
            if (ipHolders.size() == 1) {
                currentIpHolder = ipHolders.get(0);
                String alternativeProto = currentIpHolder.mode;
                if (!alternativeProto.equals(currentProto) && no_dialog) {
                    if (!currentServer.dedicated.equals("1")){
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        // Yes flips the protocol (udp becomes tcp, anything else
                                        // becomes udp), sets the port to Auto so a fresh port is
                                        // picked, then retries connect.
                                        String otherProto = mParentActivity.preferences.getString("default_proto", "udp").equals("udp") ? "tcp" : "udp";
                                        mParentActivity.preferences.edit()
                                                .putString("default_port", "Auto")
                                                .putString("default_proto", otherProto).commit();
                                        if (connect()){
                                            set_switcher_off();
                                        }
                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:
                                        break;
                                }
                            }
                        };

                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mParentActivity);
                        builder.setMessage("Your current StealthVPN mode is: " + currentProto.toUpperCase() +
                                ". This server supports only " + alternativeProto.toUpperCase() +
                                " protocol. Would you like to switch to " + alternativeProto.toUpperCase() + " ?")
                                .setPositiveButton("Yes", dialogClickListener)
                                .setNegativeButton("No", dialogClickListener)
                                .setCancelable(false)
                                .show();
                        // Null makes connect return false, so the switch reverts while the dialog
                        // waits for an answer.
                        return null;
                    }
                }
            } else if (ipHolders.size() > 1) {
                // With two or more IPs, the first is used when its mode matches the stored
                // protocol and the second otherwise; later entries are never chosen. For example,
                // modes [tcp, udp] with udp stored pick index 1.
                currentProtocolPosition = ipHolders.get(0).mode.equals(currentProto) ? 0 : 1;
                currentIpHolder = ipHolders.get(currentProtocolPosition);
            } else {
                return null;
            }

            if (currentIpHolder != null && currentIpHolder.ip != null && currentServer.sid != null) {
                // The address comes from decode_ip applied to the sid and the stored IP. A null
                // result aborts the whole profile.
                String ip = OpenwebVpnService.decode_ip(currentServer.sid, currentIpHolder.ip);
                if (ip == null) return null;

                // The stored port setting, which may be Auto, is written back into the chosen IP
                // holder.
                currentIpHolder.port = port;
                // parseProfile supplies a base profile for the protocol. The lines below overwrite
                // its server name, protocol, credentials, mode, port and config.
                profile = BigHolder.getInstance().parseProfile(mParentActivity, currentProto);

                String extraParams = getExtraParams(currentServer);
                final String serverConfig = conf.replaceAll("%sid", currentServer.sid)
                        .replaceAll("%ip", ip)
                        .replaceAll("%proto", currentProto);
                profile.mServerName = currentServer.name;
                profile.mProtocol = currentProto;
                // Username example: user u, extras H/V/13/0, session S and sid 7 give
                // "u/H/V/13/0/S/7". The password is the stored one as it is.
                profile.mUsername = pref.getString("username", "") + "/" + extraParams + "/"
                        + BigHolder.getInstance().sessionid + "/" + currentServer.sid;
                profile.mPassword = pref.getString("password", "");
                profile.mVpnMode = currentIpHolder.protoNum;
                String modeConfig = serverConfig.replaceAll("%vpnmode", currentIpHolder.protoNum);

                // A concrete port is used as it is. Auto takes nextInt(65535), which is a value
                // from 0 to 64534 plus 1000, that is from 0 to 65534.
                if (port != null && !port.equals("Auto")) {
                    profile.mServerPort = port;
                } else if (port.equals("Auto")){
                    profile.mServerPort = Integer.toString(rand.nextInt(65535));
                }

                // %port uses the port chosen above. The account's config for the protocol is
                // appended.
                profile.mConfigFromApi =  modeConfig.replaceAll(
                        "%port", profile.mServerPort).replaceAll("%cache", String.valueOf(mParentActivity.getCacheDir()))
                        + (currentProto.equals("tcp") ? BigHolder.getInstance().tcpConfig : BigHolder.getInstance().udpConfig);
                profile.mDedicated = currentServer.dedicated;
                profile.mIPv4Address = OpenwebVpnService.decode_ip(currentServer.sid, currentIpHolder.ip);

            } else {
                return null;
            }
        //for Openweb
        } else {
            // Openweb profiles skip the IP and config work. fill_ow_fields sets the version, port
            // and smart flag from preferences.
            profile = new VpnProfile("openweb");
            fill_ow_fields(profile, currentServer);
            profile.mServerName = currentServer.name;
        }

        // These fields are common to both types. mName is the row's key, and the app filter
        // settings come from preferences; a list that does not parse becomes an empty one.
        profile.mSid = currentServer.sid;
        profile.mName = (String)countries.get(position).get("key");
        profile.mVpnType = vpn_type;
        profile.app_filter_mode = mParentActivity.preferences.getInt("app_filter_mode", 0);

        try {
            profile.app_filter = new JSONArrayS(mParentActivity.preferences.getString("app_filter", "[]"));
        } catch (JSONException e) {
            profile.app_filter = new JSONArrayS();
        }

        // The profile is registered, its UUID is written as OvpnProfileUUID in OvpnPrefs, and the
        // widget is told the new name, so the new profile becomes the selected one.
        ProfileManager.getInstance(getActivity()).addProfile(profile);
        mParentActivity.getSharedPreferences("OvpnPrefs", Context.MODE_PRIVATE).edit()
                .putString("OvpnProfileUUID", profile.getUUID().toString())
                .commit();
        //Notify the app widget that there's a new selected profile
        WidgetUtils.notifyWidgetNewProfilSelected(getActivity(), profile.mName);

        return profile;
    }

    /**
     * Per-server keys ("openweb_version_<sid>", "openweb_port_<sid>") win over the global keys,
     * and -1 means unset. The sid comes from currentPosition, so callers set that to the same position
     * first.
     */
    private void fill_ow_fields(VpnProfile profile, ServerHolder server) {
        // Example: with no per-server port stored, a global port of 8080 that is missing from
        // server.ow_portList becomes 0. A global value of 0 or below is kept without checking the
        // list. The smart flag is true for any stored value above 0.
        SharedPreferences pref = mParentActivity.preferences;
        String sid = get_sid();
        int ow_vers = pref.getInt("openweb_version_" + sid, -1);
        profile.mOpenWebVers = ow_vers == -1 ? pref.getInt("openweb_version", 0) : ow_vers;

        int ow_port = pref.getInt("openweb_port_" + sid, -1);
        if (ow_port == -1){
            ow_port = pref.getInt("openweb_port", 0);
            if (ow_port > 0){
                Boolean available = false;
                for (Integer port: server.ow_portList){
                    if (port == ow_port){
                        available = true;
                        break;
                    }
                }

                if (!available){
                    ow_port = 0;
                }
            }
        }
        profile.mOpenWebPort = ow_port;

        int ow_smart = pref.getInt("openweb_smart", 0);
        profile.mOpenWebSmart = ow_smart > 0;
    }



    @Override
    public void fill() {
        // servers is reloaded from the holder. Without servers the static switch state is forced
        // off, and nothing else on the screen is filled.
        servers = BigHolder.getInstance().serverlist;
        if (servers == null || servers.size() == 0) {
            switcher_state = false;
        }
        if (servers == null){
            return;
        }
        if (servers.size() == 0){
            return;
        }

        if (BigHolder.getInstance().expiry != null){
            // expiry holds seconds since the epoch as text, and multiplying by 1000 gives
            // milliseconds. For example, "86400" is one day after the epoch.
            Date date = new Date(Long.parseLong(BigHolder.getInstance().expiry)*1000L);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyy-MM-dd", Locale.US);
            String expiryDate = dateFormat.format(date);
            expiryTextView.setText(expiryDate);
        }

        // The stored type picks the spinner position, and any value but "openweb" selects stealth.
        // The stored server name then chooses the row.
        String vpn_type_key = mParentActivity.preferences.getString("vpn_type", "openweb");
        String current_server = mParentActivity.preferences.getString("selected_server_id", "");
        if (vpn_type_key.equals("openweb")) {
            vpn_type.setSelection(OPENWEB);
            fill_server_list(OPENWEB, current_server);
            if (smart_mode_layout != null) {
                if (!BigHolder.getInstance().smart) {
                    smart_mode_layout.setVisibility(View.GONE);
                } else {
                    smart_mode_layout.setVisibility(View.VISIBLE);
                }
            }
            comment.setVisibility(View.GONE);

        } else {
            vpn_type.setSelection(STEALTH);
            fill_server_list(STEALTH, current_server);
            if (smart_mode_layout != null)
                smart_mode_layout.setVisibility(View.GONE);
            comment.setVisibility(View.VISIBLE);
        }
        // If a session was on, the screen takes the connecting look and replays the last known
        // tunnel state.
        if (switcher_state) {
            set_switcher_off();
            if (mParentActivity.vpnState != null)
                update(mParentActivity.vpnState, mParentActivity.vpnStateResId);
        }
    }

    /**
     * Rebuilds countries for the type, installs a new adapter, and selects the row whose server
     * name equals current_server, or row 0 when none does. currentPosition moves here without the
     * availability check that handleItemClick makes.
     */
    protected void fill_server_list(int vpn_type, String current_server) {
        countries = BigHolder.getInstance().getAsMap(getActivity(), vpn_type == OPENWEB ? "openweb" : "stealth");
        mAdapter = new CountriesAdapter(getActivity(), countries);
        serversListView.setAdapter(mAdapter);
        currentPosition = getServerPosition(current_server);
        serversListView.setSelection(currentPosition);
    }

    /**
     * Linear search through each row's idx by server name. The first match wins, and no match or
     * an empty list gives 0.
     */
    public int getServerPosition(String current_server){
        for (int i = 0; i < countries.size(); i++){
            int idx = (Integer) countries.get(i).get("idx");
            if (current_server.equals(servers.get(idx).name))
                return i;
        }
        return 0;
    }

    /**
     * position is a countries position. Out-of-range values are ignored.
     */
    public void handleItemClick(int position) {
        if (position < 0 || position >= countries.size())
            return;

        // The available flag is unboxed, so every row must carry it.
        Boolean available = (Boolean) countries.get(position).get("available");
        if (available){
            if (mParentActivity.checkInternetConnection()) {
                // currentPosition changes only for an available server with internet. switcher_event
                // relies on this to detect a refused selection.
                currentPosition = position;
                int idx = (Integer) countries.get(position).get("idx");
                // The server name, not the row index, is saved, so fill can restore the same
                // server after the list is rebuilt for another type.
                mParentActivity.preferences.edit().putString("selected_server_id", servers.get(idx).name ).commit();

                try {
                    // no_dialog is false here, so picking a server never opens the protocol
                    // dialog. setCurrentItem takes the server index idx, not the row index.
                    mProfile = prepareProfile(position, false);
                    mAdapter.setCurrentItem(idx);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ConfigParser.ConfigParseError configParseError) {
                    configParseError.printStackTrace();
                }
            }
        } else {
            // An unavailable row shows a dialog and leaves currentPosition as it was. Any earlier
            // dialog with the same tag is removed first, so only one is on screen.
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag("server_not_available");
            if (prev != null) {
                ft.remove(prev);
            }

            ServerUnavailableDialogFragment newFragment = new ServerUnavailableDialogFragment(getString(R.string.server_not_available_message));
            newFragment.setTargetFragment(this, 0);
            newFragment.show(ft, "server_not_available");
        }
    }

    public void showDropDown() {
        // Skipped while the activity is missing, finishing or being recreated. Otherwise the
        // spinner is reset to the accepted row and then opened.
        if (getActivity() == null || getActivity().isChangingConfigurations() || getActivity().isFinishing()) {
            return;
        }

        serversListView.setSelection(currentPosition);
        serversListView.performClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            mParentActivity.getSupportActionBar().show();
        } catch (NullPointerException npe) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The action bar stays visible only when the main frame then holds this screen or the log
        // screen.
        Fragment fragment = getActivity().getFragmentManager().findFragmentById(R.id.main_frame);
        if (!(fragment instanceof LogFragment) && !(fragment instanceof ConnectionFragment)){
            mParentActivity.getSupportActionBar().hide();
        }
    }

    /**
     * Idle look: the switch is unchecked and enabled, the pickers are unlocked and the title is
     * restored. The now-unchecked state is stored as conn_state.
     */
    public void reset_state() {
        switcher.setChecked(false);
        switcher.setEnabled(true);
        switcher.setBackground(ContextCompat.getDrawable(mParentActivity, R.drawable.switch_selector));
        serversListView.setEnabled(true);
        spinnerNavigator.setEnabled(true);
        vpn_type.setEnabled(true);
        spinnerNavigator1.setEnabled(true);
        selectServerTitle.setText(getString(R.string.select_server_title));
        hide_notification();
        switcher_state = switcher.isChecked();
        save_switcher_state();
    }

    /**
     * Maps a tunnel state to the screen. It is ignored until the fragment is attached and the list
     * is built. state is compared with equals, so it must not be null.
     */
    public void update(Object state, int resId) {

        if (!isAdded()) return;

        if (countries == null) return;

        // WAIT while the switch is off puts the screen into the connecting look and checks the
        // switch. The next block then enables it with the grey off-style background.
        if (state.equals("WAIT")) {
            if (!switcher.isChecked()) {
                set_switcher_off();
                switcher.setChecked(true);
            }
        }

        if (switcher.isChecked()){
            switcher.setEnabled(true);
            switcher.setBackground(ContextCompat.getDrawable(mParentActivity, R.drawable.ic_turn_off_grey));
        }

        // Stopped states are DISCONNECTED, LOGOUT, EXITING and a cancelled VPN permission.
        // NOPROCESS also counts when the screen is mid-connect (switch unchecked and disabled) or
        // when an exit or logout is pending.
        if (state.equals("DISCONNECTED") || state.equals("LOGOUT") || state.equals(VpnConstants.EXITING) || state.equals("USER_VPN_PERMISSION_CANCELLED") ||
                (state.equals("NOPROCESS") && !switcher.isChecked() && !switcher.isEnabled()) || (
                state.equals("NOPROCESS") && (wait_exit || wait_logout)))
        {
            // If currentPosition no longer fits the list, the update is dropped without resetting.
            try {
                countries.get(currentPosition).put("default", "");
            } catch (IndexOutOfBoundsException e){
                return;
            }
            reset_state();
            // After the reset, at most one follow-up runs, in this order: a LOGOUT state, a
            // pending logout, a pending exit, otherwise the rating check. Each pending flag is
            // cleared as it is used.
            if (state.equals("LOGOUT")) {
                mParentActivity.vpnState = null;
                mParentActivity.logout();
                return;
            } else if (wait_logout) {
                wait_logout = false;
                mParentActivity.logout();
                return;
            } else if (wait_exit) {
                wait_exit = false;
                mParentActivity.finish();
                return;
            } else {

                SharedPreferences pref = mParentActivity.preferences;

                // Rating is considered only when the account allows it and RATED is not set. A
                // session counts when both byte counters exceed 1, and a session that received
                // nothing but sent something sets the count back to 0.
                if (BigHolder.getInstance().can_rate_app && !pref.getBoolean("RATED", false)) {
                    long rxBytes = VpnStatus.getByteCount()[0];
                    long txBytes = VpnStatus.getByteCount()[1];
                    Log.i("rennono", "rx_bytes="+rxBytes+" tx_bytes="+txBytes);
                    if (rxBytes > 1 && txBytes > 1) {
                        int sessionCount = pref.getInt("NOSC", 0);
                        Date firstSessionDate;

                        // DSFI keeps the time of the first counted session as Date.toString text.
                        // It is written only once.
                        if (!pref.contains("DSFI")) {
                            pref.edit().putString("DSFI", (new Date()).toString()).commit();
                        }

                        pref.edit().putInt("NOSC", sessionCount + 1).commit();

                        // sessionCount is read before the increment, so the dialog is first possible on
                        // the fourth such session.
                        if (sessionCount > 2) {
                            try {
                                // The text is parsed with the Date string constructor. A parse
                                // failure counts as now, which makes the elapsed minutes 0 and
                                // suppresses the dialog.
                                firstSessionDate = new Date(pref.getString("DSFI", (new Date()).toString()));
                            } catch (IllegalArgumentException e) {
                                firstSessionDate = new Date();
                            }
                            Date now = new Date();
                            // Example: a first session at 10:00 and now 10:07 give 7 minutes,
                            // which is over 5, so the dialog shows.
                            long minutesSinceFirst = (now.getTime() - firstSessionDate.getTime()) / 1000 / 60;
                            if (minutesSinceFirst > 5) {
                                mParentActivity.showRateAppDialog();
                            }
                        }
                    } else if (rxBytes == 0 && txBytes > 0) {
                        pref.edit().putInt("NOSC", 0).commit();
                    }
                }
            }
        } else if(state.equals("CONNECTED")) {
            set_switcher_on();
            show_notification();
        } else if(state.equals(VpnConstants.EXITING)) {
            countries.get(currentPosition).put("default", "");
            switcher.setEnabled(true);
            serversListView.setEnabled(false);
            spinnerNavigator.setEnabled(false);
            vpn_type.setEnabled(false);
            spinnerNavigator1.setEnabled(false);
            selectServerTitle.setText(getString(R.string.select_server_title));
            hide_notification();
        } else if (state.equals("NOPROCESS")) {
        } else {
            // Any other string becomes the text of the current server's row. A positive resId
            // replaces the title.
            countries.get(currentPosition).put("default", state);
            selectServerTitle.setText(getString(R.string.select_server_title));
            if (resId > 0)
                selectServerTitle.setText(getString(resId));
        }

        // Row texts may have changed above, so the adapter redraws.
        mAdapter.notifyDataSetChanged();

        // A tun open error also shows a reboot hint, and the saved state is cleared so a restore
        // does not replay it.
        if (resId == R.string.tun_open_error){
            mParentActivity.showMessageDialog(MessageFragment.TYPE_ERROR, "Failed to open tun interface. Please try to reboot (turn off and turn on) your phone.",
getClass().getSimpleName());
            mParentActivity.vpnState = null;
        }

        // switcher_state follows the switch after every update that passes the two early returns.
        switcher_state = switcher.isChecked();
    }

    /**
     * Writes the static switcher_state, so the caller sets it first, as reset_state does.
     */
    private void save_switcher_state() {
        mParentActivity.preferences.edit().putBoolean("conn_state", switcher_state).commit();
    }

    public int get_vpn_type(){
        // Any position other than STEALTH maps to OPENWEB, including -1 when nothing is selected.
        return vpn_type.getSelectedItemPosition() != STEALTH ? OPENWEB : STEALTH;
    }

    /**
     * The options menu's mode: 1 for OpenWeb, 2 for StealthVPN, 0 while the screen is not built.
     */
    public int getMode(){
        return vpn_type == null ? 0 : get_vpn_type() + 1;
    }

    /**
     * The web page for the options menu's settings; this screen has none.
     */
    public String getUrl(){
        return null;
    }

    /**
     * Returns null when there is no list or currentPosition is out of range.
     */
    public String get_sid(){
        if (currentPosition < 0 || countries == null || currentPosition >= countries.size()) return null;
        int pos = (Integer) countries.get(currentPosition).get("idx");
        // The sid is found through the row's idx into servers, not through currentPosition
        // directly.
        return servers.get(pos).sid;
    }

    private void show_notification() {
    }

    private void hide_notification() {
    }
}
