/*
 * Screen for changing the account password. It checks the new password as it is typed, lists the
 * unmet rules under the fields and enables submit only when none remain. Submit hands the old and
 * new password to the parent activity as action 512, and reset re-enables submit and the two
 * new-password fields.
 */
package com.rennono.astrillvpn.fragments;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.rennono.astrillvpn.R;

public class ChangePasswordFragment extends BaseFragment {
    TextView submit;
    TextView comment;
    EditText password1;
    EditText password2;
    EditText old_password;
    String mCurrentMessage;
    /**
     * Static, so text entered before a submit is restored once into the new instance of this
     * fragment that a refused change shows; a successful change clears it.
     */
    public static String pass = "";
    public static String old = "";

    public static ChangePasswordFragment getInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, R.layout.change_pass);
    }

    @Override
    protected void initViews() {
        old_password = mView.findViewById(R.id.old_password);
        password1 = mView.findViewById(R.id.password);
        password2 = mView.findViewById(R.id.retype_pass);
        submit = mView.findViewById(R.id.submit);
        comment = mView.findViewById(R.id.comment);
        old_password.setText(old);
        password1.setText(pass);
        password2.setText(pass);
        // Cleared right after use. update_comment is called directly here because the text
        // watchers are attached only later, in setListeners, after initViews returns.
        old = pass = "";
        update_comment();
        super.initViews();
    }

    @Override
    protected void setListeners() {
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                old = old_password.getText().toString();
                pass = password1.getText().toString();
                // The old and new password are saved before being passed to the parent, so they
                // refill the fields if the change is refused.
                mParentActivity.handleAction(512, new String[]{old,pass});
            }
        });

        // Both new-password fields trigger the same check, since the mismatch rule depends on each
        // of them.
        password1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                update_comment();
            }
        });
        password2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                update_comment();
            }
        });

        // The focus and editor listeners below are added only in the television UI mode.
        UiModeManager uiModeManager = (UiModeManager) mParentActivity.getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            old_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus) {
                        // Leaving any of the three fields hides the soft keyboard.
                        mParentActivity.hideSoftKeyboard(view);
                    }
                }
            });
            password1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus) {
                        mParentActivity.hideSoftKeyboard(view);
                    }
                }
            });
            password2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus) {
                        mParentActivity.hideSoftKeyboard(view);
                    }
                }
            });

            password2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // Done on the retype field moves focus to submit; returning false also
                        // leaves the action to the default handling.
                        submit.requestFocus();
                    }
                    return false;
                }
            });
        }
        super.setListeners();
    }




    /**
     * Builds the list of unmet rules for the new password: one of the listed special symbols, a
     * digit, a lower-case letter, an upper-case letter and 8 or more characters. A mismatch with
     * the retyped field is reported only once every other rule passes, and submit is enabled only
     * for an empty list. Example: "Abcdefg1" lacks a special symbol, so one line is shown and
     * submit stays disabled; "Abcdef1!" typed in both fields gives an empty list and enables
     * submit. The old password is not checked.
     */
    protected void update_comment(){
        String pass1 = password1.getText().toString();
        String pass2 = password2.getText().toString();
        String new_comment = "";
        boolean char_symb = false;
        boolean digit = false;
        boolean low_case = false;
        boolean high_case = false;
        String specialChars = "~!@#$%^&*()_+{}<>";
        for (int i = 0; i < pass1.length(); i++){
            char c = pass1.charAt(i);
            if(specialChars.indexOf(c) != -1){
                char_symb = true;
            }
            // Character.isDigit, isLowerCase and isUpperCase accept Unicode digits and letters,
            // not only ASCII.
            if (Character.isDigit(c)){
                digit = true;
            }
            if (Character.isLowerCase(c)){
                low_case = true;
            }
            if (Character.isUpperCase(c)){
                high_case = true;
            }
        }
        if(!char_symb){
            new_comment += "* " + getString(R.string.enter_special_symbol) + " (~!@#$%^&*()_+{}<>)\n";
        }
        if(!digit){
            new_comment += "* " + getString(R.string.enter_digit) + "\n";
        }
        if(!low_case){
            new_comment += "* " + getString(R.string.enter_lowercase_symbol) + "\n";
        }
        if(!high_case){
            new_comment += "* " + getString(R.string.enter_uppercase_symbol) + "\n";
        }
        if(pass1.length() < 8){
            new_comment += "* " + getString(R.string.enter_8_symbols) + "\n";
        }
        if(new_comment.equals("") && !pass1.equals(pass2)){
            new_comment += "* " + getString(R.string.passwords_mismatch) + "\n";
        }
        submit.setEnabled(new_comment.equals(""));
        comment.setText(new_comment);
    }

    public void reset(){
        // Re-enables the controls without re-running the rules, so submit stays enabled even when
        // the current text fails them, until the next edit of a new-password field updates it.
        submit.setEnabled(true);
        password1.setEnabled(true);
        password2.setEnabled(true);
    }
}
