/*
 * Screen for entering a code received by SMS. Back goes through the activity's normal back
 * handling. Next reports an empty field as an info message, and otherwise passes the typed text to
 * the parent activity's handleAction with the action value 64.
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
 * Asks for  sms check code
 *
 */
public class SmsFragment extends BaseFragment {

    EditText smsCodeField;
    TextView back;
    TextView next;

    public static SmsFragment getInstance() {
        return new SmsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return initView(inflater, R.layout.account_verification_sms);
    }

    @Override
    protected void initViews() {
        smsCodeField = mView.findViewById(R.id.sms_code);
        back = mView.findViewById(R.id.navigation_btn_back);
        next = mView.findViewById(R.id.navigation_btn_next);

        super.initViews();
    }

    @Override
    protected void setListeners() {

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Works like the system back key, so the activity decides which screen comes back.
                getActivity().onBackPressed();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the empty case is checked; whitespace, letters or any length reach
                // handleAction unchanged.
                String code = smsCodeField.getText().toString();
                if (code.isEmpty()) {
                    mParentActivity.showError(MessageFragment.TYPE_INFO, getString(R.string.code_empty));
                } else {
                    mParentActivity.handleAction(64, code);
                }
            }
        });

        super.setListeners();
    }
}
