/*
 * Tells the user that a newer version exists and offers to open it. "Upgrade now" calls
 * open_app_url, which opens the first available of latest_version_link, rate_app_url or the store
 * page. Cancel stores "RATED" as true in the activity's preferences. getInstance returns null
 * while an earlier instance's view still exists, and onDestroyView clears that guard.
 */
package com.rennono.astrillvpn.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rennono.astrillvpn.LogicCoreActivity;
import com.rennono.astrillvpn.R;
import com.rennono.astrillvpn.holders.BigHolder;

public class UpgradeDialog extends DialogFragment implements
		View.OnClickListener {
	LogicCoreActivity mParentActivity;
	/**
	 * Non-null from getInstance until that dialog's view is destroyed.
	 */
	static UpgradeDialog instance = null;
	Dialog dialog;

	public UpgradeDialog() {
		
	}
	public UpgradeDialog( LogicCoreActivity activity) {

		mParentActivity = activity;

	}
	
	@Override
	public void onClick(View view)
	{

	}
	
	/**
	 * Returns null instead of a new dialog while one is still live.
	 */
	public static UpgradeDialog getInstance(LogicCoreActivity activity) {
		if(instance!=null )return null;
		instance = new UpgradeDialog(activity);
		return instance;
	}
	
	
	 @Override
	   public void onDestroyView() {
	       super.onDestroyView();
	      instance = null;
	       }
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// A fragment the system recreates has no activity from the constructor.
		if(mParentActivity==null) mParentActivity = (LogicCoreActivity) getActivity();
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View dialogView = inflater.inflate(
				R.layout.upgrade_content, null);

	TextView linkMessage = dialogView.findViewById(R.id.message2) ;
		
	// The second message is hidden when the holder has no latest_version_link.
	if(BigHolder.getInstance().latest_version_link==null) linkMessage.setVisibility(View.GONE);
		
		AlertDialog.Builder builder;
		builder = new AlertDialog.Builder(getActivity());

		
		builder.setTitle(getString(R.string.notice));
		builder.setPositiveButton(getString(R.string.upgrade_now),new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				open_app_url(mParentActivity);
				dialog.dismiss();
			}
		});
		builder.setNegativeButton(getString(R.string.cancel),new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Cancel sets the same "RATED" key that the rate dialog writes.
						mParentActivity.preferences.edit().putBoolean("RATED", true).commit();
						dialog.dismiss();
					}
				});
		builder.setView(dialogView);
		
		
		dialog = builder.create();
		return dialog;
	}

	

	

	public static void open_app_url(Context context)
	{
		  if(BigHolder.getInstance().latest_version_link!=null)
	        context.startActivity(new Intent( "android.intent.action.VIEW", Uri.parse(BigHolder.getInstance().latest_version_link))); 
	    else if(BigHolder.getInstance().rate_app_url!=null)
	      context.startActivity(new Intent( "android.intent.action.VIEW", Uri.parse(BigHolder.getInstance().rate_app_url))); 
	    else try{
          context.startActivity(new Intent( "android.intent.action.VIEW", Uri.parse("market://details?id="+context.getPackageName()))); }
	   
       catch(ActivityNotFoundException e){
          context.startActivity(new Intent( "android.intent.action.VIEW", 
        	        Uri.parse("https://play.google.com/store/apps/details?id="+context.getPackageName()) )); 
       }
		
	}
}
