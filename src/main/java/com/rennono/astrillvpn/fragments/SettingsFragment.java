/*
 * Shows a two-row settings list and reacts to taps by position. initViews looks up settingsList,
 * which setListeners and fill both use. fill builds one map per row keyed by SETTINGS_NAME and
 * binds it through a SimpleAdapter. A tap on row 0 opens a VpnOptionsDialog, and a tap on row 1
 * asks the parent activity to show a LogFragment.
 */
package com.rennono.astrillvpn.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.rennono.astrillvpn.R;
import com.rennono.astrillvpn.dialogs.VpnOptionsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SettingsFragment extends BaseFragment {
	
	SimpleAdapter adapter;
	List<HashMap<String, Object>> settings;
	
	ListView settingsList;
	public static final String SETTINGS_NAME = "name";
	
	public static SettingsFragment getInstance() {
		return new SettingsFragment();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return initView(inflater, R.layout.settings_layout);
	}
	
	@Override
	protected void initViews() {
		settingsList = mView.findViewById(R.id.settingsListView);
		super.initViews();
	}
	
	@Override
	protected void setListeners() {
		settingsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Positions match the order in which fill adds rows, so reordering the rows there
				// means changing these cases too.
				switch (position) {
				case 0:
					Log.i("rennono", "options 1");
					new VpnOptionsDialog().show(getFragmentManager(), null);
					break;
				case 1:
					mParentActivity.showFragment(new LogFragment(), LogFragment.class.getSimpleName(), true);
					break;

				default:
					break;
				}
			}
		});
		super.setListeners();
	}
	
	@Override
	protected void fill() {
		// The list is rebuilt on each call, so calling fill twice gives two rows, not four.
		settings = new ArrayList<HashMap<String,Object>>();
		HashMap<String, Object> option = new HashMap<String, Object>();
		option.put(SETTINGS_NAME, getString(R.string.open_vpn_options));
		settings.add(option);
		option = new HashMap<String, Object>();
		option.put(SETTINGS_NAME, getString(R.string.show_logs));
		settings.add(option);
		
		// SimpleAdapter copies each map's value for the key at from[i] into the view with id to[i]
		// in every row layout.
		String[] from = new String[]{
				SETTINGS_NAME
		};
		int[] to = new int[]{
				R.id.settings_name
		};
		adapter = new SimpleAdapter(getActivity(), settings, R.layout.settings_item, from, to);
		
		settingsList.setAdapter(adapter);
	}
	
}
