/*
 * Shows a message with the account expiry date filled in, plus a button that hands action 16 to
 * the parent activity. The message comes from whichever factory was used; it is saved in the
 * instance state and read back in onCreate, so a fragment rebuilt by the system shows the same
 * text.
 */
package com.rennono.astrillvpn.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennono.astrillvpn.R;
import com.rennono.astrillvpn.holders.BigHolder;
import com.rennono.astrillvpn.utils.DeviceDataUtils;

public class AccountExpiredFragment extends BaseFragment {
    TextView messageTextView;
    TextView btnNext;
    String mCurrentMessage;

    public static AccountExpiredFragment getInstance() {
        AccountExpiredFragment res = new AccountExpiredFragment();
        res.mCurrentMessage = res.getString(R.string.account_expired_message);
        return res;
    }

    public static AccountExpiredFragment getInstance(String message) {
        AccountExpiredFragment res = new AccountExpiredFragment();
        res.mCurrentMessage = message;
        return res;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("mCurrentMessage", mCurrentMessage);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restored before super.onCreate so the saved message fills the field of an instance the
        // system rebuilt with the no-argument constructor.
        if (savedInstanceState != null) {
            mCurrentMessage = savedInstanceState.getString("mCurrentMessage");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, R.layout.account_expired);
    }

    @Override
    protected void initViews() {
        messageTextView = mView.findViewById(R.id.message);
        btnNext = mView.findViewById(R.id.navigation_button);

        super.initViews();
    }

    @Override
    protected void fill() {
        // mCurrentMessage is used as a format string, with the expiry from BigHolder formatted as
        // dd/MM/yyyy as its argument; a message with no format specifier is shown unchanged.
        String messageText = String.format(mCurrentMessage, DeviceDataUtils.getDate(BigHolder.getInstance().expiry, "dd/MM/yyyy"));
        messageTextView.setText(messageText);
        super.fill();
    }

    @Override
    protected void setListeners() {
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mParentActivity.handleAction(16, new Object());
            }
        });

        super.setListeners();
    }

}
