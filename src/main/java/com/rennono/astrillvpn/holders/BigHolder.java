/*
 * Holds, in one shared instance, the state parsed from a server reply. parse keeps the raw text
 * and cuts the profile block into TCP and UDP configs, common name, certificate, key and CA. It
 * then fills serverlist from the servers block, while parsePlans fills planlist separately. Tags
 * are found with indexOf and substring rather than an XML parser. saveAll stores the pieces
 * through IOManager and in the "VPNServices_App_Defaults" preferences. parseProfile turns a config
 * into a VpnProfile, and getAsMap and getPlansMap turn the lists into adapter rows.
 */
package com.rennono.astrillvpn.holders;

import android.content.Context;
import android.content.SharedPreferences;

import com.rennono.astrillvpn.R;
import com.rennono.astrillvpn.utils.IOManager;
import com.rennono.openvpn.VpnProfile;
import com.rennono.openvpn.core.ConfigParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class BigHolder {
	
	public static BigHolder holder;
	
	/**
	 * Creates the instance on first use; after reset, the next call starts again with empty lists
	 * and default field values.
	 */
	public static BigHolder getInstance() {
		if ( holder == null)
			holder = new BigHolder();
		return holder;
	}
	
	public static void reset() { holder = null; }
	
	public static final String PROFILE_OPEN_TAG = "<profile>";
	public static final String PROFILE_CLOSE_TAG = "</profile>";
	
	public static final String PLAN_OPEN_TAG = "<plan>";
	public static final String PLAN_CLOSE_TAG = "</plan>";
	
	public static final String PLANS_OPEN_TAG = "<plans>";
	public static final String PLANS_CLOSE_TAG = "</plans>";
	
	public static final String SERVERS_OPEN_TAG = "<servers>";
	public static final String SERVERS_CLOSE_TAG = "</servers>";
	
	public static final String SERVER_OPEN_TAG = "<server>";
	public static final String SERVER_CLOSE_TAG = "</server>";
	
	public static final String CA_OPEN_TAG = "<ca>";
	public static final String CA_CLOSE_TAG = "</ca>";
	
	public static final String KEY_OPEN_TAG = "<key>";
	public static final String KEY_CLOSE_TAG = "</key>";
	
	public static final String CERT_OPEN_TAG = "<cert>";
	public static final String CERT_CLOSE_TAG = "</cert>";
	
	public static final String COMMONNAME_OPEN_TAG = "<commonname>";
	public static final String COMMONNAME_CLOSE_TAG = "</commonname>";
	
	/**
	 * These two are plain markers in the raw message, not tag pairs; getExpiry takes the text
	 * between them.
	 */
	public static final String EXPIRY_OPEN_TAG = "expiry=";
	public static final String ACCOUNT_OPEN_TAG = "accounttype="; 
	
	public static final String UDP_CONFIG_OPEN_TAG = "<config_udp>";
	public static final String UDP_CONFIG_CLOSE_TAG = "</config_udp>";
	public static final String TCP_CONFIG_OPEN_TAG = "<config_tcp>";
	public static final String TCP_CONFIG_CLOSE_TAG = "</config_tcp>";
	
	/**
	 * Keys of the row maps built by getAsMap and getPlansMap.
	 */
	public static final String KEY = "key";
	public static final String COUNTRY = "country";
	public static final String IDX = "idx";
	public static final String ID = "id";
	public static final String SERVER_AVAILABLE = "available";
	public static final String OPENWEB = "openweb";
	public static final String STEALTH = "stealth";
	public static final String ALLOW_TORRENT = "torrent";
	public static final String FLAG_ADRESS = "flag_adress";
	
	public static final String PLAN_TITLE = "title";
	public static final String PLAN_PRICE = "price";
	public static final String PLAN_PRICE_MON = "price_mon";
	
	/**
	 * The full text last passed to parse; getExpiry searches it.
	 */
	public String	message;
	
	public String accounttype;
	public String vpnmode;
	public String expiry;
	public boolean smart;

	public String info_message;
	
	
	public String profile;
	/**
	 * getCert and getKey return "" when their tag is absent from the profile, and saveCert and
	 * saveKEY then write nothing.
	 */
	public String cert = "";
	public String key = "";
	public String ca;
	public String commonname;
	/**
	 * Set by saveCert, or read back from the "has_openvpn_certificate" preference when a reply
	 * carries no profile.
	 */
	public boolean has_cert = false;

	/**
	 * Kept in reply order; the IDX values in getAsMap rows index into this list.
	 */
	public ArrayList<ServerHolder> serverlist = new ArrayList<ServerHolder>();
	public ArrayList<PlanHolder> planlist = new ArrayList<PlanHolder>();
	public boolean show_tw_icon;
	public boolean show_fb_icon;
	public boolean show_blog_icon;
	public boolean can_rate_app;
	public boolean can_invite_friend;
	public boolean is_android_free = false;
	public boolean show_android_free_info;
	public boolean is_vip;
	public boolean show_vip_info;
	public boolean hide_extend = false;

	public String fb_icon_url = "http://www.facebook.com/astrillvpn";
	public String tw_icon_url = "http://twitter.com/rennono";
	public String blog_icon_url = "http://blog.rennono.com/";
	public String rate_app_url = null;
	public String latest_version_link = null;
	public String single_proto = null;
	public String user_ip = null;
	public String sessionid;
	public boolean wulEnabled;
	public String messageUrl;
	public String messageUrlButtonText;
	public boolean excludeAllPrivateRanges;
	public String forceDefaultProto;
	public int ssTtl;
	public int ssMax;
	
	/**
	 * The servers slice, which still starts with the "<servers>" open tag, that parseServers
	 * walks.
	 */
	public String servers;
	
	public String tcpConfig;
	public String udpConfig;
	/**
	 * Set only by parseProfile for the matching protocol; null until then.
	 */
	public VpnProfile tcpProfile;
	public VpnProfile udpProfile;
	
	public void parse(Context context, String data) {
		message = data;
		
		// Without a profile block, the profile fields are emptied and the common name and
		// certificate flag come from an earlier saveAll. saveAll then does nothing, because
		// profile is empty.
		int start = data.indexOf(PROFILE_OPEN_TAG);
		int end = data.indexOf(PROFILE_CLOSE_TAG);
		if (start>=0) {
			// profile must be set before the getters below, since they all search it.
			profile = data.substring(start + PROFILE_OPEN_TAG.length(), end);
			
			tcpConfig = getTcpConfig();
			udpConfig = getUdpConfig();
			commonname = getCommonName();
			cert = getCert();
			key = getKey();
			ca = getCA();
	
		} else {
			SharedPreferences sp = context.getSharedPreferences("VPNServices_App_Defaults",Context.MODE_PRIVATE);
			profile = "";
			tcpConfig = "";
			udpConfig = "";
			commonname = sp.getString("commonname", "");
			cert = "";
			key = "";	
			ca = "";
			has_cert = sp.getBoolean("has_openvpn_certificate", false);
		}
		
		start = data.indexOf(SERVERS_OPEN_TAG);
		end = data.indexOf(SERVERS_CLOSE_TAG);
		// The leading "<servers>" tag is harmless: searching for "<server>" does not match it,
		// because the character after "server" differs.
		servers = data.substring(start, end);		
		parseServers();
	}
	
	/**
	 * Takes the listed packages (comma separated) out of the app filter.
	 */
	public void removePrograms(Context context, String programs) {
		SharedPreferences sp = context.getSharedPreferences("VPNServices_App_Defaults", Context.MODE_PRIVATE);
		// Names are matched exactly, so spaces around commas stay part of a name; for example, "a,
		// b" removes "a" and " b".
		List<String> removed = Arrays.asList(programs.split(","));
		try {
			JSONArray filter = new JSONArray(sp.getString("app_filter", "[]"));
			JSONArray kept = new JSONArray();
			for (int i = 0; i < filter.length(); i++) {
				JSONObject entry = filter.getJSONObject(i);
				// The first key of each filter entry is taken as its package name; entries not in
				// the list are kept in their original order.
				if (!removed.contains(entry.names().getString(0)))
					kept.put(entry);
			}
			// On a JSON error this line is never reached, and the stored filter is left as it was.
			sp.edit().putString("app_filter", kept.toString()).commit();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears planlist and refills it, in order, from each plan block inside the first plans block.
	 */
	public void parsePlans(String plansCnt) {
		int start = plansCnt.indexOf(PLANS_OPEN_TAG);
		// The slice starts at <plans> itself and ends before </plans>.
		int end = plansCnt.indexOf(PLANS_CLOSE_TAG, start + PLANS_OPEN_TAG.length());
		String plansStr = plansCnt.substring(start, end);
		
		planlist.clear();
		start = 0;
		
		do {
			start = plansStr.indexOf(PLAN_OPEN_TAG, start);
			// Only space or a line may follow the last plan.
			if (start == -1)
				break;
			// The close tag is searched only after the open tag, so an earlier stray close tag is
			// not picked up.
			end = plansStr.indexOf(PLAN_CLOSE_TAG, start + PLAN_OPEN_TAG.length());
			String planStr = plansStr.substring(start + PLAN_OPEN_TAG.length(), end);
			
			PlanHolder plan = new PlanHolder();
			plan.parse(planStr);
			planlist.add(plan);
			// Example: an open tag at 7 with its close tag at 40 moves the next search to 47, just
			// past the 7 characters of "</plan>".
			start = end + PLAN_CLOSE_TAG.length();
			if (start==-1 || start>=plansStr. length())
				break;
		} while (true);
	}
	
	/**
	 * Returns the text between the first TCP config tags in profile as it stands, including any
	 * leading line breaks.
	 */
	public String getTcpConfig() {
		int start = profile.indexOf(TCP_CONFIG_OPEN_TAG);
		int end = profile.indexOf(TCP_CONFIG_CLOSE_TAG);
		return profile.substring(start + TCP_CONFIG_OPEN_TAG.length(), end); 
	}
	
	public String getUdpConfig() {
		int start = profile.indexOf(UDP_CONFIG_OPEN_TAG);
		int end = profile.indexOf(UDP_CONFIG_CLOSE_TAG);
		return profile.substring(start + UDP_CONFIG_OPEN_TAG.length(), end); 
	}
	
	/**
	 * When the open tag is missing, the result is "" and no substring is attempted.
	 */
	public String getCommonName() {
		int start = profile.indexOf(COMMONNAME_OPEN_TAG);
		int end = profile.indexOf(COMMONNAME_CLOSE_TAG);
		if (start==-1)
			return "";
		return profile.substring(start + COMMONNAME_OPEN_TAG.length(), end); 
	}
	
	/**
	 * Any failure, such as a missing marker, is caught and gives null. Otherwise the result is
	 * everything between the two markers, so "expiry=abc accounttype=x" gives "abc " with its
	 * trailing space.
	 */
	public String getExpiry() {
		String expiryStr = null;
		try {
			int start = message.indexOf(EXPIRY_OPEN_TAG);
			int end = message.indexOf(ACCOUNT_OPEN_TAG);
			expiryStr = message.substring(start + EXPIRY_OPEN_TAG.length(), end);
		} catch (Exception e) { }
		return expiryStr;
	}
	
	public String getCert() {
		int start = profile.indexOf(CERT_OPEN_TAG);
		if (start==-1)
			return "";
		int end = profile.indexOf(CERT_CLOSE_TAG);
		return profile.substring(start + CERT_OPEN_TAG.length(), end);
	}
	
	public String getKey() {
		int start = profile.indexOf(KEY_OPEN_TAG);
		if (start==-1)
			return "";
		int end = profile.indexOf(KEY_CLOSE_TAG);
		String res = profile.substring(start + KEY_OPEN_TAG.length(), end);
		// Only leading whitespace is stripped; everything up to the close tag, trailing space
		// included, is kept.
		res = res.replaceAll("^\\s+","");
		return res;
	}
	
	public String getCA() {
		int start = profile.indexOf(CA_OPEN_TAG);
		int end = profile.indexOf(CA_CLOSE_TAG);
		String res = profile.substring(start + CA_OPEN_TAG.length(), end);
		res = res.replaceAll("^\\s+", "");
		return res; 
	}
	
	/**
	 * Needs servers to have been set by parse; clears serverlist and refills it in tag order.
	 */
	public void parseServers() {
		serverlist.clear();
		
		int start = 0;
		int end = 0;
		
		do {
			start = servers.indexOf(SERVER_OPEN_TAG, start);
			// Only space or a line may follow the last server.
			if (start == -1)
				break;
			end = servers.indexOf(SERVER_CLOSE_TAG, start + SERVER_OPEN_TAG.length());
			String sub = servers.substring(start + SERVER_OPEN_TAG.length(), end);
			ServerHolder server = new ServerHolder();
			server.parse(sub);
			serverlist.add(server);
			start = end + SERVER_CLOSE_TAG.length();
			if (start==-1 || start>=servers. length())
				break;
		} while (true);
	}

	public List<HashMap<String, Object>> getAsMap(Context context, String mode) {
		List<HashMap<String, Object>> res = new ArrayList<HashMap<String,Object>>();

		// IDX keeps the position in serverlist even when servers are skipped, so a row can be
		// mapped back to its ServerHolder.
		for ( int i=0; i<serverlist.size(); i++) {
			HashMap<String, Object> server = new HashMap<String, Object>();
			ServerHolder serv = serverlist.get(i);
			
			// When the OPENWEB constant itself is passed, servers that offer stealth but not
			// openweb are left out, and STEALTH does the reverse. A server with neither stays in
			// the list and gets SERVER_AVAILABLE false.
			if (mode == OPENWEB && !serv.openweb && serv.stealth )
				continue;
			if (mode == STEALTH && !serv.stealth && serv.openweb )
				continue;
			
			server.put(IDX, i);
			server.put(ID, serv.id);
			server.put(KEY, serv.name);
			server.put(COUNTRY, serv.country);
			// use full path as iconUri
			server.put(FLAG_ADRESS, context.getCacheDir().getPath() + "/" + serv.country + ".png");
			String torrent="";
			// The column holds a drawable id as text, or "" when no star is shown; only STEALTH
			// rows with allowtorrents "1" get one.
			if ("1".equals(serv.allowtorrents) && mode == STEALTH)
				torrent += "" + R.drawable.ic_star2;
			server.put(ALLOW_TORRENT, torrent);
			server.put(SERVER_AVAILABLE, serv.stealth || serv.openweb);
			res.add(server);
		}
		return res;
	}
	
	public List<HashMap<String, Object>> getPlansMap(Context context) {
		List<HashMap<String, Object>> res = new ArrayList<HashMap<String,Object>>();

		for ( int i=0; i<planlist.size(); i++) {
			PlanHolder plan = planlist.get(i);
			
			// Plans with negative ids are skipped; a planId that is not an integer makes parseInt
			// throw NumberFormatException.
			if (Integer.parseInt(plan.planId) < 0)
				continue;
			
			HashMap<String, Object> hPlan = new HashMap<String, Object>();
			
			hPlan.put(IDX, i);
			hPlan.put(PLAN_TITLE, plan.title);
			
			// A price of exactly "0" shows as FREE with no monthly price. Other prices get two
			// decimals in the default locale, so "4.5" becomes "$ 4.50".
			if (plan.price .equals("0")){
				hPlan.put(PLAN_PRICE, "FREE");
				hPlan.put(PLAN_PRICE_MON, "");
			}
			else {
				hPlan.put(PLAN_PRICE, String.format("$ %.02f", Float.parseFloat(plan.price)));
				if (plan.price_mon == "") {
					hPlan.put(PLAN_PRICE_MON, "");
				}
				else {
					hPlan.put(PLAN_PRICE_MON, String.format("$ %.02f/mo", Float.parseFloat(plan.price_mon)));
				}
			}
			res.add(hPlan);
		}
		return res;
	}
	
	public void saveTcpConfig(Context context) {
		String path = context.getCacheDir().getAbsolutePath();
		String tcpConfCached = tcpConfig;
		// The ca, cert and key lines are pointed at the cache directory under the file names that
		// saveCA, saveCert and saveKEY pass to IOManager. replaceAll reads the pattern as a regex,
		// so its dot matches any character; "ca ca.crt" becomes "ca " followed by the cache path
		// and "/ca.crt".
		tcpConfCached = tcpConfCached.replaceAll("ca ca.crt", "ca " + path + "/ca.crt");
		tcpConfCached = tcpConfCached.replaceAll("cert client.crt", "cert " + path + "/client.crt");
		tcpConfCached = tcpConfCached.replaceAll("key client.key", "key " + path + "/client.key");

		SharedPreferences sp = context.getSharedPreferences("VPNServices_App_Defaults", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sp.edit();
		ed.putString("ovpn_tcp_config", tcpConfCached);
		ed.commit();
	}
	
	public void loadTcpConfig(Context context) {
		SharedPreferences sp = context.getSharedPreferences("VPNServices_App_Defaults", Context.MODE_PRIVATE);
		// Leaves tcpConfig empty when nothing has been saved yet.
		tcpConfig = sp.getString("ovpn_tcp_config", "");
	}
	
	public void saveUdpConfig(Context context) {
		String path = context.getCacheDir().getAbsolutePath();
		String udpConfCached = udpConfig;
		// Same path rewriting as saveTcpConfig, applied to the UDP config.
		udpConfCached = udpConfCached.replaceAll("ca ca.crt", "ca " + path + "/ca.crt");
		udpConfCached = udpConfCached.replaceAll("cert client.crt", "cert " + path + "/client.crt");
		udpConfCached = udpConfCached.replaceAll("key client.key", "key " + path + "/client.key");

		SharedPreferences sp = context.getSharedPreferences("VPNServices_App_Defaults", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sp.edit();
		ed.putString("ovpn_udp_config", udpConfCached);
		ed.commit();
	}
	
	public void loadUdpConfig(Context context) {
		SharedPreferences sp = context.getSharedPreferences("VPNServices_App_Defaults", Context.MODE_PRIVATE);
		udpConfig = sp.getString("ovpn_udp_config", "");
	}
	
	public void saveCert(Context context) {
		if (cert == "")
			return;
		SharedPreferences sp = context.getSharedPreferences("VPNServices_App_Defaults", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sp.edit();
		// This flag is what parse reads back when a later reply has no profile.
		ed.putBoolean("has_openvpn_certificate", true);
		ed.commit();
		
		IOManager.cachText(context, "client.crt", cert);
		has_cert = true;
	}
	
	public void saveCA(Context context) {
		IOManager.cachText(context, "ca.crt", ca);
	}
	
	public void saveKEY(Context context) {
		if (key == "")
			return;
		IOManager.cachText(context, "client.key", key);
	}
	
	public void saveMessage(Context context, String message) {
		IOManager.cachText(context, "allmessagenondecoded.txt", message);
	}
	
	public void saveCommonname(Context context) {
		SharedPreferences sp = context.getSharedPreferences("VPNServices_App_Defaults", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sp.edit();
		ed.putString("commonname", commonname);
		ed.commit();
	}
	
	public void saveAll(Context context) {
		// When the last reply had no profile, nothing is written, so files and configs saved from
		// an earlier reply stay in place.
		if (profile.isEmpty())
			return;
		
		saveCA(context);
		saveCert(context);
		saveKEY(context);
		saveTcpConfig(context);
		saveUdpConfig(context);
		saveCommonname(context);
	}
	
	/**
	 * Any protocol other than "tcp" uses the UDP config. A config left empty by a reply without a
	 * profile is first reloaded from preferences. The parsed profile is also stored for
	 * getTcpProfile or getUdpProfile.
	 */
	public VpnProfile parseProfile(Context context, String protocol) throws IOException, ConfigParser.ConfigParseError {
		StringReader strIn = null;
		if (protocol.equals("tcp")) {
			if (tcpConfig.isEmpty())
				loadTcpConfig(context);
			strIn = new StringReader(tcpConfig);
		} else {
			if (udpConfig.isEmpty())
				loadUdpConfig(context);
			strIn = new StringReader(udpConfig);
		}
		ConfigParser parser = new ConfigParser();
		parser.parseConfig(strIn);
		VpnProfile prof = parser.convertProfile();
		if (protocol.equals("tcp"))
			tcpProfile = prof;
		else
			udpProfile = prof;
		return prof;
	}
	
	public VpnProfile getTcpProfile() {
		return tcpProfile;
	}
	
	public VpnProfile getUdpProfile() {
		return udpProfile;
	}
	
	/**
	 * Linear search by sid; returns null when no server matches.
	 */
	public ServerHolder getServerBySid(String sid) {
		for (int i=0; i<serverlist.size();i++) {
			ServerHolder serv = serverlist.get(i);
			if (serv.sid.equals(sid))
				return serv;
		}
		
		return null;
	}
}
