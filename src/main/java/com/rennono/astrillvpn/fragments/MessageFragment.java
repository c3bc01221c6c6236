/*
 * Shows one message, with an optional title, and a button that leads back. getInstance stores the
 * type, text, back destination and title on a new instance. onSaveInstanceState and onCreate carry
 * these values across recreation. onCreateView picks the layout from the type, fill sets the text,
 * and the button pops to the named fragment or acts as Back when no name was given.
 */
package com.rennono.astrillvpn.fragments;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennono.astrillvpn.R;

public class MessageFragment extends BaseFragment {

	public static final int TYPE_INFO = 0;
	public static final int TYPE_ERROR = 1;
	public static final int TYPE_HIDE = 2;

	TextView title;
	TextView messageTextView;
	TextView btnNext;
	String mCurrentMessage;
	String backFragmentName;
	String mTitle;
	int mCurrentType;
	/**
	 * Holds only the most recently created instance; every getInstance call overwrites it.
	 */
	static MessageFragment fragment;

	public static MessageFragment getInstance(int messageType, String currentMessage, String backDestinationName, String title) {
		fragment = new MessageFragment();
		fragment.mCurrentType = messageType;
		fragment.mCurrentMessage = currentMessage;
		fragment.backFragmentName = backDestinationName;
		fragment.mTitle = title;
		return fragment;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putInt("mCurrentType", mCurrentType);
		outState.putString("mCurrentMessage", mCurrentMessage);
		outState.putString("backFragmentName", backFragmentName);
		outState.putString("Title", mTitle);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Without a saved state, the fields keep the values set by getInstance.
		if (savedInstanceState != null) {
			mCurrentType = savedInstanceState.getInt("mCurrentType");
			mCurrentMessage = savedInstanceState.getString("mCurrentMessage");
			mTitle = savedInstanceState.getString("Title");
			backFragmentName = savedInstanceState.getString("backFragmentName");
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// TYPE_HIDE, and any other value, use the info layout with its info_title view hidden.
		if (mCurrentType == TYPE_INFO) {
			return initView(inflater, R.layout.info);
		} else if (mCurrentType == TYPE_ERROR) {
			return initView(inflater, R.layout.error);
		} else {
			View v = initView(inflater, R.layout.info);
			v.findViewById(R.id.info_title).setVisibility(View.GONE);
			return v;
		}
	}

	@Override
	protected void initViews() {
		title = mView.findViewById(R.id.title);
		messageTextView = mView.findViewById(R.id.message);
		btnNext = mView.findViewById(R.id.navigation_button);
		// Lets a long message scroll inside the text view.
		messageTextView.setMovementMethod(new ScrollingMovementMethod());
		super.initViews();
	}

	@Override
	protected void fill() {
		super.fill();
		messageTextView.setText(mCurrentMessage);
		// A null title leaves the layout's own title text.
		if (mTitle != null)
			title.setText(mTitle);
	}

	@Override
	protected void setListeners() {
		btnNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A null backFragmentName falls back to the activity's Back handling.
				if (backFragmentName != null) {
					mParentActivity.popToFragment(backFragmentName);
				} else {
					mParentActivity.onBackPressed();
				}

			}
		});
		super.setListeners();
	}
}
