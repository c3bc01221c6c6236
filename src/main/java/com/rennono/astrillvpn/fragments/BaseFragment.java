/*
 * Base for the app's fragments: keeps the hosting activity as a LogicCoreActivity, inflates a
 * layout once, then runs the initViews, fill and setListeners hooks in that order for subclasses
 * to override.
 */
package com.rennono.astrillvpn.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.rennono.astrillvpn.LogicCoreActivity;

public class BaseFragment extends Fragment {
    protected LogicCoreActivity mParentActivity;
    protected View mView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mParentActivity = (LogicCoreActivity) this.getActivity();
        super.onCreate(savedInstanceState);
    }

    protected View initView(LayoutInflater inflater, int id) {
        // Later calls return the same view, so the hooks run only once per instance.
        if (mView == null) {
            mView = inflater.inflate(id, null);
            init();
        }

        return mView;
    }

    private void init() {
        initViews();
        fill();
        setListeners();
    }

    protected void initViews() {

    }

    protected void fill() {

    }

    protected void setListeners() {

    }
}
