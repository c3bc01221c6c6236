/*
 * Lets the user pick an app filter mode and, for any mode but the first, edit a per-app list. The
 * mode is stored in the parent activity's preferences under app_filter_mode. The list adapter
 * comes from an AppListLoader task, which hands the finished adapter to done. When the user leaves
 * through the button, a warning is shown if the mode or the list changed while
 * ConnectionFragment's switcher is on.
 */
package com.rennono.astrillvpn.fragments;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.rennono.astrillvpn.R;
import com.rennono.astrillvpn.adapters.AppListAdapter;
import com.rennono.astrillvpn.utils.AppListLoader;
import com.rennono.vpnservices.safetask.AbstractSafeAsyncTask;

public class AppFilterFragment extends BaseFragment implements AbstractSafeAsyncTask.IHandler {
    RecyclerView app_list;
    ProgressBar progressBar;
    RelativeLayout main_layout;
    AppListLoader task = null;
    Spinner mode;
    boolean changed = false;

    public static AppFilterFragment getInstance() {
        return new AppFilterFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (task != null) {
            task.cancel(true);
        }
    }

    private void show_alert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());

        alertDialogBuilder.setTitle(getString(R.string.warning))
                .setMessage(getString(R.string.app_filter_warning))
                .setPositiveButton("OK", null);

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, R.layout.app_filter);
    }

    @Override
    protected void initViews() {
        app_list = mView.findViewById(R.id.app_list);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mParentActivity);
        app_list.setLayoutManager(mLayoutManager);
        main_layout = mView.findViewById(R.id.main_layout);
        progressBar = mView.findViewById(R.id.progressBar);
        mode = mView.findViewById(R.id.mode);
        // Set from the stored mode, defaulting to 0, before the listener is attached.
        mode.setSelection(mParentActivity.preferences.getInt("app_filter_mode", 0));
        mode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View view,
                                       int position, long id) {
                if (position == 0) {
                    // Mode 0 hides the list area with INVISIBLE, which keeps its layout space.
                    main_layout.setVisibility(View.INVISIBLE);
                }
                else{
                    main_layout.setVisibility(View.VISIBLE);
                }
                // Only a position that differs from the stored mode is written and marks the
                // filter changed, so reselecting the current mode has no effect.
                if(position != mParentActivity.preferences.getInt("app_filter_mode",0)){
                    mParentActivity.preferences.edit().putInt("app_filter_mode",position).commit();
                    changed = true;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        TextView button = mView.findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                AppListAdapter adapter = (AppListAdapter)app_list.getAdapter();
                // The warning needs a change, either to the mode here or to the list as the
                // adapter reports it, and the switcher must be on. With no adapter yet, only a
                // mode change counts. Navigation back happens either way.
                if((changed || (adapter != null && adapter.isChanged())) && ConnectionFragment.switcher_state){
                    show_alert();
                }
                mParentActivity.onBackPressed();
            }

        });
        super.initViews();

        // Started after super.initViews, once per inflated view, so every view used by done is
        // already found.
        task = new AppListLoader(1, this);
        task.execute();
    }

    @Override
    public void done(int id, Object result) {
        AppListAdapter adapter = (AppListAdapter)result;
        // The progress bar is removed and the list shown only once the adapter arrives.
        app_list.setAdapter(adapter);
        progressBar.setVisibility(View.GONE);
        app_list.setVisibility(View.VISIBLE);
        task = null;
    }

    @Override
    public Context getContext(){
        // The context comes from the parent activity, and show_alert builds its dialog with it.
        return mParentActivity.getContext();
    }
}
