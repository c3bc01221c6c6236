/*
 * Reuses HelpDialog's WebView alert under its own type, setting url the same way
 * HelpDialog.newInstance does.
 */
package com.rennono.astrillvpn.dialogs;

import com.rennono.astrillvpn.LogicCoreActivity;

/**
 * The settings web page at url.
 */
public class WebSettingsDialog extends HelpDialog {

	public static WebSettingsDialog newInstance(LogicCoreActivity activity, String url) {
		WebSettingsDialog dialog = new WebSettingsDialog();
		dialog.url = url;
		return dialog;
	}
}
