/*
 * Starts and stops the app's VPN connections through one shared helper, keeping the chosen profile
 * in mSelectedProfile so that a later disconnect knows which kind to stop. Profiles of type
 * "openvpn" are launched on a background thread via VPNLaunchHelper, and other types by starting
 * OpenwebVpnService with extras built from the profile. For a start from an activity, launchVPN
 * checks the profile, asks for VPN permission if needed, and reports back through
 * activity.onResult with request code 70. askForPW collects credentials and then calls that same
 * result path.
 */
package com.rennono.astrillvpn.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.rennono.astrillvpn.AbstractVpnActivity;
import com.rennono.astrillvpn.OpenwebVpnService;
import com.rennono.astrillvpn.R;
import com.rennono.openvpn.VpnProfile;
import com.rennono.openvpn.core.ProfileManager;
import com.rennono.openvpn.core.VPNLaunchHelper;
import com.rennono.openvpn.core.VpnStatus;

import java.io.IOException;

public class VpnHelper {

	public static final String EXTRA_HIDELOG = "de.blinkt.openvpn.showNoLogWindow";
	public static final String EXTRA_KEY = "de.blinkt.openvpn.shortcutProfileUUID";
	public static final String EXTRA_NAME = "de.blinkt.openvpn.shortcutProfileName";
	public boolean mhideLog = false;
	private ProfileManager mPM;
	private VpnProfile mSelectedProfile;

	/**
	 * Set by executeSUcmd whenever an su command exits with 0. It lives on the shared instance, so
	 * it persists across calls to prepareIntent.
	 */
	private boolean mCmfixed = false;
	StartOpenVpnThread mServiceThread;
	/**
	 * Shared instance, created lazily by getInstance.
	 */
	public static VpnHelper mHelper = null;

	/**
	 * Only the first call's context reaches ProfileManager; later calls return the existing
	 * instance and ignore their argument.
	 */
	public static VpnHelper getInstance(Context context) {
		if (mHelper == null) {
			mHelper = new VpnHelper();
			mHelper.mPM = ProfileManager.getInstance(context);
		}
		return mHelper;
	}

	/**
	 * The chosen profile becomes the one that launchVPN checks and askForPW edits.
	 */
	public void start(AbstractVpnActivity activity, VpnProfile profile) {
		mSelectedProfile = profile;
		launchVPN(activity);
	}

	public void runThread(VpnProfile profile, Context context) {
		// Any type other than "openvpn" goes to runOpenWeb. Both branches select the profile,
		// since disconnect reads that field.
		if ("openvpn".equals(profile.mVpnType)) {
			mSelectedProfile = profile;
			mServiceThread = new StartOpenVpnThread(profile, context);
			mServiceThread.start();
		} else {
			runOpenWeb(profile, context);
		}
	}

