package com.rennono.astrillvpn.core.datastore.proto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class ApiSettings extends
        GeneratedMessageLite<ApiSettings,
                ApiSettings.Builder> implements
        ApiSettingsOrBuilder {
    private ApiSettings() {
        apiUrl_ = "";
        lastApiAddr_ = "";
        apiUrls_ = "";
        autologinUrl_ = "";
        siteBaseUrl_ = "";
    }

    public static final int API_URL_FIELD_NUMBER = 1;
    private String apiUrl_;

    /**
     * <code>string apiUrl = 1;</code>
     *
     * @return The apiUrl.
     */
    @Override

    public String getApiUrl() {
        return apiUrl_;
    }

    /**
     * <code>string apiUrl = 1;</code>
     *
     * @return The bytes for apiUrl.
     */
    @Override

    public ByteString getApiUrlBytes() {
        return ByteString.copyFromUtf8(apiUrl_);
    }

    /**
     * <code>string apiUrl = 1;</code>
     *
     * @param value The apiUrl to set.
     */
    private void setApiUrl(
            String value) {
        value.getClass();

        apiUrl_ = value;
    }

    /**
     * <code>string apiUrl = 1;</code>
     */
    private void clearApiUrl() {

        apiUrl_ = getDefaultInstance().getApiUrl();
    }

    /**
     * <code>string apiUrl = 1;</code>
     *
     * @param value The bytes for apiUrl to set.
     */
    private void setApiUrlBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        apiUrl_ = value.toStringUtf8();
    }

    public static final int API_AUTH_MODE_FIELD_NUMBER = 2;
    private int apiAuthMode_;

    /**
     * <code>int32 apiAuthMode = 2;</code>
     *
     * @return The apiAuthMode.
     */
    @Override

    public int getApiAuthMode() {
        return apiAuthMode_;
    }

    /**
     * <code>int32 apiAuthMode = 2;</code>
     *
     * @param value The apiAuthMode to set.
     */
    private void setApiAuthMode(int value) {

        apiAuthMode_ = value;
    }

    /**
     * <code>int32 apiAuthMode = 2;</code>
     */
    private void clearApiAuthMode() {

        apiAuthMode_ = 0;
    }

    public static final int ALT_HOST_FIELD_NUMBER = 3;
    private int altHost_;

    /**
     * <code>int32 altHost = 3;</code>
     *
     * @return The altHost.
     */
    @Override

    public int getAltHost() {
        return altHost_;
    }

    /**
     * <code>int32 altHost = 3;</code>
     *
     * @param value The altHost to set.
     */
    private void setAltHost(int value) {

        altHost_ = value;
    }

    /**
     * <code>int32 altHost = 3;</code>
     */
    private void clearAltHost() {

        altHost_ = 0;
    }

    public static final int LAST_API_ADDR_FIELD_NUMBER = 4;
    private String lastApiAddr_;

    /**
     * <code>string lastApiAddr = 4;</code>
     *
     * @return The lastApiAddr.
     */
    @Override

    public String getLastApiAddr() {
        return lastApiAddr_;
    }

    /**
     * <code>string lastApiAddr = 4;</code>
     *
     * @return The bytes for lastApiAddr.
     */
    @Override

    public ByteString getLastApiAddrBytes() {
        return ByteString.copyFromUtf8(lastApiAddr_);
    }

    /**
     * <code>string lastApiAddr = 4;</code>
     *
     * @param value The lastApiAddr to set.
     */
    private void setLastApiAddr(
            String value) {
        value.getClass();

        lastApiAddr_ = value;
    }

    /**
     * <code>string lastApiAddr = 4;</code>
     */
    private void clearLastApiAddr() {

        lastApiAddr_ = getDefaultInstance().getLastApiAddr();
    }

    /**
     * <code>string lastApiAddr = 4;</code>
     *
     * @param value The bytes for lastApiAddr to set.
     */
    private void setLastApiAddrBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        lastApiAddr_ = value.toStringUtf8();
    }

    public static final int API_URLS_FIELD_NUMBER = 5;
    private String apiUrls_;

    /**
     * <code>string apiUrls = 5;</code>
     *
     * @return The apiUrls.
     */
    @Override

    public String getApiUrls() {
        return apiUrls_;
    }

    /**
     * <code>string apiUrls = 5;</code>
     *
     * @return The bytes for apiUrls.
     */
    @Override

    public ByteString getApiUrlsBytes() {
        return ByteString.copyFromUtf8(apiUrls_);
    }

    /**
     * <code>string apiUrls = 5;</code>
     *
     * @param value The apiUrls to set.
     */
    private void setApiUrls(
            String value) {
        value.getClass();

        apiUrls_ = value;
    }

    /**
     * <code>string apiUrls = 5;</code>
     */
    private void clearApiUrls() {

        apiUrls_ = getDefaultInstance().getApiUrls();
    }

    /**
     * <code>string apiUrls = 5;</code>
     *
     * @param value The bytes for apiUrls to set.
     */
    private void setApiUrlsBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        apiUrls_ = value.toStringUtf8();
    }

    public static final int AUTOLOGIN_URL_FIELD_NUMBER = 6;
    private String autologinUrl_;

    /**
     * <code>string autologinUrl = 6;</code>
     *
     * @return The autologinUrl.
     */
    @Override

    public String getAutologinUrl() {
        return autologinUrl_;
    }

    /**
     * <code>string autologinUrl = 6;</code>
     *
     * @return The bytes for autologinUrl.
     */
    @Override

    public ByteString getAutologinUrlBytes() {
        return ByteString.copyFromUtf8(autologinUrl_);
    }

    /**
     * <code>string autologinUrl = 6;</code>
     *
     * @param value The autologinUrl to set.
     */
    private void setAutologinUrl(
            String value) {
        value.getClass();

        autologinUrl_ = value;
    }

    /**
     * <code>string autologinUrl = 6;</code>
     */
    private void clearAutologinUrl() {

        autologinUrl_ = getDefaultInstance().getAutologinUrl();
    }

    /**
     * <code>string autologinUrl = 6;</code>
     *
     * @param value The bytes for autologinUrl to set.
     */
    private void setAutologinUrlBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        autologinUrl_ = value.toStringUtf8();
    }

    public static final int SITE_BASE_URL_FIELD_NUMBER = 7;
    private String siteBaseUrl_;

    /**
     * <code>string siteBaseUrl = 7;</code>
     *
     * @return The siteBaseUrl.
     */
    @Override

    public String getSiteBaseUrl() {
        return siteBaseUrl_;
    }

    /**
     * <code>string siteBaseUrl = 7;</code>
     *
     * @return The bytes for siteBaseUrl.
     */
    @Override

    public ByteString getSiteBaseUrlBytes() {
        return ByteString.copyFromUtf8(siteBaseUrl_);
    }

    /**
     * <code>string siteBaseUrl = 7;</code>
     *
     * @param value The siteBaseUrl to set.
     */
    private void setSiteBaseUrl(
            String value) {
        value.getClass();

        siteBaseUrl_ = value;
    }

    /**
     * <code>string siteBaseUrl = 7;</code>
     */
    private void clearSiteBaseUrl() {

        siteBaseUrl_ = getDefaultInstance().getSiteBaseUrl();
    }

    /**
     * <code>string siteBaseUrl = 7;</code>
     *
     * @param value The bytes for siteBaseUrl to set.
     */
    private void setSiteBaseUrlBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        siteBaseUrl_ = value.toStringUtf8();
    }

    public static final int FORCE_API_URL_FIELD_NUMBER = 8;
    private boolean forceApiUrl_;

    /**
     * <code>bool forceApiUrl = 8;</code>
     *
     * @return The forceApiUrl.
     */
    @Override

    public boolean getForceApiUrl() {
        return forceApiUrl_;
    }

    /**
     * <code>bool forceApiUrl = 8;</code>
     *
     * @param value The forceApiUrl to set.
     */
    private void setForceApiUrl(boolean value) {

        forceApiUrl_ = value;
    }

    /**
     * <code>bool forceApiUrl = 8;</code>
     */
    private void clearForceApiUrl() {

        forceApiUrl_ = false;
    }

    public static ApiSettings parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ApiSettings parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ApiSettings parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ApiSettings parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ApiSettings parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ApiSettings parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ApiSettings parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ApiSettings parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ApiSettings parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ApiSettings parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ApiSettings parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ApiSettings parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ApiSettings prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ApiSettings, Builder> implements
            ApiSettingsOrBuilder {
        // Construct using com.rennono.astrillvpn.core.datastore.proto.ApiSettings.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string apiUrl = 1;</code>
         *
         * @return The apiUrl.
         */
        @Override

        public String getApiUrl() {
            return instance.getApiUrl();
        }

        /**
         * <code>string apiUrl = 1;</code>
         *
         * @return The bytes for apiUrl.
         */
        @Override

        public ByteString getApiUrlBytes() {
            return instance.getApiUrlBytes();
        }

        /**
         * <code>string apiUrl = 1;</code>
         *
         * @param value The apiUrl to set.
         * @return This builder for chaining.
         */
        public Builder setApiUrl(
                String value) {
            copyOnWrite();
            instance.setApiUrl(value);
            return this;
        }

        /**
         * <code>string apiUrl = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearApiUrl() {
            copyOnWrite();
            instance.clearApiUrl();
            return this;
        }

        /**
         * <code>string apiUrl = 1;</code>
         *
         * @param value The bytes for apiUrl to set.
         * @return This builder for chaining.
         */
        public Builder setApiUrlBytes(
                ByteString value) {
            copyOnWrite();
            instance.setApiUrlBytes(value);
            return this;
        }

        /**
         * <code>int32 apiAuthMode = 2;</code>
         *
         * @return The apiAuthMode.
         */
        @Override

        public int getApiAuthMode() {
            return instance.getApiAuthMode();
        }

        /**
         * <code>int32 apiAuthMode = 2;</code>
         *
         * @param value The apiAuthMode to set.
         * @return This builder for chaining.
         */
        public Builder setApiAuthMode(int value) {
            copyOnWrite();
            instance.setApiAuthMode(value);
            return this;
        }

        /**
         * <code>int32 apiAuthMode = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearApiAuthMode() {
            copyOnWrite();
            instance.clearApiAuthMode();
            return this;
        }

        /**
         * <code>int32 altHost = 3;</code>
         *
         * @return The altHost.
         */
        @Override

        public int getAltHost() {
            return instance.getAltHost();
        }

        /**
         * <code>int32 altHost = 3;</code>
         *
         * @param value The altHost to set.
         * @return This builder for chaining.
         */
        public Builder setAltHost(int value) {
            copyOnWrite();
            instance.setAltHost(value);
            return this;
        }

        /**
         * <code>int32 altHost = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAltHost() {
            copyOnWrite();
            instance.clearAltHost();
            return this;
        }

        /**
         * <code>string lastApiAddr = 4;</code>
         *
         * @return The lastApiAddr.
         */
        @Override

        public String getLastApiAddr() {
            return instance.getLastApiAddr();
        }

        /**
         * <code>string lastApiAddr = 4;</code>
         *
         * @return The bytes for lastApiAddr.
         */
        @Override

        public ByteString getLastApiAddrBytes() {
            return instance.getLastApiAddrBytes();
        }

        /**
         * <code>string lastApiAddr = 4;</code>
         *
         * @param value The lastApiAddr to set.
         * @return This builder for chaining.
         */
        public Builder setLastApiAddr(
                String value) {
            copyOnWrite();
            instance.setLastApiAddr(value);
            return this;
        }

        /**
         * <code>string lastApiAddr = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLastApiAddr() {
            copyOnWrite();
            instance.clearLastApiAddr();
            return this;
        }

        /**
         * <code>string lastApiAddr = 4;</code>
         *
         * @param value The bytes for lastApiAddr to set.
         * @return This builder for chaining.
         */
        public Builder setLastApiAddrBytes(
                ByteString value) {
            copyOnWrite();
            instance.setLastApiAddrBytes(value);
            return this;
        }

        /**
         * <code>string apiUrls = 5;</code>
         *
         * @return The apiUrls.
         */
        @Override

        public String getApiUrls() {
            return instance.getApiUrls();
        }

        /**
         * <code>string apiUrls = 5;</code>
         *
         * @return The bytes for apiUrls.
         */
        @Override

        public ByteString getApiUrlsBytes() {
            return instance.getApiUrlsBytes();
        }

        /**
         * <code>string apiUrls = 5;</code>
         *
         * @param value The apiUrls to set.
         * @return This builder for chaining.
         */
        public Builder setApiUrls(
                String value) {
            copyOnWrite();
            instance.setApiUrls(value);
            return this;
        }

        /**
         * <code>string apiUrls = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearApiUrls() {
            copyOnWrite();
            instance.clearApiUrls();
            return this;
        }

        /**
         * <code>string apiUrls = 5;</code>
         *
         * @param value The bytes for apiUrls to set.
         * @return This builder for chaining.
         */
        public Builder setApiUrlsBytes(
                ByteString value) {
            copyOnWrite();
            instance.setApiUrlsBytes(value);
            return this;
        }

        /**
         * <code>string autologinUrl = 6;</code>
         *
         * @return The autologinUrl.
         */
        @Override

        public String getAutologinUrl() {
            return instance.getAutologinUrl();
        }

        /**
         * <code>string autologinUrl = 6;</code>
         *
         * @return The bytes for autologinUrl.
         */
        @Override

        public ByteString getAutologinUrlBytes() {
            return instance.getAutologinUrlBytes();
        }

        /**
         * <code>string autologinUrl = 6;</code>
         *
         * @param value The autologinUrl to set.
         * @return This builder for chaining.
         */
        public Builder setAutologinUrl(
                String value) {
            copyOnWrite();
            instance.setAutologinUrl(value);
            return this;
        }

        /**
         * <code>string autologinUrl = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAutologinUrl() {
            copyOnWrite();
            instance.clearAutologinUrl();
            return this;
        }

        /**
         * <code>string autologinUrl = 6;</code>
         *
         * @param value The bytes for autologinUrl to set.
         * @return This builder for chaining.
         */
        public Builder setAutologinUrlBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAutologinUrlBytes(value);
            return this;
        }

        /**
         * <code>string siteBaseUrl = 7;</code>
         *
         * @return The siteBaseUrl.
         */
        @Override

        public String getSiteBaseUrl() {
            return instance.getSiteBaseUrl();
        }

        /**
         * <code>string siteBaseUrl = 7;</code>
         *
         * @return The bytes for siteBaseUrl.
         */
        @Override

        public ByteString getSiteBaseUrlBytes() {
            return instance.getSiteBaseUrlBytes();
        }

        /**
         * <code>string siteBaseUrl = 7;</code>
         *
         * @param value The siteBaseUrl to set.
         * @return This builder for chaining.
         */
        public Builder setSiteBaseUrl(
                String value) {
            copyOnWrite();
            instance.setSiteBaseUrl(value);
            return this;
        }

        /**
         * <code>string siteBaseUrl = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSiteBaseUrl() {
            copyOnWrite();
            instance.clearSiteBaseUrl();
            return this;
        }

        /**
         * <code>string siteBaseUrl = 7;</code>
         *
         * @param value The bytes for siteBaseUrl to set.
         * @return This builder for chaining.
         */
        public Builder setSiteBaseUrlBytes(
                ByteString value) {
            copyOnWrite();
            instance.setSiteBaseUrlBytes(value);
            return this;
        }

        /**
         * <code>bool forceApiUrl = 8;</code>
         *
         * @return The forceApiUrl.
         */
        @Override

        public boolean getForceApiUrl() {
            return instance.getForceApiUrl();
        }

        /**
         * <code>bool forceApiUrl = 8;</code>
         *
         * @param value The forceApiUrl to set.
         * @return This builder for chaining.
         */
        public Builder setForceApiUrl(boolean value) {
            copyOnWrite();
            instance.setForceApiUrl(value);
            return this;
        }

        /**
         * <code>bool forceApiUrl = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearForceApiUrl() {
            copyOnWrite();
            instance.clearForceApiUrl();
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ApiSettings();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "apiUrl_",
                        "apiAuthMode_",
                        "altHost_",
                        "lastApiAddr_",
                        "apiUrls_",
                        "autologinUrl_",
                        "siteBaseUrl_",
                        "forceApiUrl_",
                };
                String info =
                        "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0208\u0002\u0004" +
                                "\u0003\u0004\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ApiSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (ApiSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
        }
        throw null;
    }


    private static final ApiSettings DEFAULT_INSTANCE;

    static {
        ApiSettings defaultInstance = new ApiSettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ApiSettings.class, defaultInstance);
    }

    public static ApiSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ApiSettings> PARSER;

    public static Parser<ApiSettings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
