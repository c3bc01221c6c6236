/*
 * An alert whose Upgrade button passes control to the activity's openFullTrialPage and whose
 * Cancel button only closes it.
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
 * The trial cannot be used on this device any more: offers the full trial page.
 */
public class UpgradeTrialDialog extends DialogFragment {
	LogicCoreActivity mParentActivity;

	public UpgradeTrialDialog() {
	}

	/**
	 * Used when created in code; after recreation through the empty constructor, onCreateDialog
	 * takes the activity from getActivity instead.
	 */
	public UpgradeTrialDialog(LogicCoreActivity activity) {
		mParentActivity = activity;
	}

	public Dialog onCreateDialog(Bundle savedInstanceState) {
		if (mParentActivity == null) mParentActivity = (LogicCoreActivity) getActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getString(R.string.notice));
		builder.setMessage(getString(R.string.upgrade_trial));
		builder.setPositiveButton(getString(R.string.upgrade_now), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				mParentActivity.openFullTrialPage();
			}
		});
		builder.setNegativeButton(getString(R.string.cancel), null);
		return builder.create();
	}
}
