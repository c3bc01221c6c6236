/*
 * Shows an untitled dialog with a transparent window background, a message and an OK button. The
 * message travels in the fragment arguments under "msg" and is read back when the view is built.
 * onResume sets side margins on the root view. When the dialog is dismissed while its activity is
 * neither finishing nor changing configuration, the target fragment is told to redraw its
 * drop-down.
 */
package com.rennono.astrillvpn.fragments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rennono.astrillvpn.R;

public class ServerUnavailableDialogFragment extends DialogFragment {
    private String mMsg;

    /**
     * onCreateView reads getArguments, so a fragment built this way needs its arguments set before
     * it is shown.
     */
    public ServerUnavailableDialogFragment() {
    }

    /**
     * The message goes in the arguments, so a fragment the system recreates shows it too.
     */
    public ServerUnavailableDialogFragment(String msg) {
        Bundle args = new Bundle();
        args.putString("msg", msg);
        setArguments(args);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_server_unavailable_layout, container,
                false);
        Dialog dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The title feature has to be requested before the dialog gets its content, which is why
        // it is done while the view is still being built.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A touch outside the window does not close the dialog; the OK button below dismisses it.
        dialog.setCanceledOnTouchOutside(false);

        mMsg = getArguments().getString("msg");
        TextView tv = rootView.findViewById(R.id.dial_server_unavailable_tv);
        tv.setText(mMsg);

        rootView.findViewById(R.id.dial_server_unavailable_ok_btn).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        View convertView = getView();
        FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams)
                convertView.getLayoutParams();
        // add margins
        params.leftMargin = 20;
        // Margins are in pixels, so the visible gap changes with screen density.
        params.rightMargin = 20;
        convertView.setLayoutParams(params);
        super.onResume();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The callback is skipped during rotation or when the activity is closing. Whoever shows
        // the dialog must set a ConnectionFragment as the target, or the cast below fails.
        if (getActivity() != null && !getActivity().isChangingConfigurations()
                && !getActivity().isFinishing()) {
            // redraw drop down list
            ((ConnectionFragment) getTargetFragment()).showDropDown();
        }
        super.onDismiss(dialog);
    }
}
