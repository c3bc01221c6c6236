/*
 * Collects an email and a password typed twice for a new account. Opening the screen sets
 * "remember" to true in "VPNServices_App_Defaults". Next checks the inputs in order, saves the
 * email, password and remember flag there, then passes the pair to handleAction(4, ...). Back
 * hands control to the activity.
 */
package com.rennono.astrillvpn.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.rennono.astrillvpn.R;

public class RegisterAccountFragment extends BaseFragment {

	public static RegisterAccountFragment getInstance() {
		return new RegisterAccountFragment();
	}
	
	EditText emailField;
	EditText passwordField;
	EditText retypePasswordField;
	String mCurrentMessage;
	TextView back,next;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// This runs on every view creation, so the login screen shows remember checked after a
		// visit here.
		mParentActivity.getSharedPreferences("VPNServices_App_Defaults", 0).edit().putBoolean("remember", true).commit();
		return initView(inflater, R.layout.register_account);
	}

	@Override
	protected void initViews() {
		emailField = mView.findViewById(R.id.mail_field);
		passwordField = mView.findViewById(R.id.password);
		retypePasswordField = mView.findViewById(R.id.retype_pass);
		back = mView.findViewById(R.id.navigation_btn_back);
		next = mView.findViewById(R.id.navigation_btn_next);
	}

	@Override
	protected void setListeners() {
		
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mParentActivity.onBackPressed();
				
			}
		});
		
		next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String email = emailField.getText().toString();
				String password = passwordField.getText().toString();
				
				String retype = retypePasswordField.getText().toString();
				// The checks run in order (empty email, empty password, empty retype, mismatch)
				// and stop at the first failure with an info message.
				if(email.isEmpty()){
					mParentActivity.showError(MessageFragment.TYPE_INFO, getString(R.string.mail_empty));
					return;
				}
				if(password.isEmpty()){
					mParentActivity.showError(MessageFragment.TYPE_INFO, getString(R.string.password_empty));
					return;
				}
				
				if(retype.isEmpty()){
					mParentActivity.showError(MessageFragment.TYPE_INFO, getString(R.string.retype_empty));
					return;
				}
				if(!password.equals(retype)){
					mParentActivity.showError(MessageFragment.TYPE_INFO, getString(R.string.password_not_same));
					// On a mismatch both password fields are cleared and the email is kept.
					passwordField.setText("");
					retypePasswordField.setText("");
					return;
				}
				
				// commit is synchronous, so the values are stored before handleAction runs.
				SharedPreferences.Editor editor = mParentActivity.getSharedPreferences("VPNServices_App_Defaults", 0).edit();
				editor.putString("username", email);
				editor.putString("password", password);
				editor.putBoolean("remember", true);
				editor.commit();
				mParentActivity.handleAction(4, new String[]{email,password});
			}
			
		});
	}
	
}
