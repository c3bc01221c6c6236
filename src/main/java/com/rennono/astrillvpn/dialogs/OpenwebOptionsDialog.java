/*
 * Lets the user choose an OpenWeb port for one server, identified by sid, and toggle smart mode,
 * saving both on OK. getInstance stores the activity and sid, and onCreateDialog reads the saved
 * values to preselect the spinner and checkbox. The listeners record the raw spinner position and
 * the checkbox state in port and smart, and saveAll turns the position into a port number and
 * writes the preferences. A value of -1 in either field means its listener has not fired, so that
 * setting is left unwritten.
 */
package com.rennono.astrillvpn.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.rennono.astrillvpn.LogicCoreActivity;
import com.rennono.astrillvpn.R;
import com.rennono.astrillvpn.holders.BigHolder;
import com.rennono.astrillvpn.holders.ServerHolder;

import java.util.ArrayList;
import java.util.List;

public class OpenwebOptionsDialog extends DialogFragment implements
		View.OnClickListener {
	/**
	 * Holds the most recent instance made by getInstance.
	 */
	public static OpenwebOptionsDialog mDialog = null;
	/**
	 * Static, so every instance shares the activity and sid, and each getInstance call replaces
	 * them.
	 */
	static LogicCoreActivity mParentActivity;
	static String sid;
	/**
	 * -1 until the spinner listener fires. After that it holds the spinner position, where 0 is
	 * "Auto" and n is ow_portList entry n-1, until saveAll replaces it with the port number.
	 */
	int port=-1;
	/**
	 * -1 until the checkbox changes, then 1 for checked or 0 for unchecked.
	 */
	int smart=-1;
	private static final String AUTO = "Auto";
    public OpenwebOptionsDialog() {
		
	}
    
    public static OpenwebOptionsDialog getInstance(LogicCoreActivity activity, String sid) {
      
    	mDialog = new OpenwebOptionsDialog();
		mDialog.mParentActivity = activity;
		mDialog.sid = sid;
		return mDialog;
    }
    public Dialog onCreateDialog(Bundle savedInstanceState) {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View dialogView = inflater
				.inflate(R.layout.openweb_options_dialog_body, null);
		
	
		SharedPreferences preferences = mParentActivity.preferences;
	
		// The per-server key is read first, then the global "openweb_port", which defaults to 0.
		// Example: with no per-server value, a global value of 443 and ports [80, 443], the loop
		// sets select_index to 2.
		int ow_port=preferences.getInt("openweb_port_"+sid, -1);;
		if(ow_port==-1)
		  ow_port = preferences.getInt("openweb_port",0);
		
		int ow_smart = preferences.getInt("openweb_smart",0);
		ServerHolder server = BigHolder.getInstance().getServerBySid(sid);
		
		
		List<String> ports = new ArrayList<String>();
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>( getActivity(),android.R.layout.simple_spinner_dropdown_item, ports);

		// index 0 is "Auto", server ports follow
		arrayAdapter.add(AUTO);
		// i tracks the spinner position of each added port, which is one past its list index
		// because "Auto" sits at position 0.
		int i = 0;
		int select_index = 0;
		for (Integer serverPort : server.ow_portList) {
			i = i + 1;
			arrayAdapter.add(serverPort.toString());
			// serverPort is unboxed, so this compares values, not references.
			if (serverPort == ow_port) {
				select_index = i;
			}
		}
		
		Spinner spin_port_list = dialogView.findViewById(R.id.port_list);
		spin_port_list.setAdapter(arrayAdapter);
		spin_port_list.setSelection(select_index);
		
		spin_port_list
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// The raw position is stored here and converted to a port only in saveAll.
						port = position;
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		CheckBox smart_mode = dialogView.findViewById(R.id.smart_mode);
		// The checkbox is shown only when the holder's smart flag is set. A hidden box is never
		// toggled, so smart stays -1 and "openweb_smart" is not written.
		if (BigHolder.getInstance().smart) {
			smart_mode.setVisibility(View.VISIBLE);
			if (ow_smart > 0)
				smart_mode.setChecked(true);
			}
		else
			smart_mode.setVisibility(View.GONE);
		smart_mode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if(isChecked)
				smart = 1;
				else
				smart = 0;
				
			}
				
		});
		
		AlertDialog.Builder builder;
		builder = new AlertDialog.Builder(getActivity());

		builder.setTitle(getString(R.string.open_vpn_options));
		builder.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						saveAll();
						dialog.dismiss();
					}
				}
				);
		builder.setView(dialogView);
		builder.setNegativeButton(getString(R.string.cancel),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});

		return builder.create();
    }

	/**
	 * Example: position 2 with ow_portList [80, 443] becomes port 443. Position 0 ("Auto") is
	 * written as 0.
	 */
	protected void saveAll()
	{
		SharedPreferences preferences = mParentActivity.preferences;
		if(port!=-1)
		{
			ServerHolder server = BigHolder.getInstance().getServerBySid(sid);
			// spinner position 0 means "Auto" and is stored as 0
			if(port>0)
				port = server.ow_portList.get(port-1);
			// Both keys are written, so the latest choice also becomes the fallback read for
			// servers that have no key of their own.
			preferences.edit().putInt("openweb_port_"+sid, port).putInt("openweb_port", port).commit();
		}
		if(smart!=-1)
		{
			preferences.edit().putInt("openweb_smart", smart).commit();			
		}
	}

	@Override
	public void onClick(View view)
	{

	}
}
