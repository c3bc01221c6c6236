/*
 * Displays the connect_screen layout, inflated with no parent, and keeps its root in mView, which
 * is returned as the fragment's view.
 */
package com.rennono.astrillvpn.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennono.astrillvpn.R;

public class TestFragment extends Fragment {

    View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.connect_screen, null);

        return mView;
    }
}
