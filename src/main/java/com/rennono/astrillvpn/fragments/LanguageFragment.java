/*
 * Lists the available languages as radio buttons loaded in the background by LanguageLoader, and
 * on confirmation switches the app locale and restarts it. initViews starts the loader with
 * request id 1. done receives the list, builds one button per entry using its index as the id, and
 * shows the list and button in place of the progress bar. The chosen language code is kept in
 * lang, which both the button and onDestroy use to apply the change.
 */
package com.rennono.astrillvpn.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennono.astrillvpn.LocaleManager;
import com.rennono.astrillvpn.LogicCoreActivity;
import com.rennono.astrillvpn.R;
import com.rennono.astrillvpn.utils.LanguageLoader;
import com.rennono.astrillvpn.utils.LanguageLoader.LanguageInfo;
import com.rennono.vpnservices.safetask.AbstractSafeAsyncTask;

import java.util.List;
import java.util.Locale;

public class LanguageFragment extends BaseFragment implements
		AbstractSafeAsyncTask.IHandler {
	String lang;
	LanguageLoader task = null;
	RadioGroup lang_list;
	RelativeLayout main_layout;
	TextView btn;
	List<LanguageInfo> items;
	ProgressBar progressBar;

	public LanguageFragment() {
	}

	public static LanguageFragment getInstance() {
		return new LanguageFragment();
	}

	/**
	 * Saves the locale, relaunches LogicCoreActivity in a new, cleared task, and then ends the
	 * whole process, so nothing after this call runs.
	 */
	protected void change_lang() {
		LocaleManager.setNewLocale(mParentActivity, lang);
		startActivity(new Intent(mParentActivity, LogicCoreActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK));
		System.exit(0);
	}

	public void onDestroy() {
		super.onDestroy();
		// Cancels a loader that has not finished; task is null once done has run.
		if (task != null)
			task.cancel(true);
		// A selection that was made but not confirmed with the button is still applied when the
		// fragment is destroyed.
		if (lang != null) {
			change_lang();
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return initView(inflater, R.layout.select_language);
	}

	@Override
	protected void initViews() {
		lang_list = mView.findViewById(R.id.lang_list);
		main_layout = mView.findViewById(R.id.main_layout);
		progressBar = mView.findViewById(R.id.progressBar);
		btn = mView.findViewById(R.id.btn);
		super.initViews();
		task = new LanguageLoader(1, this);
		task.execute();
	}

	@Override
	public void done(int requestId, Object data) {
		// data is treated as the List of LanguageInfo produced by LanguageLoader; the cast is
		// unchecked.
		items = (List<LanguageInfo>) data;
		float dp = Resources.getSystem().getDisplayMetrics().density;
		String def = Locale.getDefault().getLanguage();
		int i = 0;
		for (LanguageInfo item : items) {
			RadioButton rb = new RadioButton(mParentActivity);
			// Ids run 0, 1, 2 and so on, matching list positions, which lets the checked-change
			// listener look up items by checkId.
			rb.setId(i++);
			rb.setText(item.label);
			rb.setTextColor(getResources().getColor(R.color.text));
			rb.setBackground(getResources().getDrawable(R.drawable.focus));
			rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
			// The entry whose name equals the device's default language code starts checked and
			// focused; this happens before the listener is attached, so lang stays null until the
			// user picks.
			if (item.name.equals(def)) {
				rb.setChecked(true);
				rb.requestFocus();
			}
			// Padding is 10 dp left and right and 5 dp top and bottom, converted to pixels; at
			// density 2.0 that is 20 px and 10 px.
			int pad = (int) (10 * dp);
			rb.setPadding(pad, pad / 2, pad, pad / 2);
			lang_list.addView(rb);
		}
		lang_list
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkId) {
						lang = items.get(checkId).name;
					}
				});
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no selection, the button only goes back and leaves the locale unchanged.
				if (lang != null) {
					change_lang();
				} else {
					mParentActivity.onBackPressed();
				}
			}
		});
		progressBar.setVisibility(View.GONE);
		lang_list.setVisibility(View.VISIBLE);
		btn.setVisibility(View.VISIBLE);
		// Clearing task marks loading as finished, so onDestroy has nothing to cancel.
		task = null;
	}

	@Override
	public Context getContext() {
		return mParentActivity.getContext();
	}

}
