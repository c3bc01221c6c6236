/*
 * A non-cancellable notice whose only button opens the app's store page through
 * UpgradeDialog.open_app_url and then finishes the activity. create hands out at most one dialog
 * at a time: it returns null while one exists, and onDestroyView clears the static instance so a
 * later create works again.
 */
package com.rennono.astrillvpn.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.rennono.astrillvpn.LogicCoreActivity;
import com.rennono.astrillvpn.R;

/**
 * The server no longer accepts this version: the only way on is the upgrade, then the app closes.
 */
public class ForceUpgradeDialog extends DialogFragment {
	LogicCoreActivity mParentActivity;
	static ForceUpgradeDialog instance = null;

	public ForceUpgradeDialog() {
	}

	/**
	 * Callers must check for null, which means a dialog is already out.
	 */
	public static ForceUpgradeDialog create(LogicCoreActivity activity) {
		if (instance != null) return null;
		instance = new ForceUpgradeDialog();
		instance.mParentActivity = activity;
		return instance;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		instance = null;
	}

	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// There is no negative button, and Back and outside taps are disabled, so the upgrade
		// button is the only way out.
		setCancelable(false);
		if (mParentActivity == null) mParentActivity = (LogicCoreActivity) getActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getString(R.string.notice));
		builder.setMessage(getString(R.string.force_upgrade));
		builder.setPositiveButton(getString(R.string.upgrade_now), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				UpgradeDialog.open_app_url(mParentActivity);
				mParentActivity.finish();
			}
		});
		return builder.create();
	}
}
