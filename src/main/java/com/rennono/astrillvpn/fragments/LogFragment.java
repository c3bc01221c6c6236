/*
 * Shows the VPN log buffer as text. onResume redraws the whole buffer and then subscribes for new
 * lines, and onPause unsubscribes, so lines arrive only while the screen is in front. clearLog
 * empties both the shared buffer and the view, and sendLog shares the visible text through a
 * chooser.
 */
package com.rennono.astrillvpn.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennono.astrillvpn.R;
import com.rennono.openvpn.core.VpnStatus;

/**
 * The VPN log; the options menu clears it or sends it.
 */
public class LogFragment extends BaseFragment implements VpnStatus.LogListener {
	TextView logText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mParentActivity.getSupportActionBar().show();
		return initView(inflater, R.layout.log);
	}

	@Override
	protected void initViews() {
		logText = mView.findViewById(R.id.log_text);
		super.initViews();
	}

	@Override
	protected void fill() {
		StringBuilder sb = new StringBuilder();
		for (VpnStatus.LogItem item : VpnStatus.getlogbuffer())
			sb.append(item.getString(mParentActivity)).append('\n');
		logText.setText(sb.toString());
	}

	@Override
	public void onResume() {
		super.onResume();
		// The redraw comes before listening, so each resume starts from the current buffer instead
		// of appending onto older text.
		fill();
		VpnStatus.addLogListener(this);
	}

	@Override
	public void onPause() {
		VpnStatus.removeLogListener(this);
		super.onPause();
	}

	@Override
	public void newLog(final VpnStatus.LogItem item) {
		// Posting keeps the TextView touched only on the UI thread, whichever thread reports the
		// line.
		mParentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				logText.append(item.getString(mParentActivity) + "\n");
			}
		});
	}

	public void clearLog() {
		VpnStatus.clearLog();
		// VpnStatus.clearLog clears the shared buffer, so a later fill or another reader sees it
		// empty too.
		logText.setText("");
	}

	public void sendLog() {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_TEXT, logText.getText().toString());
		startActivity(Intent.createChooser(send, getString(R.string.send_log)));
	}
}
