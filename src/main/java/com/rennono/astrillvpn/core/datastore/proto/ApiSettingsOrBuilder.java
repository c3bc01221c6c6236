package com.rennono.astrillvpn.core.datastore.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by ApiSettings and its Builder, so a caller can read the same fields from
 * either; the Builder's getters read its current instance.
 */
public interface ApiSettingsOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>string apiUrl = 1;</code>
     *
     * @return The apiUrl.
     */
    String getApiUrl();

    /**
     * <code>string apiUrl = 1;</code>
     *
     * @return The bytes for apiUrl.
     */
    ByteString
    getApiUrlBytes();

    /**
     * <code>int32 apiAuthMode = 2;</code>
     *
     * @return The apiAuthMode.
     */
    int getApiAuthMode();

    /**
     * <code>int32 altHost = 3;</code>
     *
     * @return The altHost.
     */
    int getAltHost();

    /**
     * <code>string lastApiAddr = 4;</code>
     *
     * @return The lastApiAddr.
     */
    String getLastApiAddr();

    /**
     * <code>string lastApiAddr = 4;</code>
     *
     * @return The bytes for lastApiAddr.
     */
    ByteString
    getLastApiAddrBytes();

    /**
     * <code>string apiUrls = 5;</code>
     *
     * @return The apiUrls.
     */
    String getApiUrls();

    /**
     * <code>string apiUrls = 5;</code>
     *
     * @return The bytes for apiUrls.
     */
    ByteString
    getApiUrlsBytes();

    /**
     * <code>string autologinUrl = 6;</code>
     *
     * @return The autologinUrl.
     */
    String getAutologinUrl();

    /**
     * <code>string autologinUrl = 6;</code>
     *
     * @return The bytes for autologinUrl.
     */
    ByteString
    getAutologinUrlBytes();

    /**
     * <code>string siteBaseUrl = 7;</code>
     *
     * @return The siteBaseUrl.
     */
    String getSiteBaseUrl();

    /**
     * <code>string siteBaseUrl = 7;</code>
     *
     * @return The bytes for siteBaseUrl.
     */
    ByteString
    getSiteBaseUrlBytes();

    /**
     * <code>bool forceApiUrl = 8;</code>
     *
     * @return The forceApiUrl.
     */
    boolean getForceApiUrl();

    /**
     * For ApiSettings this is the instance with all strings empty, both ints 0 and forceApiUrl
     * false.
     */
    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * ApiSettings has only string, int32 and bool fields and answers the memoized check with 1.
     */
    boolean isInitialized();
}
