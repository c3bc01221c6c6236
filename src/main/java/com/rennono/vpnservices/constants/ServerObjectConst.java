/*
 * Holds the string keys for a server entry's name, country, flag, and default and favorite
 * markers. DEFAULT_KEY equals SharedPreferencesConst.DEFAULT_KEY.
 */
package com.rennono.vpnservices.constants;

/**
 * Contains server object key const values.
 */
public class ServerObjectConst {

    public static final String FAVORITE_KEY = "favorite";
    public static final String SERVER_NAME_KEY = "servername";
    public static final String COUNTRY_FLAG_KEY = "countryflag";
    public static final String DEFAULT_KEY = "default";
    public static final String COUNTRY_KEY = "country";
}
