/*
 * Sends widget broadcasts, all with one action and two string extras, status and country. These
 * are filled from VpnStatus.mLaststate and a profile name or caller-given description, or both
 * left empty to clear the widget.
 */
package com.rennono.openvpn;

import android.content.Context;
import android.content.Intent;

import com.rennono.openvpn.core.ProfileManager;
import com.rennono.openvpn.core.VpnStatus;

public class WidgetUtils {


	static public void notifyWidget(Context c) {
		VpnProfile lastConnectedVpn = ProfileManager.getLastConnectedVpn();
		// Nothing is sent until some profile has been recorded as last connected.
		if (lastConnectedVpn != null) {
			Intent intent = new Intent("com.vakoms.astrillwidget.helloworld");
			intent.putExtra("status", VpnStatus.mLaststate);
			intent.putExtra("country", lastConnectedVpn.mName);

			c.sendBroadcast(intent);
		}
	}

	static public void notifyWidgetNewProfilSelected(Context c,String description) {
		Intent intent = new Intent("com.vakoms.astrillwidget.helloworld");
		intent.putExtra("status", VpnStatus.mLaststate);
		intent.putExtra("country", description);

		c.sendBroadcast(intent);
	}

	/**
	 * Empty status and country extras stand for the blank widget state.
	 */
	static public void disableWidget(Context c) {
		Intent intent = new Intent("com.vakoms.astrillwidget.helloworld");
		intent.putExtra("status", "");
		intent.putExtra("country", "");
		c.sendBroadcast(intent);
	}
}