	/**
	 * type is a string resource id. R.string.password shows the username and password layout,
	 * prefilled from the profile. Any other id shows one masked field, whose text goes to
	 * mTransientPCKS12PW.
	 */
	public void askForPW(final int type, final AbstractVpnActivity activity) {
		final EditText entry = new EditText(activity);
		final View userpwlayout = activity.getLayoutInflater().inflate(
				R.layout.userpass, null);

		entry.setSingleLine();
		entry.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		entry.setTransformationMethod(new PasswordTransformationMethod());

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		builder.setTitle("Need " + activity.getString(type));
		builder.setMessage("Enter the password for profile "
				+ mSelectedProfile.mName);

		if (type == R.string.password) {
			((EditText) userpwlayout.findViewById(R.id.username))
					.setText(mSelectedProfile.mUsername);
			((EditText) userpwlayout.findViewById(R.id.password))
					.setText(mSelectedProfile.mPassword);
			((CheckBox) userpwlayout.findViewById(R.id.save_password))
					.setChecked(!TextUtils.isEmpty(mSelectedProfile.mPassword));

			builder.setView(userpwlayout);
		} else {
			builder.setView(entry);
		}

		builder.setPositiveButton(android.R.string.ok,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (type == R.string.password) {
							mSelectedProfile.mUsername = ((EditText) userpwlayout
									.findViewById(R.id.username)).getText()
									.toString();
							String pw = ((EditText) userpwlayout
									.findViewById(R.id.password)).getText()
									.toString();

							// If the box is checked, the password is kept on the profile. If it is
							// unchecked, the saved password is cleared and the text is kept only
							// in mTransientPW.
							if (((CheckBox) userpwlayout
									.findViewById(R.id.save_password))
									.isChecked())
								mSelectedProfile.mPassword = pw;
							else {
								mSelectedProfile.mPassword = null;
								mSelectedProfile.mTransientPW = pw;
							}

						} else {
							mSelectedProfile.mTransientPCKS12PW = entry
									.getText().toString();
						}
						// Hands control back through the same result path that launchVPN uses,
						// with request code 70 and RESULT_OK.
						activity.onResult(70, Activity.RESULT_OK, null);

					}
				});
		builder.setNegativeButton(android.R.string.cancel,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Cancelling only sets the status to not connected; the activity receives
						// no result.
						VpnStatus
								.updateStateString(
										"USER_VPN_PASSWORD_CANCELLED",
										"",
										R.string.state_user_vpn_password_cancelled,
										VpnStatus.ConnectionStatus.LEVEL_NOTCONNECTED);
					}
				});

		builder.create().show();
	}

	/**
	 * VpnService.prepare returns null when this app already holds VPN permission, and otherwise
	 * the system consent intent. The su steps run in either case on the calling thread, blocking
	 * until each command exits.
	 */
	public Intent prepareIntent(Context context) {
		Intent intent = VpnService.prepare(context);
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Both flags default to false, so no su command runs unless these preferences are set.
		boolean cmfixed = prefs.getBoolean("useCM9Fix", false);
		boolean loadTunModule = prefs.getBoolean("loadTunModule", false);
		// executeSUcmd sets mCmfixed for any su command that exits with 0, so the flag is kept
		// across the insmod and only the chown sets it. Once it is set, the chown is not repeated.
		boolean chowned = mCmfixed;
		if (loadTunModule)
			executeSUcmd("insmod /system/lib/modules/tun.ko");
		mCmfixed = chowned;

		if (cmfixed && !mCmfixed)
			executeSUcmd("chown system /dev/tun");

		return intent;
	}

	/**
	 * Returns silently when no profile is selected or when checkProfile reports anything other
	 * than R.string.no_error_found.
	 */
	void launchVPN(AbstractVpnActivity activity) {
		if (mSelectedProfile == null)
			return;
		int profileCheck = mSelectedProfile.checkProfile(activity);

		if (profileCheck != R.string.no_error_found)
			return;

		Intent intent = prepareIntent(activity);

		// A non-null intent means permission is still needed. The status becomes waiting for user
		// input, and the activity gets the answer as a result with request code 70.
		if (intent != null) {
			VpnStatus
					.updateStateString(
							"USER_VPN_PERMISSION",
							"",
							R.string.state_user_vpn_password,
							com.rennono.openvpn.core.VpnStatus.ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT);
			// Start the query
			try {
				activity.startActivityForResult(intent, 70);
			} catch (ActivityNotFoundException ane) {
				// The system image has no VPN permission dialog
				VpnStatus.logError(R.string.no_vpn_support_image);
			}
		} else {
			// Permission is already granted, so the result is delivered directly, as if the user
			// had accepted.
			activity.onResult(70, Activity.RESULT_OK, null);
		}
	}

	/**
	 * Runs the command through su -c and waits for it. Exit code 0 sets mCmfixed, and a nonzero
	 * code leaves it unchanged. An interruption, or a failure to start su, is only printed.
	 */
	private void executeSUcmd(String command) {
		ProcessBuilder pb = new ProcessBuilder("su", "-c", command);

		try {
			int ret = pb.start().waitFor();
			if (ret == 0)
				mCmfixed = true;
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}





	/**
	 * Sends the profile and derived connection data to OpenwebVpnService. mSid must parse as a
	 * decimal int, or Integer.parseInt throws NumberFormatException before the service starts. The
	 * same 16-character random key goes both into exportserver and into the key extra.
	 */
	public void runOpenWeb(VpnProfile profile, Context context) {
		Log.e("Widget", "runOpenWeb");
		mSelectedProfile = profile;
		Intent serviceIntent = new Intent(context, OpenwebVpnService.class);
		serviceIntent.putExtra("profile", profile);
		String key = OpenwebVpnService.getRandomString(16);
		serviceIntent
				.putExtra(
						"data",
						OpenwebVpnService.exportserver(
								Integer.parseInt(profile.mSid), key));
		serviceIntent.putExtra("data_r", OpenwebVpnService.getR());
		serviceIntent.putExtra("key", key);
		// The filter list travels as its JSON text.
		serviceIntent.putExtra("app_filter",
				profile.app_filter.toString());
		OpenwebVpnService.prepareIntent(serviceIntent, profile, context);
		// From Android 8.0 on, an app not in the foreground must use startForegroundService, and
		// the service must then call startForeground promptly.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			context.startForegroundService(serviceIntent);
		} else {
			context.startService(serviceIntent);
		}

	}

	/**
	 * Chooses by the selected profile's type. With no profile selected, both stop paths run.
	 * "openvpn" sends the ActionDisconnect broadcast, "openweb" starts OpenwebVpnService with a
	 * bare intent, and any other type triggers neither.
	 */
	public void disconnect(Context context) {
		if (mSelectedProfile == null || mSelectedProfile.mVpnType.equals("openvpn")){
			Intent intent = new Intent();
			intent.setAction("ActionDisconnect");
			context.sendBroadcast(intent);
		}
		if (mSelectedProfile == null || mSelectedProfile.mVpnType.equals("openweb")){
			Intent serviceIntent = new Intent(context,OpenwebVpnService.class);
			try {
				// Any exception from startService is printed and ignored, for example
				// IllegalStateException when a background app starts a service on Android 8.0 or
				// later.
				context.startService(serviceIntent);
			} catch (Exception e){
				e.printStackTrace();
			}
		}



	}

	/**
	 * Static form of disconnect for the case with no profile. It sends the broadcast and starts
	 * OpenwebVpnService whatever the type, and swallows any startService exception without
	 * logging.
	 */
	public static void disconnect_all(Context context) {
		Intent intent = new Intent();
		intent.setAction("ActionDisconnect");
		context.sendBroadcast(intent);
		Intent serviceIntent = new Intent(context,OpenwebVpnService.class);
		try {
			context.startService(serviceIntent);
		} catch (Exception e){
		}
	}

	/**
	 * Same as the "openvpn" branch of runThread, but without checking the type.
	 */
	public void runOpenVpn(VpnProfile selectedProfile, Context context) {
		mSelectedProfile = selectedProfile;
		mServiceThread = new StartOpenVpnThread(selectedProfile, context);
		mServiceThread.start();
	}

	/**
	 * Runs VPNLaunchHelper.startOpenVpn off the caller's thread, so runThread and runOpenVpn
	 * return at once; mServiceThread keeps the latest thread.
	 */
	private class StartOpenVpnThread extends Thread {
		VpnProfile profile;
		Context context;

		public StartOpenVpnThread(VpnProfile profile, Context context) {
			this.profile = profile;
			this.context = context;
		}

		@Override
		public void run() {
			VPNLaunchHelper.startOpenVpn(profile, context);
		}
	}
}
