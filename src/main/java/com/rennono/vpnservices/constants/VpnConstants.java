/*
 * Defines connection state strings and repeats the notification id, bundle key and two completion
 * messages from RennonoVpnConstants with identical values. EXITING is typed Object, so assigning
 * it to a String needs a cast, while equals on its String value still works.
 */
package com.rennono.vpnservices.constants;

/**
 * Contains Vpn status const values.
 */
public class VpnConstants {
    public static final String DISCONNECTED = "DISCONNECTED";
    public static final String CONNECTED = "CONNECTED";
    public static final String NOPROCESS = "NOPROCESS";
    public static final String NONETWORK = "NONETWORK";
    public static final Object EXITING = "EXITING";
    public static final String RESOLVED = "RESOLVED";
    public static final int NOTIFICATION_ID_VALUE = 91684;
    public static final String BUNDLE_RESPONSE_ARRAY_KEY = "Response Array";
    public static final String SOCKET_CONNECTION_COMPLETE = "Socket Connected";
    public static final String OVPN_CONNECTION_COMPLETE = "Ovpn Connected";
}
