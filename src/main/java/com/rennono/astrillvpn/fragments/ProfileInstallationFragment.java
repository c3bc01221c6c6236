/*
 * Shows the profile installation message in its own layout, as a plain platform Fragment rather
 * than a BaseFragment. The text is loaded from resources in onCreate and set in onCreateView. The
 * navigation button gets a listener that does nothing.
 */
package com.rennono.astrillvpn.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennono.astrillvpn.R;

public class ProfileInstallationFragment extends Fragment {
	

	String mCurrentMessage;
	View view;
	
	public static ProfileInstallationFragment getInstance() {
		return new ProfileInstallationFragment();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// getString needs the fragment attached, which holds by onCreate.
		mCurrentMessage = getString(R.string.profile_installation_message);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so the root's layout parameters are not resolved against the
		// container.
		view = inflater.inflate(R.layout.profile_installation, null);
		((TextView) view.findViewById(R.id.message)).setText(mCurrentMessage);
		view.findViewById(R.id.navigation_button).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		return view;
	}

}
