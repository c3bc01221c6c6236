/*
 * Base for AsyncTask subclasses that hand their result, tagged with the request id, to a weakly
 * held handler once the background work ends.
 */
package com.rennono.vpnservices.safetask;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

abstract public class AbstractSafeAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

	public interface IHandler {
		void done(int requestId, Object object);
		Context getContext();
	}
	
	protected int requestId;
	WeakReference<IHandler> weakHandler;
	
	public AbstractSafeAsyncTask(int requestId, IHandler handler) {
		this.requestId = requestId;
		this.weakHandler = new WeakReference<IHandler>(handler);
	}
	
	@Override
	protected void onPostExecute(Result result) {
		IHandler handler = getHandler();
		// Skips delivery when the handler was collected or has no context left, so a late result
		// is silently dropped.
		if (handler!=null && handler.getContext()!=null) {
			handler.done(requestId, result);
		}
	}
	
	protected IHandler getHandler() {
		return weakHandler.get();
	}

}
