/*
 * Shows the login screen, checks the typed user name and password, stores them in the
 * "VPNServices_App_Defaults" preferences and passes them to the parent activity's handleAction.
 * initViews finds the widgets and loads the "remember" flag, and setListeners then wires the
 * buttons. fill prefills the fields from the parent activity's preferences when remembering is on;
 * otherwise it focuses the user name and opens the keyboard. A user name of "version" shows the
 * installed version name and build time instead of logging in. Three quick clicks on the logo open
 * the API URL dialog, except on television devices.
 */
package com.rennono.astrillvpn.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennono.astrillvpn.LogicCoreActivity;
import com.rennono.astrillvpn.R;
import com.rennono.astrillvpn.dialogs.ApiUrlDialog;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.zip.ZipFile;

public class LoginFragment extends BaseFragment{

	/**
	 * Each call makes a fresh fragment; nothing is passed in or kept.
	 */
	public static BaseFragment getInstance() {
		return new LoginFragment();
	}

	EditText usernameField;
	EditText passwordField;
	
	TextView registerAccount;
	TextView forgotPassword;
	TextView loginButton;
	ImageView logo;
	ImageView facebookConnection;
	ImageView twitterConnection;
	ImageView bloggerConnection;
	CheckBox rememberCheckBox;

	/**
	 * Mirrors the checkbox and is rewritten on every toggle.
	 */
	boolean needToRemember=false;
	SharedPreferences settings;
	
	String username;
	String password;

	View content;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// Hides the activity's action bar while this screen is built; nothing in this class shows
		// it again.
		mParentActivity.getSupportActionBar().hide();


		return initView(inflater, R.layout.login);
	}

	@Override
	protected void initViews() {
		usernameField = mView.findViewById(R.id.usernameField);
		passwordField = mView.findViewById(R.id.passwordField);
		registerAccount = mView.findViewById(R.id.register_account);
		forgotPassword = mView.findViewById(R.id.forgot_password);
		loginButton = mView.findViewById(R.id.loginButton);
		facebookConnection=mView.findViewById(R.id.im_facebock);
		twitterConnection=mView.findViewById(R.id.im_twitter);
		bloggerConnection=mView.findViewById(R.id.im_blogger);
		rememberCheckBox=mView.findViewById(R.id.checkBoxRememberPass);
		// settings is the store that both the login click (credentials) and the checkbox
		// ("remember") write to.
		settings = getActivity().getSharedPreferences("VPNServices_App_Defaults", 0);
		// Defaults to true when the key was never stored, so the box starts checked on first run.
		needToRemember=settings.getBoolean("remember", true);
		rememberCheckBox.setChecked(needToRemember);
		logo = mView.findViewById(R.id.rennono_logo1);
	}

	@Override
	protected void setListeners() {
		loginButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// These locals shadow the username and password fields, which stay unset.
				String username = usernameField.getText().toString();
				String password = passwordField.getText().toString();

				// The checks run in order and stop at the first failure, each showing an info
				// message: empty name, a name containing "/", then an empty password.
				if(username.isEmpty()){
					mParentActivity.showError(MessageFragment.TYPE_INFO, getString(R.string.mail_empty));
					return;
				}
				if(username.contains("/")){
					mParentActivity.showError(MessageFragment.TYPE_INFO, getString(R.string.mail_invalid));
					return;
				}
				if(password.isEmpty()){
					mParentActivity.showError(MessageFragment.TYPE_INFO, getString(R.string.password_empty));
					return;
				}
				
				// "version" as user name shows the app version and build date instead of logging in
				if(username.equals("version")) {
					String version_date = "";
					try {
						ApplicationInfo ai = mParentActivity.getPackageManager().getApplicationInfo(mParentActivity.getPackageName(), 0);
						// The build time is the modification time of the "classes.dex" entry in
						// the installed package file. Any failure leaves version_date empty, so
						// the message then ends in "()".
						ZipFile zf = new ZipFile(ai.sourceDir);
						long time = zf.getEntry("classes.dex").getTime();
						// hh is the 12-hour clock with no AM/PM marker, so morning and evening
						// times look alike.
						SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy hh:mm:ss", Locale.getDefault());
						version_date = formatter.format(time);
						try { zf.close(); } catch(Exception ex) {}
					} catch(Exception ex) {}
					PackageInfo pi;
					try {
						pi = mParentActivity.getPackageManager().getPackageInfo(mParentActivity.getPackageName(), PackageManager.GET_META_DATA);
					} catch (PackageManager.NameNotFoundException e) {
						// If the package lookup fails, the click ends silently with no message.
						return;
					}
					mParentActivity.showError(MessageFragment.TYPE_INFO, pi.versionName+" ("+version_date+")");
					// Puts the remembered credentials back over "version", or clears the name
					// field when remembering is off.
					if(mParentActivity.preferences.getBoolean("remember", true))
						fill();
					else usernameField.setText("");
					return;
				}

				// commit writes synchronously, so the credentials are stored before handleAction
				// receives them as a two-element String array.
				SharedPreferences.Editor editor=settings.edit();
				editor.putString("username", username);
				editor.putString("password", password);
				editor.commit();
				mParentActivity.handleAction(2, new String[]{username,password});
			}
		});
		registerAccount.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mParentActivity.handleAction(4, null);
			}
		});

		forgotPassword.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mParentActivity.handleAction(1, null);
			}
		});
		
		rememberCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				needToRemember=isChecked;
				// The flag is saved at once, so it holds even if login is never pressed.
				settings.edit().putBoolean("remember", needToRemember).commit();
				
				
			}
		});
		// All three social listeners are set only when facebookConnection exists; the other two
		// are not checked separately.
		if(facebookConnection!=null)
		{
		facebookConnection.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each social icon opens a fixed web page in whatever app handles ACTION_VIEW.
				Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.facebook.com/examplevendor"));
				startActivity(intent);
				
			}
		});
		
		twitterConnection.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse("http://twitter.com/examplevendor"));
				startActivity(intent);
				
			}
		});
		bloggerConnection.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse("http://blog.vendor.example/"));
				startActivity(intent);
				
			}
		});
		}
		
		if(!LogicCoreActivity.isTelevision) {
			// three clicks on the logo, each within a second of the last, open the API URL dialog
			logo.setOnClickListener(new View.OnClickListener() {
				// The counters live in this listener object, so they persist between clicks.
				long last_ts = 0;
				int click_cnt = 0;
				@Override
				public void onClick(View v) {
					long ts = System.currentTimeMillis();
					// Trace: with clicks 600 ms and then 900 ms apart, the counts go 1, 2, 3 and
					// the dialog opens. Any gap over 1000 ms restarts the count at 1. A fourth
					// quick click makes 4, so the dialog opens only once per run.
					if((ts - last_ts) > 1000)
						click_cnt = 1;
					else click_cnt++;
					last_ts = ts;
					if(click_cnt == 3)
						new ApiUrlDialog(mParentActivity).show(getFragmentManager(), null);
				}
			});
		}
		
	}

	@Override
	protected void fill() {
		// Reads mParentActivity.preferences, not the settings object from initViews.
		if(mParentActivity.preferences.getBoolean("remember", true)){
			String username = mParentActivity.preferences.getString("username", "");
			String password = mParentActivity.preferences.getString("password", "");
			this.usernameField.setText(username);
			this.passwordField.setText(password);
		}else{
			this.usernameField.requestFocus();
			mParentActivity.openSoftKeyboard(this.usernameField);
		}
		// The base fill runs after the fields are set or focused.
		super.fill();
	}


}
