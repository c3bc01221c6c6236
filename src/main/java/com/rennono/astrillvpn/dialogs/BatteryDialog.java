/*
 * Asks the user to exempt the app from battery optimization. OK opens the system's battery
 * optimization settings through the parent activity, and Cancel only closes the dialog. Both
 * buttons store "ignore_battery_optimization" as true in the activity's preferences when the
 * "don't ask" box is ticked. OK also stores it when the device has no settings screen to open. The
 * two-argument constructor supplies the activity and the checkbox flag, and onCreateDialog builds
 * the view and buttons from them.
 */
package com.rennono.astrillvpn.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.rennono.astrillvpn.LogicCoreActivity;
import com.rennono.astrillvpn.R;

public class BatteryDialog extends DialogFragment implements
		View.OnClickListener {
	LogicCoreActivity mParentActivity;
	Dialog dialog;
	CheckBox dont_ask;
	/**
	 * When true, the checkbox is set to GONE, so it cannot be ticked and neither button stores the
	 * flag because of it.
	 */
	boolean hide_dont_ask;
	public BatteryDialog() {
		
	}
	
	/**
	 * A fragment built with the no-argument constructor instead keeps hide_dont_ask false, so its
	 * checkbox is shown.
	 */
	public BatteryDialog( LogicCoreActivity activity,boolean hide_dont_ask) {
		mParentActivity = activity;
		this.hide_dont_ask = hide_dont_ask;
		

	}
	

	@Override
	public void onClick(View view)
	{

	}


	
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View dialogView = inflater
				.inflate(R.layout.battery_dialog, null);

		dont_ask = dialogView.findViewById(R.id.dont_ask);
         // The system recreates the fragment with the no-argument constructor, which leaves the
         // activity null; it is the activity the fragment is attached to.
         if(mParentActivity==null)mParentActivity = (LogicCoreActivity) getActivity();
		if (hide_dont_ask)
			dont_ask.setVisibility(View.GONE);

		
		AlertDialog.Builder builder;
		builder = new AlertDialog.Builder(getActivity());

		builder.setTitle(getString(R.string.notice));

		// Cancel stores the preference only when the box is ticked and never opens settings.
		builder.setNegativeButton(getString(R.string.cancel),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						if (dont_ask.isChecked())
							mParentActivity.preferences
									.edit()
									.putBoolean("ignore_battery_optimization",
											true).commit();
						dialog.dismiss();
					}
				});
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				if (dont_ask.isChecked())
					mParentActivity.preferences
							.edit()
							.putBoolean("ignore_battery_optimization",
									true).commit();
				// The intent carries only the settings action, with no package data, and is
				// started from the parent activity rather than from the fragment.
				Intent intent = new Intent();
				intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
				try {
					mParentActivity.startActivity(intent);
				} catch (ActivityNotFoundException ex) {
					// no settings screen on this device: stop asking
					mParentActivity.preferences
							.edit()
							.putBoolean("ignore_battery_optimization",
									true).commit();
				}
				dialog.dismiss();
			}
		});

		builder.setView(dialogView);

		// The created dialog is also kept in the field, alongside being returned to the fragment
		// framework.
		dialog = builder.create();
		return dialog;
	}
}
