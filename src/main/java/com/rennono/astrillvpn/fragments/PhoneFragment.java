/*
 * Asks for a phone number and offers a spinner of country prefixes. The field holds the prefix and
 * the number separated by a space, and choosing a prefix rewrites the part before the space while
 * keeping the number. The initial selection comes from CountryPrefixesAdapter.getCurrentPos and is
 * applied after the listener is attached. Next strips all spaces and passes the result to
 * handleAction(32, ...), or shows an info message when the field is empty or holds only the
 * prefix.
 */
package com.rennono.astrillvpn.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.rennono.astrillvpn.R;
import com.rennono.astrillvpn.adapters.CountryPrefixesAdapter;

public class PhoneFragment extends BaseFragment {

	public static PhoneFragment getInstance() {
		return new PhoneFragment();
	}

	EditText phoneField;
	Spinner prefix;
	TextView back, next;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return initView(inflater, R.layout.account_verification_phone);
	}

	@Override
	protected void initViews() {
		phoneField = mView.findViewById(R.id.phone_number);
		prefix = mView.findViewById(R.id.spinner);
		back = mView.findViewById(R.id.navigation_btn_back);
		next = mView.findViewById(R.id.navigation_btn_next);
		// The adapter's positions are the same indices that getPrefix takes below.
		prefix.setAdapter(new CountryPrefixesAdapter(mParentActivity));
		super.initViews();
	}

	@Override
	protected void setListeners() {

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});

		prefix.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				String prefixString = CountryPrefixesAdapter.getPrefix(pos);
				String text = phoneField.getText().toString();
				// Traces with a new prefix "+1": "+44 123" gives "+1 123"; "123" gives "+1 123";
				// "+44" alone or an empty field gives "+1 ". An empty field splits to one empty
				// string, which the isEmpty check catches.
				String[] phoneNumber = text.split(" "); 
				if(phoneNumber.length == 2) {
					text = phoneNumber[1];
					phoneField.setText(prefixString+" "+text);
				} else if(phoneNumber.length == 0 || phoneNumber[0].isEmpty() || phoneNumber[0].charAt(0) == '+') {
					text = "";
					phoneField.setText(prefixString+" "+text);
				} else {
					text = phoneNumber[0];
					phoneField.setText(prefixString+" "+text);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		prefix.setSelection(CountryPrefixesAdapter.getCurrentPos());

		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Example: "+1 555 0100" becomes "+1555 0100" with spaces removed, i.e.
				// "+15550100".
				String phone = phoneField.getText().toString().replaceAll(" ", "");
				// The field holds the selected prefix, so a bare prefix counts as empty too.
				if(phone.isEmpty() || phone.equals(CountryPrefixesAdapter.getPrefix(prefix.getSelectedItemPosition()))){
					// Before the message is shown, the string "phone" is stored under the key
					// "phone" followed by the user name.
					mParentActivity.preferences.edit().putString("phone"+mParentActivity.getUsername(), "phone").commit();
					mParentActivity.showError(MessageFragment.TYPE_INFO, getString(R.string.phone_empty));
					return;
				}
				mParentActivity.handleAction(32, phone);
			}
		});
	}
}
