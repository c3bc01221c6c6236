/*
 * Sends one request as an async task built from alternating name/value strings and hands the reply
 * text to the base task's handler. doInBackground picks one of two paths by
 * ServerApiHelper.compat. The compat path POSTs URL-encoded form data to a chosen host, then
 * decrypts and URL-decodes the reply. The other path passes newline-joined pairs, plus username,
 * password and a login flag, to OpenwebVpnService.api_request. Both paths return null when offline
 * or on failure. onPostExecute passes the result on only while responseCode is 0, and otherwise
 * shows a toast with the code.
 */
package com.rennono.vpnservices.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.rennono.astrillvpn.OpenwebVpnService;
import com.rennono.vpnservices.constants.ServerApiConst;
import com.rennono.vpnservices.safetask.AbstractSafeAsyncTask;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RestPostTask extends AbstractSafeAsyncTask<String, Void, String> {

	@Override
	protected void onPostExecute(String result) {
		// Nothing in this class assigns responseCode, so it stays 0 and the result is delivered
		// whenever the outer condition holds; a nonzero code shows a toast instead.
		if (isOnline() || getHandler() == null)
			if (responseCode == 0)
				super.onPostExecute(result);
			else
				Toast.makeText(getHandler().getContext(),
						"request problem with code : " + responseCode,
						Toast.LENGTH_LONG).show();
	}

	/**
	 * A missing handler, or any exception from the connectivity check, counts as offline.
	 */
	private boolean isOnline() {
		try {
			return getHandler() != null ? ConnectionHelper
					.isNetworkAvaible(getHandler().getContext()) : false;

		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Used only on the non-compat path, where it is passed through to api_request with ctx.
	 */
	SharedPreferences mPrefs;
	private static final String RESPONSE_POSTFIX = " Response";
	private static final String RESPONSE_PROBLEM_POSTFIX = " Request problem. Response code ";

	private static final String REQUEST_POSTFIX = " Request";
	private static final int LOG_MAX_LENGHT = 30;

	/**
	 * Applied to both connect and read, in milliseconds, so each may take up to 10 seconds.
	 */
	private static final int TIMEOUT = 10 * 1000;
	String serverHostUrl = "https://iosapi.example";
	SSLSocketFactory mFactory;
	String logTag = "";
	int mAltHost;
	Context ctx;

	public RestPostTask(int requestId, int altHost,
			AbstractSafeAsyncTask.IHandler handler,
			SSLSocketFactory factory, SharedPreferences mPrefs, Context ctx) {
		super(requestId, handler);
		this.mFactory = factory;
		this.mAltHost = altHost;
		this.mPrefs = mPrefs;
		this.ctx = ctx;
	}
	int responseCode;

	protected String compat_request(String... params) {
		try {
			if (isOnline()) {
				final String serverURL;
				// An mAltHost of 0 picks the main host; n of 1 or more picks
				// RENNONO_SERVER_ALT_HOST[n - 1], so 2 picks index 1.
				if (mAltHost == 0) {
					serverURL = ServerApiConst.api_host;
				} else {
					serverURL = ServerApiConst.RENNONO_SERVER_ALT_HOST[mAltHost - 1];
				}
				Log.i("vpnclient", "connect to " + serverURL);
				URL url = new URL(serverURL);
				HttpURLConnection conn = null;

				// Only https URLs get the supplied socket factory; plain http uses the default
				// connection.
				if (serverURL.startsWith("https:")) {
					conn = (HttpsURLConnection) url.openConnection();
					((HttpsURLConnection) conn).setSSLSocketFactory(mFactory);
				} else {
					conn = (HttpURLConnection) url.openConnection();
				}
				conn.setConnectTimeout(TIMEOUT);
				conn.setReadTimeout(TIMEOUT);
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);

				// getOutputStream opens the connection itself, so the body is sent before the
				// explicit connect(), which then has no effect.
				OutputStream os = conn.getOutputStream();
				BufferedWriter writer = new BufferedWriter(
						new OutputStreamWriter(os, "UTF-8"));
				writer.write(compat_getQuery(params));
				writer.close();
				os.close();

				conn.connect();

				InputStream is = conn.getInputStream();
				ByteArrayOutputStream ms = new ByteArrayOutputStream();
				byte arr[] = new byte[16384];
				int len;
				// Reads until read returns -1 at end of stream, gathering the whole body so it can
				// be passed to decr at once.
				while ((len = is.read(arr, 0, arr.length)) > 0) {
					ms.write(arr, 0, len);
				}
				is.close();
				conn.disconnect();
				ms.flush();
				// The raw bytes go through ServerApiHelper.decr first, and the resulting text is
				// then URL-decoded as UTF-8.
				String response = URLDecoder.decode(
						ServerApiHelper.decr(ms.toByteArray()), "UTF-8");
				Log.i("vpnclient", "response: " + response);
				return response;
			}
		} catch (UnknownHostException e) {
			Log.i("vpnclient", e.toString());
			return null;
		} catch (SocketTimeoutException e) {
			Log.i("vpnclient", e.toString());
			return null;
		} catch (Exception e) {
			// An error status or a broken connection is no reply: the handler gets null.
			Log.i("vpnclient", e.toString());
			return null;
		}
		// Reached only when offline, in which case no request is made.
		return null;
	}

	@Override
	protected String doInBackground(String... params) {

		if (ServerApiHelper.compat) {
			return compat_request(params);
		} else {
			// UnsupportedEncodingException is printed and the method falls through to return null,
			// like the offline case.
			if (isOnline())
				try {
					return OpenwebVpnService.api_request(getQuery(params),
							getUsername(params), getPassword(params),
							isLogin(params), mPrefs, ctx);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			return null;
		}
	}

	/**
	 * Checks names at even indexes only and returns the part before the first '/' of the first
	 * non-null username value, so "bob/extra" gives "bob".
	 */
	private String getUsername(String[] params) {
		for (int i = 0; i + 1 < params.length;) {
			if (params[i].equals("username")) {
				if (params[i + 1] != null) {
					return params[i + 1].split("/")[0];
				}
			}
			i += 2;
		}
		return null;
	}

	/**
	 * Same scan as getUsername, but returns the value whole.
	 */
	private String getPassword(String[] params) {
		for (int i = 0; i + 1 < params.length;) {
			if (params[i].equals("password")) {
				if (params[i + 1] != null) {
					return params[i + 1];
				}
			}
			i += 2;
		}
		return null;
	}

	/**
	 * The first "function" name decides the flag: true only when its value is "aoslogin".
	 */
	private boolean isLogin(String[] params) {
		for (int i = 0; i < params.length; i += 2)
			if ("function".equals(params[i]))
				return params[i + 1].equals("aoslogin");
		return false;
	}

	/**
	 * Each name and value is URL-encoded as UTF-8 and the pairs are joined with '&', so {"a","x
	 * y","b","1"} gives "a=x+y&b=1".
	 */
	private String compat_getQuery(String... params)
			throws UnsupportedEncodingException {
		List<NameValuePair> nameValuePairs = paramsToList(params);
		StringBuilder result = new StringBuilder();
		boolean first = true;

		for (NameValuePair pair : nameValuePairs) {
			if (first)
				first = false;
			else
				result.append("&");

			result.append(URLEncoder.encode(pair.getName(), "UTF-8"));
			result.append("=");
			result.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
		}

		return result.toString();
	}

	// Unencoded name=value pairs, one per line
	private String getQuery(String... params)
			throws UnsupportedEncodingException {
		// For {"a","x y","b","1"} this gives "a=x y\nb=1".
		List<NameValuePair> nameValuePairs = paramsToList(params);
		StringBuilder result = new StringBuilder();
		boolean first = true;

		for (NameValuePair pair : nameValuePairs) {
			if (first)
				first = false;
			else
				result.append("\n");

			result.append(pair.getName());
			result.append("=");
			result.append(pair.getValue());
		}

		return result.toString();
	}

	// Params alternate name, value, name, value, ...
	private List<NameValuePair> paramsToList(String... params) {
		List<NameValuePair> data = new ArrayList<NameValuePair>();
		// The bound length - 1 drops a trailing name that has no value, so 5 params give 2 pairs.
		for (int i = 0; i < params.length - 1; i += 2) {
			data.add(new BasicNameValuePair(params[i], params[i + 1]));
		}
		return data;
	}
}
