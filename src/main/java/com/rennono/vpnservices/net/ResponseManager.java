/*
 * Caches responses by integer request id in a static map and copies each one into the app's
 * private preferences so they can be reloaded later. onSendRequest drops an id's entry before a
 * request goes out, and onResponse stores the result and persists it. getResponseState reads the
 * map: no entry means the request is in progress, a null value means it failed, and anything else
 * means a response exists. restoreFromSharedPreference refills the map from the saved id list;
 * clearResponsesFromSharedPreference wipes storage but leaves the map untouched.
 */
package com.rennono.vpnservices.net;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;

public class ResponseManager {

	public static enum RequestState {
		EXIST,
		IN_PROGRESS,
		FAILURED;
	}
	/**
	 * Shared by all callers; a key mapped to null records a failed request, which getResponseState
	 * tells apart from an absent key.
	 */
	private static HashMap<Integer, Object> responseMap = new HashMap<Integer, Object>();

	public static void onResponse(Context context, int requestId, Object response) {
		responseMap.put(requestId, response);
		notifySharedPreference(context, requestId, response);
	}

	public static void onSendRequest(int requestId) {
		if (responseMap.containsKey(requestId))
			responseMap.remove(requestId);
	}

	public static RequestState getResponseState(int requestId) {
		if (!responseMap.containsKey(requestId)) {
			return RequestState.IN_PROGRESS;
		} else {
			if (responseMap.get(requestId) != null) {
				return RequestState.EXIST;
			} else {
				return RequestState.FAILURED;
			}
		}
	}

	/**
	 * Stores the response under its id as a decimal string, and adds that id to the saved id list
	 * that restoreFromSharedPreference iterates.
	 */
	private static void notifySharedPreference(Context context, int requestId,
			Object response) {
		@SuppressWarnings("unchecked")
		SharedPreferences sharedPreference = context.getApplicationContext()
				.getSharedPreferences("Response Section",
						Context.MODE_PRIVATE);
		HashSet<String> responseKeys = (HashSet<String>) sharedPreference
				.getStringSet("Response List Key", new HashSet<String>());
		responseKeys.add(Integer.toString(requestId));

		SharedPreferences.Editor editor = sharedPreference.edit();
		// The response is cast to String, so callers must pass a String or null here.
		editor.putString(Integer.toString(requestId), (String) response);
		editor.remove("Response List Key").commit();
		editor.putStringSet("Response List Key", responseKeys);
		editor.commit();
	}

	public static void restoreFromSharedPreference(Context context) {
		@SuppressWarnings("unchecked")
		SharedPreferences sharedPreference = context.getApplicationContext()
				.getSharedPreferences("Response Section",
						Context.MODE_PRIVATE);
		HashSet<String> responseKeys = (HashSet<String>) sharedPreference
				.getStringSet("Response List Key", new HashSet<String>());
		for (String key : responseKeys) {
			String response = sharedPreference.getString(key, null);
			// Keys are the decimal ids written by notifySharedPreference, so parseInt turns "42"
			// back into 42; restored values are always Strings or null.
			responseMap.put(Integer.parseInt(key), response);
		}
	}

	public static void clearResponsesFromSharedPreference(Context context) {
		SharedPreferences sharedPreference = context.getApplicationContext()
				.getSharedPreferences("Response Section",
						Context.MODE_PRIVATE);
		sharedPreference.edit().clear().commit();
	}

	public static Object getResponse(int requestId) {
		return responseMap.get(requestId);
	}
}
