/*
 * An alert with OK and Cancel: OK opens the system notification settings screen for this app's
 * package, and Cancel only closes it. The activity comes from the constructor, or from getActivity
 * after the framework recreates the dialog through the empty constructor.
 */
package com.rennono.astrillvpn.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.rennono.astrillvpn.LogicCoreActivity;
import com.rennono.astrillvpn.R;

/**
 * Notifications are off for the app: offers its notification settings.
 */
public class NotificationDialog extends DialogFragment {
	LogicCoreActivity mParentActivity;

	public NotificationDialog() {
	}

	public NotificationDialog(LogicCoreActivity activity, boolean closeDrawerLayout) {
		mParentActivity = activity;
	}

	public Dialog onCreateDialog(Bundle savedInstanceState) {
		if (mParentActivity == null) mParentActivity = (LogicCoreActivity) getActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getString(R.string.notice));
		builder.setMessage(getString(R.string.notifications_off));
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// EXTRA_APP_PACKAGE tells the settings screen which app's notification page to
				// open.
				mParentActivity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
						.putExtra(Settings.EXTRA_APP_PACKAGE, mParentActivity.getPackageName()));
			}
		});
		builder.setNegativeButton(getString(R.string.cancel), null);
		return builder.create();
	}
}
