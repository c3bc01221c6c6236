/*
 * A background task that constructs an AppListAdapter from the handler's context, so building the
 * app list stays off the main thread.
 */
package com.rennono.astrillvpn.utils;

import com.rennono.astrillvpn.adapters.AppListAdapter;
import com.rennono.vpnservices.safetask.AbstractSafeAsyncTask;

/**
 * Builds the app filter's list of installed apps off the main thread.
 */
public class AppListLoader extends AbstractSafeAsyncTask<Void, Void, AppListAdapter> {

    public AppListLoader(int requestId, IHandler handler) {
        super(requestId, handler);
    }

    @Override
    protected AppListAdapter doInBackground(Void... params) {
        // With no handler there is no context, so the result is null.
        IHandler handler = getHandler();
        return handler == null ? null : new AppListAdapter(handler.getContext());
    }
}
