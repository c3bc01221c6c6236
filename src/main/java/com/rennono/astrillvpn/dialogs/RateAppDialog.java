/*
 * Asks the user to rate the app on a star bar. A five-star touch sends a survey score of 5, opens
 * the store page and sets "RATED". A lower score opens a second dialog with a feedback field and
 * an adjustable bar; its Submit sends the survey and, on a final score of 5, offers the store
 * page. The "not now" buttons store the current date string under "DSFI", while "never" and Submit
 * store "RATED" as true. The static instance, set in getInstance and cleared in onDestroyView,
 * keeps getInstance to one live dialog.
 */
package com.rennono.astrillvpn.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.rennono.astrillvpn.LogicCoreActivity;
import com.rennono.astrillvpn.R;
import com.rennono.astrillvpn.holders.BigHolder;
import com.rennono.astrillvpn.utils.CustomRatingBar;
import com.rennono.vpnservices.constants.ServerApiConst;
import com.rennono.vpnservices.net.ServerApiHelper;

import java.util.Date;

public class RateAppDialog extends DialogFragment implements
		View.OnClickListener {
	LogicCoreActivity mParentActivity;
	/**
	 * Non-null from getInstance until the view of that dialog is destroyed.
	 */
	static RateAppDialog instance = null;
	Dialog dialog;
     EditText feedback;
     int mRating;
     CustomRatingBar ratingBar;
	public RateAppDialog() {
		
	}
	public RateAppDialog( LogicCoreActivity activity) {

		mParentActivity = activity;

	}
	
	@Override
	public void onClick(View view)
	{

	}
	
	/**
	 * Returns null instead of a second dialog while one is still live.
	 */
	public static RateAppDialog getInstance(LogicCoreActivity activity) {
		if(instance!=null )return null;
		instance = new RateAppDialog(activity);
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
				R.layout.rate_app_content, null);

	
	ratingBar = dialogView.findViewById(
		R.id.ratingBar);
	// The first dialog is dismissed before branching. The dialog field is assigned below, before
	// the user can touch the bar.
	ratingBar.setOnScoreChanged(new CustomRatingBar.IRatingBarCallbacks()
	{
	    public void scoreChanged(float score)
	    {
	    	Log.i("rennono","rating: "+score);
	      dialog.dismiss();
	      if(score==5)
	    	 	open_store_rating();
	      else
	      {
	      // The cast truncates, so a score of 3.5 becomes 3.
	      mRating = (int)score;
	    	  open_feedback_dialog();
	      }
	        }
	});
		
		AlertDialog.Builder builder;
		builder = new AlertDialog.Builder(getActivity());

		builder.setTitle(getString(R.string.rating));
		builder.setPositiveButton(getString(R.string.not_now),new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				if(mParentActivity==null||mParentActivity.preferences==null) return;
				mParentActivity.preferences.edit().putString("DSFI", new Date().toString()).commit();
				dialog.dismiss();
			}
		});
		builder.setNegativeButton(getString(R.string.never),new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						if(mParentActivity==null||mParentActivity.preferences==null) return;
						mParentActivity.preferences.edit().putBoolean("RATED", true).commit();
						dialog.dismiss();
					}
				});
		builder.setView(dialogView);
		
		
		dialog = builder.create();
		return dialog;
	}

	

	
	/**
	 * Sends a survey with empty feedback and a score of 5, opens the store page, then records
	 * "RATED".
	 */
	private void open_store_rating()
	{
		if(mParentActivity==null) return;
		mParentActivity.sendRequest(ServerApiConst.AOSSURVEY_ID,
                ServerApiHelper.getInstance(mParentActivity).getSurvey(mParentActivity.getUsername(), mParentActivity.getPassword(), "", 5));
		open_rate_app_url();
    	mParentActivity.preferences.edit().putBoolean("RATED", true).commit();
    }
	
	private void open_feedback_dialog()
	{
		
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View dialogView = inflater.inflate(
				R.layout.rate_app2_content, null);
		
		feedback = dialogView.findViewById(R.id.editText);
		ratingBar = dialogView.findViewById(R.id.ratingBar);
		// Preselects one star above the first choice, capped at 5. Example: 0 or 1 gives 2, 3
		// gives 4, and 4 gives 5.
		if(mRating==0) mRating = 1;
		ratingBar.setScore(mRating<4?mRating+1:5);
		
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle(getString(R.string.rating));
			builder.setPositiveButton(getString(R.string.submit),new DialogInterface.OnClickListener() {
				    
                    @Override
					public void onClick(DialogInterface dialog,
							int id) {
                    	mParentActivity.preferences.edit().putBoolean("RATED", true).commit();
                    	// Reads the final score from the second bar, which the user may have
                    	// changed from the preselected value.
                    	mRating = (int) ratingBar.getScore();
                    	                    	
                    	mParentActivity.sendRequest(ServerApiConst.AOSSURVEY_ID,
                                ServerApiHelper.getInstance(mParentActivity).getSurvey(mParentActivity.getUsername(), mParentActivity.getPassword(), feedback.getText().toString(), mRating));
                    	// The store prompt is offered only for a final score of 5.
                    	if (mRating == 5)
                    		open_store_prompt();
					}
				});
			builder.setNegativeButton(getString(R.string.not_now),new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// This button records "DSFI" but leaves "RATED" unset.
						mParentActivity.preferences.edit().putString("DSFI", new Date().toString()).commit();
						
					}
				});
			builder.setView(dialogView);

			builder.create().show();
		}
	
	
	/**
	 * Builds the dialog from the activity's inflater and context. "No" has an empty handler, so it
	 * only closes the dialog.
	 */
	private void open_store_prompt()
	{
		LayoutInflater inflater = mParentActivity.getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.rate_app1_content, null);
			
		AlertDialog.Builder builder = new AlertDialog.Builder(mParentActivity);
			try
			{
				builder.setTitle(getString(R.string.rating));
			}
			catch(IllegalStateException e)
			{
               // fragment no longer attached
               return;
				
			}
			builder.setPositiveButton(getString(R.string.yes),new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						
						  open_rate_app_url();
					}
				});
			builder.setNegativeButton(getString(R.string.no),new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
												
					}
				});
			builder.setView(dialogView);

			builder.create().show();
	}
	void open_rate_app_url()
	{

		if(BigHolder.getInstance().rate_app_url!=null)
		{
			 Log.i("rennono","rate_app_url="+BigHolder.getInstance().rate_app_url);
			    try{
			    	mParentActivity.startActivity(new Intent( "android.intent.action.VIEW", Uri.parse(BigHolder.getInstance().rate_app_url))); 
			       }catch(ActivityNotFoundException e){
			       mParentActivity.startActivity(new Intent( "android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id="+mParentActivity.getPackageName()) )); 
			    }
			    
		}
		else
		{
		    try{
		    	mParentActivity.startActivity(new Intent( "android.intent.action.VIEW", Uri.parse("market://details?id="+mParentActivity.getPackageName()))); 
		       }catch(ActivityNotFoundException e){
		       mParentActivity.startActivity(new Intent( "android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id="+mParentActivity.getPackageName()) )); 
		    }
		}
	}
}
