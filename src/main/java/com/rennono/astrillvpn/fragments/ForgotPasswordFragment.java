/*
 * Collects an email address on the forgot-password screen and hands it to the parent activity
 * under action code 1, or goes back when the back control is tapped.
 */
package com.rennono.astrillvpn.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.rennono.astrillvpn.R;

public class ForgotPasswordFragment extends BaseFragment {

	public ForgotPasswordFragment() {
	}

	public static ForgotPasswordFragment getInstance() {
		return new ForgotPasswordFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return initView(inflater, R.layout.forgot_pass);
	}

	TextView back;
	TextView next;
	EditText emailField;
	String mCurrentMessage;

	@Override
	protected void initViews() {
		back = mView.findViewById(R.id.navigation_btn_back);
		next = mView.findViewById(R.id.navigation_btn_next);
		emailField = mView.findViewById(R.id.mail_field);
		// The three views are bound before the base call, so these fields are already set for
		// whatever the base initialization runs next.
		super.initViews();
	}

	@Override
	protected void setListeners() {
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The text is sent exactly as typed, with no trimming or format check; an empty
				// field sends an empty string.
				String email = emailField.getText().toString();
				mParentActivity.handleAction(1, email);
			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mParentActivity.onBackPressed();
			}
		});
		super.setListeners();
	}

}
