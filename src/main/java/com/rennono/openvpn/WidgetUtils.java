package com.rennono.openvpn;

import android.content.Context;
import android.content.Intent;

import com.rennono.openvpn.core.ProfileManager;
import com.rennono.openvpn.core.VpnStatus;

public class WidgetUtils {


	/**
	 * Sends only after some profile has connected; "country" carries that profile's mName.
	 */
	static public void notifyWidget(Context c) {
		VpnProfile lastConnectedVpn = ProfileManager.getLastConnectedVpn();
		if (lastConnectedVpn != null) {
			Intent inte = new Intent("com.vakoms.astrillwidget.helloworld");
			inte.putExtra("status", VpnStatus.mLaststate);
			inte.putExtra("country", lastConnectedVpn.mName);

			c.sendBroadcast(inte);
		}
	}

	static public void notifyWidgetNewProfilSelected(Context c,String description) {
		Intent inte = new Intent("com.vakoms.astrillwidget.helloworld");
		inte.putExtra("status", VpnStatus.mLaststate);
		inte.putExtra("country", description);

		c.sendBroadcast(inte);
	}

	/**
	 * Sends empty status and country on the same action the other methods use.
	 */
	static public void disableWidget(Context c) {
		Intent inte = new Intent("com.vakoms.astrillwidget.helloworld");
		inte.putExtra("status", "");
		inte.putExtra("country", "");
		c.sendBroadcast(inte);
	}
}
