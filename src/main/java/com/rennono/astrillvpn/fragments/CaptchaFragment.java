/*
 * Shows the captcha text and any earlier error. On Next, it hands the typed answer to the activity
 * as action 1024, together with the captcha's timestamp and hash and the code of the request to
 * retry. newInstance keeps these values in fields, and initViews looks up the views that fill and
 * setListeners then use.
 */
package com.rennono.astrillvpn.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.rennono.astrillvpn.R;

/**
 * The server wants a captcha answered before it takes the login (1), forgot password (8) or
 * register (16) request again. The answer goes back with the captcha's timestamp and hash.
 */
public class CaptchaFragment extends BaseFragment {
	int requestCode;
	String captcha;
	String timestamp;
	String hash;
	String error;

	TextView captchaText;
	TextView errorText;
	EditText answer;
	TextView next;

	public static CaptchaFragment newInstance(int requestCode, String captcha, String timestamp, String hash, String error) {
		CaptchaFragment fragment = new CaptchaFragment();
		fragment.requestCode = requestCode;
		fragment.captcha = captcha;
		fragment.timestamp = timestamp;
		fragment.hash = hash;
		fragment.error = error;
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return initView(inflater, R.layout.captcha);
	}

	@Override
	protected void initViews() {
		captchaText = mView.findViewById(R.id.captcha_text);
		errorText = mView.findViewById(R.id.error);
		answer = mView.findViewById(R.id.answer);
		next = mView.findViewById(R.id.navigation_btn_next);
		// The views are assigned before super.initViews runs, so they are ready for whatever the
		// base class does next.
		super.initViews();
	}

	@Override
	protected void fill() {
		captchaText.setText(captcha);
		errorText.setText(error);
		// A null error hides the line so a first showing has no blank gap; any non-null text, even
		// an empty one, keeps it visible.
		errorText.setVisibility(error == null ? View.GONE : View.VISIBLE);
	}

	@Override
	protected void setListeners() {
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The array order is what handleAction reads: answer, timestamp, hash, then the
				// original request code as text. For example, retrying a register gives {answer,
				// timestamp, hash, "16"}.
				mParentActivity.handleAction(1024, new String[]{answer.getText().toString(), timestamp, hash,
						String.valueOf(requestCode)});
			}
		});
	}
}
