/*
 * Builds an alert whose body is a WebView that starts loading url as soon as the dialog is
 * created, with an OK button that just closes it.
 */
package com.rennono.astrillvpn.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.webkit.WebView;

import com.rennono.astrillvpn.LogicCoreActivity;

/**
 * Shows the web page at url.
 */
public class HelpDialog extends DialogFragment {
	String url;

	/**
	 * The returned dialog keeps only url from the arguments.
	 */
	public static HelpDialog newInstance(LogicCoreActivity activity, String url) {
		HelpDialog dialog = new HelpDialog();
		dialog.url = url;
		return dialog;
	}

	public Dialog onCreateDialog(Bundle savedInstanceState) {
		WebView page = new WebView(getActivity());
		page.loadUrl(url);
		return new AlertDialog.Builder(getActivity()).setView(page).setPositiveButton("OK", null).create();
	}
}
