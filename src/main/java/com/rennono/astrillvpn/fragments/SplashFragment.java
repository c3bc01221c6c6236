/*
 * Inflates the splash layout and hides the support action bar of the hosting LogicCoreActivity
 * while doing so.
 */
package com.rennono.astrillvpn.fragments;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennono.astrillvpn.LogicCoreActivity;
import com.rennono.astrillvpn.R;

public class SplashFragment extends Fragment {
	SharedPreferences preferences;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// If there is no action bar, the NullPointerException is caught so the splash still
		// appears.
		try {
			((LogicCoreActivity) getActivity()).getSupportActionBar().hide();
		} catch (NullPointerException e) { }
        return inflater.inflate(R.layout.splash, null);
	}
	
	
	
}
