package com.rennono.openvpn.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.RouteInfo;
import android.net.VpnService;
import android.os.Build;
import android.util.Log;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@SuppressLint("NewApi")
public class RouteBuilder {

	// On mobile data the whole IPv4 space is routed; otherwise the space is covered
	// by routes that leave out the local network routes and the multicast range.
	public static void addRoutes (Context context, VpnService.Builder builder) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService (Context.CONNECTIVITY_SERVICE);
		if (manager != null) {
			boolean isOnMobile =  false;
			// getActiveNetwork needs API 23; when it yields no capabilities, the legacy network
			// type decides instead.
			if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.M) {
				Network activeNetwork = manager.getActiveNetwork();
				NetworkCapabilities activeNetworkCapabilities = manager.getNetworkCapabilities(activeNetwork);
				if (activeNetworkCapabilities == null) {
					isOnMobile = manager.getActiveNetworkInfo () != null && manager.getActiveNetworkInfo ().getType () == ConnectivityManager.TYPE_MOBILE;
				} else {
					isOnMobile = activeNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
				}

			} else {
				isOnMobile = manager.getActiveNetworkInfo () != null && manager.getActiveNetworkInfo ().getType () == ConnectivityManager.TYPE_MOBILE;
			}
			if (isOnMobile) {
				builder.addRoute ("0.0.0.0", 1);
				builder.addRoute ("128.0.0.0", 1);
				return;
			}
		}
		ArrayList<IpPrefix> prefixes = new ArrayList<IpPrefix> ();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			for (Network n : manager.getAllNetworks ()) {
				LinkProperties props = manager.getLinkProperties (n);
				if (props != null) {
					List<RouteInfo> routes = props.getRoutes ();
					for (RouteInfo info : routes) {
						android.net.IpPrefix p = info.getDestination ();
						// Only IPv4 destinations are kept, and length 0 is dropped so a default
						// route cannot swallow the whole space.
						if (p.getRawAddress ().length == 4 && (p.getPrefixLength ()) > 0) {
							prefixes.add(new IpPrefix (p.getAddress (),	p.getPrefixLength ()));
						}
					}
				}
			}
		} else {
			try {
				prefixes.add(new IpPrefix (InetAddress.getByName ("10.0.0.0"), 8));
				prefixes.add(new IpPrefix (InetAddress.getByName ("172.16.0.0"), 12));
				prefixes.add(new IpPrefix (InetAddress.getByName ("192.168.0.0"), 16));
			} catch (UnknownHostException e) {
				e.printStackTrace ();
			}
		}
		// Bytes compare unsigned, so 192.x sorts after 10.x; prefix length is ignored.
		Comparator<IpPrefix> comp = new Comparator<IpPrefix>() {
			@Override
			public int compare(IpPrefix lhs, IpPrefix rhs) {
				for (int i = 0; i < 4; i++) {
					int left = lhs.getRawAddress () [i] & 0xFF;
					int right = rhs.getRawAddress () [i] & 0xFF;
					if (left < right) return -1;
					if (left > right) return 1;
				}
				return 0;
			}
		};
		Collections.sort (prefixes, comp);

		// next is the first address not yet covered and lastN the length of the block about to be
		// added, both as unsigned 32-bit values held in long.
		IpPrefix curPr = null;
		int i = 0;
		int lastN = 1;
		long next = 0;
		long curIP = 0;
		while (true) {
			long end;
			findEnd: {
				if (i < prefixes.size ()) {
					curPr = prefixes.get (i);
					curIP = (((long)(curPr.getRawAddress () [0] & 0xFF)) << 24 & (((long)0xFF) << 24))
							| (((long)(curPr.getRawAddress () [1] & 0xFF)) << 16 & (((long)0xFF) << 16))
							| (((long)(curPr.getRawAddress () [2] & 0xFF)) << 8 & (((long)0xFF) << 8))
							| ((curPr.getRawAddress () [3]) & 0xFF);
					// An overlapping or duplicate prefix counts only where it reaches past the
					// covered range.
					if (curIP < next) {
						long prEnd = curIP + (1L << (32 - curPr.getPrefixLength ()));
						if (prEnd > next) {
							lastN = curPr.getPrefixLength ();
							next = prEnd;
							// Widens the block while next stays aligned to twice its size, keeping
							// each route as large as possible.
							while (lastN > 1 && (((1 << (33 - lastN)) - 1) & next) == 0) {
								lastN--;
							}
						}
						i++;
						continue;
					}
					if (curIP == next) {
						// the prefix starts where the covered range ends: skip over it
						lastN = curPr.getPrefixLength ();
						next = (((1 << (32 - lastN)) - 1) | next) + 1;
						while (lastN > 1 && (((1 << (33 - lastN)) - 1) & next) == 0) {
							lastN--;
						}
						i++;
						continue;
					}
					// shrink the block starting at next until it ends before the prefix
					do {
						end = ((1 << (32 - lastN)) - 1) | next;
						if (curIP > end) break findEnd;
					} while (++lastN <= 31);
					// If no block below /32 ends before the prefix, it logs and adds no more
					// routes.
					Log.i ("rennono", "bug "+(String.format ("%x %x", end, curIP) ) );
					return;
				}
				end = ((1 << (32 - lastN)) - 1) | next;
			}
			String route = ((next >> 24) & 0xFF)+"."+((next >> 16) & 0xFF)+"."+((next >> 8) & 0xFF)+"."+(next & 0xFF);
			try {
				builder.addRoute (route, lastN);
			} catch (IllegalArgumentException e) {
				// A route the builder rejects ends the sweep; routes already added stay.
				return;
			}
			// An end of 0xFFFFFFFF means the top of IPv4 has been reached.
			if (end >= 0xFFFFFFFFL) return;
			next = end + 1;
			// The block ran up to the current prefix, so next jumps past it and lastN grows until
			// next is aligned to the block size.
			if (next == curIP) {
				next = curIP + ((1 << (32 - curPr.getPrefixLength ())) - 1) + 1;
				i++;
				while ((((1 << (32 - lastN)) - 1) & next) != 0) {
					lastN++;
				}
			}
			// keep the multicast range out of the tunnel
			if (((next >> 24) & 0xF0) == 0xE0) {
				try {
					prefixes.add (new IpPrefix (InetAddress.getByName ("224.0.0.0"), 4));
				} catch (UnknownHostException e) {
					e.printStackTrace ();
				}
				Collections.sort (prefixes, comp);
			}
			while (lastN > 1 && (((1 << (33 - lastN)) - 1) & next) == 0) {
				lastN--;
			}
		}
	}

	/**
	 * Pairs an address with a prefix length for the route sweep.
	 */
	static class IpPrefix {
		InetAddress addr;
		int mask;
		IpPrefix (InetAddress addr, int mask) {
			this.addr = addr;
			this.mask = mask;
		}
		int getPrefixLength () {
			return mask;
		}
		byte [] getRawAddress () {
			return addr.getAddress ();
		}
	}
}
