/*
 * Builds the flat key/value string arrays sent for each remote API call and, in compat mode, packs
 * them into one scrambled, Base64-encoded parameter; it also decodes scrambled, optionally
 * gzip-compressed response frames. A singleton created on first use loads stored identifiers and
 * two holder versions once in init. Every request builder reads those fields, adds live device
 * values and passes the array to encode. Arrays alternate key then value, so each builder must
 * keep an even length. encr and decr share one frame layout: a four-byte little-endian length, a
 * flags byte, a 16-bit seed, then the payload.
 */
package com.rennono.vpnservices.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.rennono.astrillvpn.OpenwebVpnService;
import com.rennono.astrillvpn.holders.BigHolder;
import com.rennono.astrillvpn.holders.CntrFltHolder;
import com.rennono.astrillvpn.holders.WulHolder;
import com.rennono.astrillvpn.utils.DeviceDataUtils;
import com.rennono.astrillvpn.utils.RootUtil;
import com.rennono.vpnservices.constants.ServerApiConst;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.zip.GZIPInputStream;

public class ServerApiHelper {

	/**
	 * Single shared instance; the Context from the first getInstance call is kept for the life of
	 * the process.
	 */
	static ServerApiHelper mHelper;
	String mCommonname, old_sessionid, uid;
	Context mContext;
	String wulver, cntrfltver;
	public static boolean compat = false;

	/**
	 * Not synchronized, and later calls ignore their context argument, so every builder and
	 * getDisplaySize use the first caller's Context.
	 */
	public static ServerApiHelper getInstance(Context context) {
		if (mHelper == null) {
			mHelper = new ServerApiHelper();
			mHelper.mContext = context;
			mHelper.init();
		}
		return mHelper;
	}

