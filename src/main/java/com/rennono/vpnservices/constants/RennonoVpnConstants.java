/*
 * Holds a notification id, a bundle key and two completion messages; VpnConstants declares the
 * same four names with identical values.
 */
package com.rennono.vpnservices.constants;

public class RennonoVpnConstants {
    public static final int NOTIFICATION_ID_VALUE = 91684;
    public static final String BUNDLE_RESPONSE_ARRAY_KEY = "Response Array";
    public static final String SOCKET_CONNECTION_COMPLETE = "Socket Connected";
    public static final String OVPN_CONNECTION_COMPLETE = "Ovpn Connected";
}
