/*
 * Builds the OpenVPN options dialog for the profile whose UUID is stored in shared preferences. It
 * has a protocol spinner (UDP or TCP) and a port spinner holding Auto, 80, 443, any stored custom
 * port and a User defined entry that asks for a number. Dedicated profiles take their starting
 * values from the profile and have no Auto entry; other profiles take them from the app defaults.
 * The spinner listeners keep the proto and port fields current, and setValue inserts typed ports
 * into the port list. The OK button calls saveAll, which writes both values to the defaults and,
 * for a dedicated profile, also sends them to the server.
 */
package com.rennono.astrillvpn.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.rennono.astrillvpn.LogicCoreActivity;
import com.rennono.astrillvpn.R;
import com.rennono.openvpn.VpnProfile;
import com.rennono.openvpn.core.ProfileManager;
import com.rennono.vpnservices.constants.ServerApiConst;
import com.rennono.vpnservices.net.ServerApiHelper;

import java.util.ArrayList;

public class VpnOptionsDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Holds the instance made by the latest getInstance call; each call replaces it.
     */
    public static VpnOptionsDialog mDialog;
    final String LOG_TAG = "myLogs";
    public static final String    PORT_AUTO = "Auto";
    public static final String    PORT_443 = "443";
    public static final String    PORT_80 = "80";
    private  String port;
    private  String proto;
    private ArrayList<String> choices;
    private ArrayAdapter<String> adapterList;
    public static final String NAME = "name";
    private String USER_DEFINED;
    private boolean toDelete;
    public static final int MAX_LENGTH = 5;
    VpnProfile mProfile;
    boolean isDedicated;
    LogicCoreActivity mParentActivity;

    /**
     * Creates a new dialog and records the calling activity, which saveAll needs in order to send
     * the server request for dedicated profiles.
     */
    public static VpnOptionsDialog getInstance(final LogicCoreActivity parent) {
        mDialog = new VpnOptionsDialog();
        mDialog.mParentActivity = parent;
        return mDialog;
    }

    public void populateData() {
        Log.i("start", "done");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A fragment the system recreates has no activity from getInstance.
        if (mParentActivity == null) mParentActivity = (LogicCoreActivity) getActivity();
        SharedPreferences preferences = getActivity().getSharedPreferences("OvpnPrefs", Context.MODE_PRIVATE);
        String uuid = preferences.getString("OvpnProfileUUID", "");
        mProfile = ProfileManager.get(getActivity(), uuid);
        // With no profile saved under the stored UUID, no dialog is built.
        if(mProfile==null){
            return null;
        }
        // Only the exact string "1" marks a dedicated profile; any other value, including null,
        // counts as not dedicated.
        isDedicated = "1".equals(mProfile.mDedicated);

        SharedPreferences settings = getActivity().getSharedPreferences("VPNServices_App_Defaults", Context.MODE_PRIVATE);
        View v = getActivity().getLayoutInflater().inflate(R.layout.vpn_options_dialog_body, null);
        final Spinner spinner = v.findViewById(R.id.mode_list);
        choices = new ArrayList<String>();
        adapterList = new ArrayAdapter<String>(getActivity ()
                , android.R.layout.simple_spinner_dropdown_item
                , choices);
        adapterList.add(getString(R.string.proto_udp));
        adapterList.add(getString(R.string.proto_tcp));
        spinner.setAdapter(adapterList);

        if (isDedicated) {
            proto = mProfile.mProtocol;
        } else {
            proto = settings.getString("default_proto", "udp");
        }
        // Any stored protocol other than "udp" selects the TCP row and is normalised to "tcp", so
        // proto holds one of the two values from here on.
        if(proto.equals("udp")) {
            spinner.setSelection(0);
            proto = "udp";
        }
        else {
            spinner.setSelection(1);
            proto = "tcp";
        }

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View view,
                                       int position, long id) {
                if (position == 0) {
                    proto = "udp";
                } else {
                    proto = "tcp";
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // choices and adapterList are reassigned below, so from then on both fields refer to the
        // port list. setValue and the port listener depend on that, while the protocol list stays
        // reachable only through its spinner.
        final Spinner connectionPortSpinner = v.findViewById(R.id.version_list);
        choices = new ArrayList<String>();
        adapterList = new ArrayAdapter<String>(getActivity()
                , android.R.layout.simple_spinner_dropdown_item
                , choices);
        USER_DEFINED = "User defined";
        if (!isDedicated) {
            adapterList.add(PORT_AUTO);
        }
        adapterList.add(PORT_80);
        adapterList.add(PORT_443);

        String serverPort;
        if (isDedicated) {
            serverPort = mProfile.mServerPort;
        } else {
            serverPort = settings.getString("default_port", "");
        }
        // A stored port that is none of the fixed entries gets its own row just before User
        // defined, so it can be shown as selected.
        if(!serverPort.equals("") && !serverPort.equals(PORT_443) && !serverPort.equals(PORT_80) && !serverPort.equals(PORT_AUTO)) {
            if (isDedicated) {
                adapterList.add(mProfile.mServerPort);
            } else {
                adapterList.add(settings.getString("default_port",""));
            }
        }
        adapterList.add(USER_DEFINED);
        connectionPortSpinner.setAdapter(adapterList);
        // Dedicated servers have no "Auto" entry, so all port indices shift down by one
        int start = -1;
        if (!isDedicated) {
            start += 1;
        }
        // An empty or Auto port selects row 0 only for non-dedicated profiles; for a dedicated
        // profile the selection is left unchanged.
        if (serverPort.equals(PORT_AUTO) || serverPort.equals("")) {
            if (!isDedicated) {
                connectionPortSpinner.setSelection(0);
            }
        }
        else {
            if (serverPort.equals(PORT_80)) {
                connectionPortSpinner.setSelection(start + 1);
            } else {
                if (serverPort.equals(PORT_443)) {
                    connectionPortSpinner.setSelection(start + 2);
                } else {
                    // Any other value is the custom row added above: index 3 for a non-dedicated
                    // profile (start 0) and index 2 for a dedicated one (start -1).
                    connectionPortSpinner.setSelection(start + 3);
                }
            }
        }

        // port starts as the raw stored value, which may be empty, until a port row is selected.
        this.port = serverPort;

        // Example: non-dedicated gives Auto 0, 80 1, 443 2. Dedicated gives 80 0, 443 1, and
        // offset + 0 is -1, which no item matches, so port is never set to Auto.
        final int offset = start;

        connectionPortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int selected, long id) {
                // Looked up on each selection because setValue inserts rows and so moves User
                // defined further down.
                int userDefinedPosition = adapterList.getPosition(USER_DEFINED);
                if(selected == offset + 0)
                    port = PORT_AUTO;
                else
                    if(selected == offset + 1)
                        port = PORT_80;
                else
                    if(selected == offset + 2)
                        port = PORT_443;
                else
                if(selected == userDefinedPosition){
                    // The field takes digits and at most MAX_LENGTH (5) characters, so a parsed
                    // value is at most 99999 and fits an int.
                    final EditText input = new EditText(getActivity());
                    input.setInputType(InputType.TYPE_CLASS_NUMBER);
                    input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
                    new AlertDialog.Builder(getActivity())
                            .setTitle(getString(R.string.enter_port_in_range))
                            .setView(input)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String value = input.getText().toString();
                                    // An empty entry falls back to row 0, which is Auto for
                                    // non-dedicated profiles and 80 for dedicated ones.
                                    if (value.equals("")){
                                        connectionPortSpinner.setSelection(0);
                                    }
                                    else {
                                        long portValue = 0L;
                                        try {
                                            // A value that fails to parse leaves portValue at 0
                                            // and is handled as below the range.
                                            portValue = Integer.parseInt(value);
                                        } catch (NumberFormatException ignored) {
                                        }
                                        // Out-of-range values are clamped. For example, 70000
                                        // becomes 65535, while 0 first inserts 65535 and the
                                        // second setValue call then replaces that row with 1.
                                        if (portValue > 65535L || portValue < 1L) {
                                            setValue(String.valueOf(65535L), input, connectionPortSpinner);
                                            if (portValue < 1L) {
                                                setValue(String.valueOf(1L), input, connectionPortSpinner);
                                            }
                                            Toast.makeText(getActivity(), "Your value should include 1-65535 interval", Toast.LENGTH_SHORT).show();
                                        }
                                        else {
                                            setValue(value, input, connectionPortSpinner);
                                        }
                                    }
                                }
                            })
                            .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Cancelling the port prompt moves the selection back to row 0
                                    // instead of leaving User defined selected.
                                    connectionPortSpinner.setSelection(0);
                                    hideKeyboard(input);
                                }
                            })
                            .show();
                }
                else
                    // A stored or entered custom port, picked again.
                    port = adapterList.getItem(selected);
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.open_vpn_options));
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Values are saved only on OK; Cancel dismisses without touching preferences or
                // the server.
                saveAll();
                dialog.dismiss();
            }
        });
        builder.setView(v);
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        return builder.create();
    }

    /**
     * Puts an entered port into the list just before User defined and makes it the current port.
     * The first call only inserts; later calls also remove the row above the new one, keeping a
     * single typed entry. Example: [Auto, 80, 443, User defined] with 8080 becomes [Auto, 80, 443,
     * 8080, User defined]; entering 1194 next inserts it at index 4, removes 8080 at index 3 and
     * selects index 3.
     */
    public void setValue(String value, View v, Spinner connectionPortSpinner) {
        final int position = adapterList.getPosition(USER_DEFINED);
        if(!toDelete) {
            adapterList.insert(value, position);
            port = value;
            toDelete = true;
            hideKeyboard(v);
        } else {
            adapterList.insert(value, position);
            adapterList.remove(adapterList.getItem(position - 1));
            connectionPortSpinner.setSelection(position - 1);
            port = value;
            hideKeyboard(v);
        }
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * commit writes the defaults synchronously before the request is built. The server call is
     * made only for a dedicated profile and only when a parent activity is set, and it sends the
     * account credentials, the profile's IPv4 address and the chosen port and protocol.
     */
    public void saveAll() {
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("VPNServices_App_Defaults", Context.MODE_PRIVATE).edit();
        editor.putString("default_port", port);
        editor.putString("default_proto", proto);
        editor.commit();
        if (isDedicated && (mParentActivity != null)) {
            mParentActivity.sendRequest(ServerApiConst.AOSSETOPENVPNPORT_ID, ServerApiHelper.getInstance(mParentActivity).getSetOpenvpnPort(mParentActivity.getUsername(),
                    mParentActivity.getPassword(), mProfile.mIPv4Address, port, proto));
        }
    }

    @Override
    public void onClick(View v) {
        // Any view wired to this listener must be a Button, since its text is read through a cast.
        Log.d(LOG_TAG, "Dialog 1: "+((Button)v).getText());
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog){
        super.onDismiss(dialog);
        Log.d(LOG_TAG, "Dialog 1: onDismiss");
        Log.d(LOG_TAG, "Port number = " + port);
        Log.d(LOG_TAG, "Mode = " + proto);
    }

    @Override
    public void onCancel(DialogInterface dialog){
        super.onCancel(dialog);
        Log.d(LOG_TAG, "Dialog 1: onCancel");
    }

}
