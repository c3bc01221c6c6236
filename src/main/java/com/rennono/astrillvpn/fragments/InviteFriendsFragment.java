/*
 * Shows a list of friend email fields, copies what the user typed into the adapter's backing maps,
 * and passes the addresses to the parent activity under action code 256. fill builds the list with
 * a single empty row bound to R.id.mail. refreshMailList has to run before getMailList or
 * checkFormat, because those two read only the maps and never the views. The back control
 * delegates to the activity's back handling.
 */
package com.rennono.astrillvpn.fragments;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.rennono.astrillvpn.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InviteFriendsFragment extends BaseFragment {

	public InviteFriendsFragment() {
	}

	public static InviteFriendsFragment getInstance() {
		return new InviteFriendsFragment();
	}

	public static final Pattern VALID_EMAIL_ADDRESS_REGEX = Pattern
			.compile(
					"^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$",
					Pattern.CASE_INSENSITIVE);

	int maxCount = 3;
	int count = 1;

	ListView friendsListView;
	SimpleAdapter adapter;
	EditText mailField;
	List<HashMap<String, Object>> mails;
	TextView back;
	TextView next;
	public static final String MAIL_KEY = "mail";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return initView(inflater, R.layout.invite_friends);
	}

	@Override
	protected void initViews() {
		friendsListView = mView.findViewById(R.id.friend_list);
		back = mView.findViewById(R.id.navigation_btn_back);
		next = mView.findViewById(R.id.navigation_btn_next);
		super.initViews();
		TextView inviteFriendsText = mView
				.findViewById(R.id.invite_friends_text);
		inviteFriendsText.setText(
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(
						getString(R.string.invite_friends_text, 0)) : Html
						.fromHtml(getString(R.string.invite_friends_text)),
				TextView.BufferType.SPANNABLE);
	}

	@Override
	protected void setListeners() {
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The typed text is copied into the maps first; getMailList reads only the maps,
				// so without this step it would return the values set in fill.
				refreshMailList();
				mParentActivity.handleAction(256, getMailList());
			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});
		super.setListeners();
	}

	public boolean refreshMailList() {
		EditText mailView;
		// Adapter position i is paired with ListView child i, so this reads the rows in their
		// laid-out order.
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			mailView = friendsListView.getChildAt(i).findViewById(R.id.mail);
			String mail = mailView.getText().toString();
			// This writes into the same HashMap the SimpleAdapter was built on, which keeps the
			// adapter's data in step with the fields.
			mails.get(i).put(MAIL_KEY, mail);
		}
		return true;
	}

	/**
	 * Stops and returns false at the first address that fails validate; a list with no rows
	 * returns true.
	 */
	public boolean checkFormat() {
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			String mail = (String) mails.get(i).get(MAIL_KEY);
			if (!validate(mail)) {
				return false;
			}
		}
		return true;
	}

	public String[] getMailList() {
		List<String> tempList = new ArrayList<String>();
		int i, size = adapter.getCount();
		for (i = 0; i < size; ++i) {
			tempList.add((String) mails.get(i).get(MAIL_KEY));
		}
		String[] result = new String[tempList.size()];
		tempList.toArray(result);
		return result;
	}

	@Override
	public void fill() {
		// Starts with exactly one row whose mail value is "", so the list shows a single empty
		// field.
		mails = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put(MAIL_KEY, "");
		mails.add(hashMap);
		String[] from = new String[] { MAIL_KEY };
		int[] to = new int[] { R.id.mail };
		adapter = new SimpleAdapter(getActivity(), mails,
				R.layout.friends_list_item, from, to);

		friendsListView.setAdapter(adapter);
	}

	public static boolean validate(final String email) {
		Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(email);
		// The pattern is anchored with ^ and $, so find succeeds only when the whole string fits
		// it.
		return matcher.find();
	}

}
