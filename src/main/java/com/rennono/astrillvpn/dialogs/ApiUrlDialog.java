/*
 * Edits the API host in a text field prefilled with ServerApiConst.api_host. OK saves the trimmed
 * value under "api_url" and writes it into that static field at once, so code that reads the field
 * from then on gets the new host. Cancel changes nothing.
 */
package com.rennono.astrillvpn.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import com.rennono.astrillvpn.LogicCoreActivity;
import com.rennono.astrillvpn.R;
import com.rennono.vpnservices.constants.ServerApiConst;

/**
 * Sets the API address the app talks to (the "api_url" setting); an empty field returns to the
 * built-in one.
 */
public class ApiUrlDialog extends DialogFragment {
	LogicCoreActivity mParentActivity;

	/**
	 * The empty constructor serves the framework when it recreates the dialog; onCreateDialog then
	 * takes the activity from getActivity.
	 */
	public ApiUrlDialog() {
	}

	public ApiUrlDialog(LogicCoreActivity activity) {
		mParentActivity = activity;
	}

	public Dialog onCreateDialog(Bundle savedInstanceState) {
		if (mParentActivity == null) mParentActivity = (LogicCoreActivity) getActivity();
		final EditText url = new EditText(getActivity());
		// A fixed id lets the view hierarchy save and restore the typed text when the dialog is
		// recreated.
		url.setId(R.id.api_url);
		url.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
		url.setText(ServerApiConst.api_host);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getString(R.string.api_url));
		builder.setView(url);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				String value = url.getText().toString().trim();
				// A blank or all-space entry removes the setting and restores
				// RENNONO_SERVER_HOST_VALUE.
				if (value.isEmpty()) {
					mParentActivity.preferences.edit().remove("api_url").commit();
					ServerApiConst.api_host = ServerApiConst.RENNONO_SERVER_HOST_VALUE;
				} else {
					mParentActivity.preferences.edit().putString("api_url", value).commit();
					ServerApiConst.api_host = value;
				}
			}
		});
		builder.setNegativeButton(getString(R.string.cancel), null);
		return builder.create();
	}
}