	/**
	 * Must finish before any builder runs, because the builders send mCommonname, old_sessionid,
	 * uid, wulver, cntrfltver and the ServerApiConst version values it loads here.
	 */
	void init() {
		SharedPreferences prefs = mContext.getSharedPreferences("VPNServices_App_Defaults",
				mContext.MODE_PRIVATE);
		mCommonname = prefs.getString("commonname", "");
		old_sessionid = prefs.getString("sessionid", "");
		compat = prefs.getBoolean("compat", false);
		uid = prefs.getString("uid", "");
		// A missing uid is replaced by a random id that is committed at once, so later starts
		// reuse the same value.
		if (uid == "") {
			// The mask clears the sign bit so the id is never negative; for example nextInt() = -5
			// gives 2147483643.
			uid = Integer.toString(new Random().nextInt()&0x7fffffff);
			prefs.edit().putString("uid", uid).commit();
		}
		WulHolder wul = WulHolder.getInstance(mContext);
		wulver = wul.ver;
		CntrFltHolder cntrflt = CntrFltHolder.getInstance(mContext);
		cntrfltver = cntrflt.ver;
		// If the package lookup fails, APPVER_VALUE keeps whatever value it already held.
		try {
			ServerApiConst.APPVER_VALUE = mContext.getPackageManager().getPackageInfo(
					mContext.getPackageName(),0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		ServerApiConst.ANDROIDVER_VALUE = android.os.Build.VERSION.RELEASE;
	}

	// XORs the first six MAC address bytes with the password characters
	private String get_mac(String password) {
		// The MAC string is read as two hex digits every three characters (offsets 0, 3, 6, 9, 12,
		// 15), so it needs at least 17 characters.
		String mac = OpenwebVpnService.getmac();

		if (mac == null)
			return "";

		// Padding guarantees charAt(0..5) exists: "abc" becomes "abc123456" and an empty password
		// becomes "123456".
		if (password.length() < 6) {
			password = password + "123456";
		}

		String ret = "";
		for (int i = 0; i < 6; i++) {
			// Hex is not zero-padded, so the result is 6 to 12 characters; MAC byte 0x3c XOR 'a'
			// (0x61) gives 0x5d and appends "5d", while a result of 0x0a appends only "a".
			ret += Integer.toHexString((Integer.parseInt(mac.substring(i * 3, i * 3 + 2), 16) ^ password.charAt(i)) & 255);
		}

		return ret;
	}

	/**
	 * Outside compat mode the array is returned unchanged; in compat mode all pairs collapse into
	 * the four-element array mobileapi=2, q=payload.
	 */
	public String[] encode(String[] params) {
		if (compat) {
			List<String> list = new ArrayList<String>(Arrays.asList(params));
			// The mobileapi=2 pair is added both inside the scrambled payload and as a plain pair
			// in the returned array.
			list.add("mobileapi");
			list.add("2");
			params = new String[list.size()];
			list.toArray(params);

			String query = "";
			// Steps by two and reads params[n+1], so an odd-length array throws
			// ArrayIndexOutOfBoundsException; keys are not URL-encoded, only values.
			for(int n = 0; n < params.length; n+=2) {
				if (n > 0) {
					query += "\n";
				}
				try {
					query += params[n] + "=" + URLEncoder.encode(params[n+1], "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// The second argument does not change the output, because encr always writes flags 2
			// and always scrambles.
			byte[] frame = encr(query, false);
			// NO_WRAP keeps the Base64 text on a single line with no line breaks.
			params = new String[] {"mobileapi", "2", "q", Base64.encodeToString(frame, 0, frame.length, Base64.NO_WRAP)}; 
		}
		return params;
	}

	/**
	 * Captcha values are optional; fewer than three are ignored by captcha().
	 */
	public String[] getLoginRequestParams(String username, String password, String... captcha) {
		// LASTmsgid carries the MAC-derived value from get_mac(password), so it depends on both
		// the device MAC and the typed password.
		String message[] = new String[] { "hid", DeviceDataUtils.getHid(mContext),
				"appplatform", "AOS", "appbrand", "rennono", "appver", ServerApiConst.APPVER_VALUE,
				"androidver", ServerApiConst.ANDROIDVER_VALUE, "function",
				"aoslogin", "username", username,
				"password", password, "certificate", mCommonname, "uid", uid, "osver", android.os.Build.VERSION.RELEASE, "old_sessionid", old_sessionid, "cntrfltver", cntrfltver, "wulver", wulver, "LASTmsgid", get_mac(password),
				"rooted", RootUtil.isDeviceRooted() ? "1" : "0"};
		return encode(captcha(message, captcha));
	}

	/**
	 * Adds a captcha answer (answer, timestamp, hash, request type) to the request.
	 */
	private String[] captcha(String[] message, String[] captcha) {
		// Only the first three captcha values are appended, as answer, timestamp and hash; fewer
		// than three leave the request unchanged.
		if (captcha.length < 3)
			return message;
		List<String> list = new ArrayList<String>(Arrays.asList(message));
		list.addAll(Arrays.asList("_captcha", captcha[0], "_captcha_timestamp", captcha[1], "_captcha_hash", captcha[2]));
		return list.toArray(new String[0]);
	}

	/**
	 * The given session id is sent under the key old_sessionid, not the stored one.
	 */
	public String[] getLogoutParams(String userId, String sessionId) {
		String message[] = new String[] { "hid", DeviceDataUtils.getHid(mContext),
				"appplatform", "AOS", "appbrand", "rennono", "appver", ServerApiConst.APPVER_VALUE, "osver", android.os.Build.VERSION.RELEASE, "function", "aoslogout", "old_sessionid", sessionId, "userid", userId };
		return encode(message);
	}

	public String[] getForgotRequestParams(String username, String... captcha) {
		String message[] = new String[] { "hid", DeviceDataUtils.getHid(mContext),
				"appplatform", "AOS", "appbrand", "rennono", "appver", ServerApiConst.APPVER_VALUE, 
				"osver", android.os.Build.VERSION.RELEASE, 
				"function", "aosforgotpassword", 
				"username", username };
		return encode(captcha(message, captcha));
	}

	public String[] getGetPlansRequestParams(String username, String password) {
		String message[] = new String[] { "hid", DeviceDataUtils.getHid(mContext), 
				"appplatform", "AOS", "appbrand", "rennono", "appver", ServerApiConst.APPVER_VALUE, 
				"osver", android.os.Build.VERSION.RELEASE, 
				"function", "aosgetplans", 
				"username", username, 
				"password", password };
		return encode(message);
	}

	public String[] getCreateUserRequestParams(String username, String password, String... captcha) {
		String message[] = new String[] { "hid", DeviceDataUtils.getHid(mContext),
				"appplatform", "AOS", "appbrand", "rennono", "appver", ServerApiConst.APPVER_VALUE,
				"osver", android.os.Build.VERSION.RELEASE, 
				"function", "aoscreateuser", 
				"username", username,
				"password", password };
		return encode(captcha(message, captcha));
	}

	public String[] getSetTrialRequestParams(String username, String password, String planId) {
		String message[] = new String[] { "hid", DeviceDataUtils.getHid(mContext),
				"appplatform", "AOS", "appbrand", "rennono", "appver", ServerApiConst.APPVER_VALUE, 
				"osver", android.os.Build.VERSION.RELEASE,
				"function", "aossettrial", 
				"username", username,
				"password", password,
				"planid", planId};
		return encode(message);
	}

	public String[] getSendVeryficationCodeRequestParams(String username, String password, String phone) {
		String message[] = new String[] { "hid", DeviceDataUtils.getHid(mContext),
				"appplatform", "AOS", "appbrand", "rennono", "appver", ServerApiConst.APPVER_VALUE,
				"osver", android.os.Build.VERSION.RELEASE, 
				"function", "aossendverificationcode", 
				"username", username,
				"password", password,
				"phone", phone};
		return encode(message);
	}

	public String[] getVerifyCodeRequestParams(String username, String password, String code, String planId) {
		String message[] = new String[] { "hid", DeviceDataUtils.getHid(mContext),
				"appplatform", "AOS", "appbrand", "rennono", "appver", ServerApiConst.APPVER_VALUE,
				"osver", android.os.Build.VERSION.RELEASE, 
				"function", "aosverifycode", 
				"username", username,
				"password", password,
				"code", code,
				"planid", planId};
		return encode(message);
	}

	public String[] getVerifyPurchaseRequestParams(String username, String password) {
		String message[] = new String[] { "hid", DeviceDataUtils.getHid(mContext),
				"appplatform", "AOS", "appbrand", "rennono", "appver", ServerApiConst.APPVER_VALUE,
				"osver", android.os.Build.VERSION.RELEASE,
				"function", "aosverifypurchase",
				"username", username,
				"password", password };
		return encode(message);
	}

	public String[] getInviteFriendsRequestParams(String username, String password,
			String friendname, String friendemail) {
		String message[] = new String[] { "hid", DeviceDataUtils.getHid(mContext), "appplatform",
				"AOS", "appbrand", "rennono", "appver", ServerApiConst.APPVER_VALUE,
				"osver", android.os.Build.VERSION.RELEASE, 
				"function", "aosinvitefriend", "username", username,
				"password", password, "friendname", friendname, "friendemail", friendemail };
		return encode(message);
	}

	public String[] getSetOpenvpnPort(String username, String password,
			String ip, String port, String mode) {
		String message[] = new String[] { "hid", DeviceDataUtils.getHid(mContext), "appplatform",
				"AOS", "appbrand", "rennono", "appver", ServerApiConst.APPVER_VALUE,
				"osver", android.os.Build.VERSION.RELEASE, 
				"function", "aossetopenvpnport", "username", username,
				"password", password, "ip", ip, "port", port, "mode", mode };
		return encode(message);
	}
	
	public String[] getPasswordChangeRequestParams(String username,
			String password, String passwordNew) {
		String message[] = new String[] { "hid", DeviceDataUtils.getHid(mContext), "appplatform",
				"AOS", "appbrand", "rennono", "appver", ServerApiConst.APPVER_VALUE, 
				"osver", android.os.Build.VERSION.RELEASE, 
				"function", "aospasswordchg", "username",
				username, "password", password, "new_password", passwordNew };
		return encode(message);
	}

	/**
	 * Returns an empty array if URL encoding fails, which encode never sees.
	 */
	public String[] getSurvey(String username, String password, String message, int rate) {
		try {
			// The message is URL-encoded here, and in compat mode encode URL-encodes every value
			// again.
			String messages[] = new String[] { "hid", DeviceDataUtils.getHid(mContext), "appplatform", "AOS",
					"appbrand", "rennono", "appver", ServerApiConst.APPVER_VALUE, "osver",
					android.os.Build.VERSION.RELEASE, 
					"function", "aossurvey", "androidver", ServerApiConst.ANDROIDVER_VALUE, "username", username,
					"message", URLEncoder.encode(message, "UTF-8"), "rate", Integer.toString(rate) };
					return encode(messages);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return new String[]{};
	}

	public String[] getVerifyMailRequestParams(String hash) {
		String message[] = new String[] { "hid", DeviceDataUtils.getHid(mContext),
				"appplatform", "AOS", "appbrand", "rennono",
				"appver", ServerApiConst.APPVER_VALUE, "osver", android.os.Build.VERSION.RELEASE, 
				"function", "aosverifyemail", "hash", hash };
		return encode(message);
	}
	
	/**
	 * is_wifi is read from the connectivity service at call time, and user_ip comes from
	 * BigHolder's current value.
	 */
	public String[] getDnsProbeParams(String userID, String sessionID, String result) {
		String message[] = new String[] { "hid", DeviceDataUtils.getHid(mContext),
				"appplatform", "AOS", "appbrand", "rennono",
				"appver", ServerApiConst.APPVER_VALUE, "osver", android.os.Build.VERSION.RELEASE, 
				"function", "aosdnsprobesubmit",
				"old_sessionid", sessionID, "userid", userID, "result", result,
				"is_wifi", getWifiConnected(), "user_ip", BigHolder.getInstance().user_ip};
		return encode(message);
	}

	/**
	 * Returns the whole /proc/cpuinfo text with each line newline-terminated, or an empty or
	 * partial string when the file is missing or a read fails.
	 */
	private String getCpuInfo() {
		StringBuffer sb = new StringBuffer();
		if (new File("/proc/cpuinfo").exists()) {
			try {
				BufferedReader br = new BufferedReader(new FileReader(new File(
						"/proc/cpuinfo")));
				String aLine;
				while ((aLine = br.readLine()) != null) {
					sb.append(aLine + "\n");
				}
				br.close();
			} catch (IOException e) {
			}
		}
		return sb.toString();
	}
	
	/**
	 * Lists the packages that own launcher activities, excluding this app, as a comma-separated
	 * string; a package with several launcher activities appears more than once.
	 */
	private String getAppsInstalled() {
		String apps = "";
		PackageManager pm = mContext.getPackageManager();
		Intent mainIntent = new Intent();
		mainIntent.setAction("android.intent.action.MAIN");
		mainIntent.addCategory("android.intent.category.LAUNCHER");
		for (ResolveInfo app : pm.queryIntentActivities(mainIntent, PackageManager.GET_RESOLVED_FILTER)) {
			ActivityInfo a = app.activityInfo;
			if (!a.packageName.equals(mContext.getPackageName()))
				apps += a.packageName + ",";
		}
		// An empty string is returned as is; otherwise the trailing comma is cut, so "a,b,"
		// becomes "a,b".
		if (apps.length() == 0)
			return apps;
		return apps.substring(0, apps.length()-1);
	}

	/**
	 * Casts the stored context to Activity, so getDebugInfo needs the first getInstance caller to
	 * have been an Activity; output looks like "1080x1920;480".
	 */
	private String getDisplaySize() {
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels+"x"+metrics.heightPixels+";"+metrics.densityDpi;
	}

	private String getMobileOperator() {
		TelephonyManager tel = (TelephonyManager) mContext.getSystemService(mContext.TELEPHONY_SERVICE);
		return tel.getNetworkOperatorName();
	}

	/**
	 * Returns "1" only when a Wi-Fi network exists and is connected, else "0".
	 */
	private String getWifiConnected() {
		ConnectivityManager connManager = (ConnectivityManager) mContext.getSystemService(mContext.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifi != null && wifi.isConnected()){
			return "1";
		}
		return "0";
	}
	
	/**
	 * If URL encoding of cpuinfo fails, message stays empty, and in compat mode encode then sends
	 * only the mobileapi=2 pair.
	 */
	public String[] getDebugInfo(String userID, String sessionID) {
		String message[] = new String[]{};
		try {
			message = new String[] {
					"hid", DeviceDataUtils.getHid(mContext),
					"appplatform", "AOS", 
					"appbrand", "rennono", 
					"appver", ServerApiConst.APPVER_VALUE, 
					"osver", android.os.Build.VERSION.RELEASE, 
					"function", "aosdebuginfo", 
					"old_sessionid", sessionID,
					"userid", userID,
					"BOARD", Build.BOARD,
					"BRAND", Build.BRAND,
					"SUPPORTED_ABIS", TextUtils.join(",", Build.SUPPORTED_ABIS),
					"DEVICE", Build.DEVICE,
					"DISPLAY", Build.DISPLAY,
					"HARDWARE", Build.HARDWARE,
					"ID", Build.ID,
					"MANUFACTURER", Build.MANUFACTURER,
					"MODEL", Build.MODEL,
					"PRODUCT", Build.PRODUCT,
					"cpuinfo", URLEncoder.encode(getCpuInfo(), "utf-8"),
					"locale", Locale.getDefault().toString(),
					"rooted", RootUtil.isDeviceRooted() ? "1" : "0",
					"apps_installed", getAppsInstalled(),
					"display_size", getDisplaySize(),
					"mobile_operator", getMobileOperator(),
					"is_wifi", getWifiConnected()
			};
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return encode(message);
	}
	
	// Header: little-endian length (payload + 3), flags byte, 16-bit seed; payload is always XOR-scrambled
	public byte[] encr(String text, Boolean encr)
    {
        // getBytes uses the platform default charset, which decr's toString also uses when reading
        // the result back.
        byte[] bytes = text.getBytes();
        // nextInt(0xffff) yields 0 to 65534, so the mask has no effect and the seed fits the
        // 16-bit header field.
        int seed = (new Random().nextInt(0xffff))&0xffff;
        byte flags = 2;
        long xor;
       
        xor = seed; 
        for(int i = 0; i < bytes.length; i++) 
        {
            // The state stays within 24 bits and each key byte is bits 10 to 17; for seed 0 the
            // first state is 2415235, shifted right by 10 gives 2358, whose low byte 0x36 is XORed
            // into the first byte.
            xor = (xor*17+2415235)&0xffffffL;
            bytes[i]^=((byte)(xor>>10));
        }
        // Seven header bytes (four length, one flags, two seed) come before the scrambled payload.
        ByteBuffer hdr = ByteBuffer.allocate(7+bytes.length);
        hdr.order(ByteOrder.LITTLE_ENDIAN);
        // The length covers flags, seed and payload: a 10-byte payload writes 13, and the whole
        // frame is 17 bytes.
        hdr.putInt(bytes.length+3);
        hdr.put(flags);
        hdr.putShort((short)seed);
        hdr.put(bytes);
        return hdr.array();
    }

    /**
     * Reverses encr; the stored length is read but ignored, and the payload size is taken as
     * frame.length - 7.
     */
    public static String decr(byte[] frame)
    {
        ByteBuffer buf = ByteBuffer.wrap(frame);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        buf.getInt();
        // Bit 2 means the payload is scrambled; bit 1 means the unscrambled bytes are gzip data.
        byte flags = buf.get();
        long xor;

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Masking reads the seed as unsigned, so a stored short of -1 restarts the sequence from
        // 65535, the same value encr used.
        xor = buf.getShort()&0xffffL;

        for(int i = 0; i < frame.length-7; i++)
        {
            if ((flags&2) == 2)
            {
                xor = (17*xor+2415235)&0xffffffL;
                // The signed byte and the key are masked to 0..255 before writing, matching the
                // XOR done in encr.
                output.write ((int)((buf.get()^(xor>>10))&0xff));
            }
            else
                output.write (buf.get());
        }

        try {
            output.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Decompression runs after unscrambling, so a frame with both bits set is unscrambled
        // first and then gunzipped.
        if ((flags&1)==1)
        {
            try {
                GZIPInputStream is = new GZIPInputStream(new ByteArrayInputStream(output.toByteArray()));

                // The buffer is cleared only after the GZIP stream has taken its input from
                // toByteArray, so the decompressed bytes replace the compressed ones.
                output.reset();

                byte[] buffer = new byte[4096];

                int count;
                while ((count = is.read(buffer)) > 0) {
                    output.write(buffer, 0, count);
                }
                is.close();
            } catch (IOException e) {
                // Any gzip read error returns an empty string instead of partial output.
                return "";
            }
        }

        // Bytes become text using the platform default charset.
        return output.toString();
    }
}
