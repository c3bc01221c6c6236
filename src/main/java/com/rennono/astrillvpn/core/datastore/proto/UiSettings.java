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

/**
 * Protobuf type {@code com.rennono.astrillvpn.core.datastore.proto.UiSettings}
 */
public final class UiSettings extends
        GeneratedMessageLite<UiSettings, UiSettings.Builder> implements
        UiSettingsOrBuilder {

    public static final int APP_VER_FIELD_NUMBER = 3;
    public static final int IGNORE_NOTIFICATION_FIELD_NUMBER = 1;
    private static volatile Parser<UiSettings> PARSER = null;
    public static final int SHOW_LOG_WINDOW_FIELD_NUMBER = 2;
    public static final int THEME_MODE_FIELD_NUMBER = 4;
    private static final UiSettings DEFAULT_INSTANCE;
    private boolean ignoreNotification_ = false;
    private boolean showLogWindow_ = false;
    private int themeMode_ = 0;
    private String appVer_ = "";

    private UiSettings() {
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // dispatch on the ordinal of the requested operation
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = new Object[]{
                        "ignoreNotification_",
                        "showLogWindow_",
                        "appVer_",
                        "themeMode_"
                };
                String info =
                        "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0007\u0002\u0007\u0003\u0208\u0004\f";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new UiSettings();
            }
            case 4: {
                return new Builder(0);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<UiSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (UiSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<UiSettings>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw null;
    }

    private void clearAppVer() {

        appVer_ = getDefaultInstance().getAppVer();
    }

    private void clearIgnoreNotification() {

        ignoreNotification_ = false;
    }

    private void clearShowLogWindow() {

        showLogWindow_ = false;
    }

    private void clearThemeMode() {


        themeMode_ = 0;
    }

    public static UiSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void resetAppVer(UiSettings instance) {
        instance.clearAppVer();
    }

    public static void resetIgnoreNotification(UiSettings instance) {
        instance.clearIgnoreNotification();
    }

    public static void resetShowLogWindow(UiSettings instance) {
        instance.clearShowLogWindow();
    }

    public static void resetThemeMode(UiSettings instance) {
        instance.clearThemeMode();
    }

    public static void assignAppVer(UiSettings instance, String value) {
        instance.setAppVer(value);
    }

    public static void assignAppVerBytes(UiSettings instance, ByteString value) {
        instance.setAppVerBytes(value);
    }

    public static void assignIgnoreNotification(UiSettings instance, boolean value) {
        instance.setIgnoreNotification(value);
    }

    public static void assignShowLogWindow(UiSettings instance, boolean value) {
        instance.setShowLogWindow(value);
    }

    public static void assignThemeMode(UiSettings instance, ThemeMode value) {
        instance.setThemeMode(value);
    }

    public static void assignThemeModeValue(UiSettings instance, int value) {
        instance.setThemeModeValue(value);
    }

    public static UiSettings defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(UiSettings prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static UiSettings parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UiSettings parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input,
                extensionRegistry);
    }

    public static UiSettings parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UiSettings parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UiSettings parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UiSettings parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UiSettings parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UiSettings parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UiSettings parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UiSettings parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UiSettings parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UiSettings parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<UiSettings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAppVer(
            String value) {
        // throws NullPointerException on null
        java.lang.Class<?> valueClass = value.getClass();

        appVer_ = value;
    }

    private void setAppVerBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        appVer_ = value.toStringUtf8();
    }

    private void setIgnoreNotification(boolean value) {

        ignoreNotification_ = value;
    }

    private void setShowLogWindow(boolean value) {

        showLogWindow_ = value;
    }

    private void setThemeMode(ThemeMode value) {
        themeMode_ = value.getNumber();
    }

    private void setThemeModeValue(int value) {
        themeMode_ = value;
    }

    /**
     * As {@code string}
     *
     * @return this.appVer_ String
     */
    @Override
    public String getAppVer() {
        return appVer_;
    }

    /**
     * As {@code string}
     *
     * @return ByteString holding the UTF-8 bytes of appVer_
     */
    @Override
    public ByteString getAppVerBytes() {
        return ByteString.copyFromUtf8(appVer_);
    }

    @Override
    public boolean getIgnoreNotification() {
        return ignoreNotification_;
    }

    @Override
    public boolean getShowLogWindow() {
        return showLogWindow_;
    }

    @Override
    public ThemeMode getThemeMode() {
        ThemeMode result = ThemeMode.forNumber(themeMode_);
        return result == null ? ThemeMode.UNRECOGNIZED : result;
    }

    @Override
    public int getThemeModeValue() {
        return themeMode_;
    }

    /**
     * Protobuf type {@code com.rennono.astrillvpn.core.datastore.proto.UiSettings}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<UiSettings, Builder> implements
            UiSettingsOrBuilder {
        // Used by dynamicMethod to create a builder.
        public Builder(int unused) {
            this();
        }

        // Construct using
        // com.rennono.astrillvpn.core.datastore.proto.UiSettings.newBuilder()
        private Builder() {
            super(UiSettings.defaultInstanceForBuilder());
        }

        public Builder clearAppVer() {

            copyOnWrite();
            resetAppVer(instance);
            return this;
        }

        public Builder clearIgnoreNotification() {

            copyOnWrite();
            resetIgnoreNotification(instance);
            return this;
        }

        public Builder clearShowLogWindow() {

            copyOnWrite();
            resetShowLogWindow(instance);
            return this;
        }

        public Builder clearThemeMode() {

            copyOnWrite();
            resetThemeMode(instance);
            return this;
        }

        @Override
        public String getAppVer() {
            return instance.getAppVer();
        }

        @Override
        public ByteString getAppVerBytes() {
            return instance.getAppVerBytes();
        }

        @Override
        public boolean getIgnoreNotification() {
            return instance.getIgnoreNotification();
        }

        @Override
        public boolean getShowLogWindow() {
            return instance.getShowLogWindow();
        }

        @Override
        public ThemeMode getThemeMode() {
            return instance.getThemeMode();
        }

        @Override
        public int getThemeModeValue() {
            return instance.getThemeModeValue();
        }

        public Builder setAppVer(
                String value) {

            copyOnWrite();
            assignAppVer(instance, value);
            return this;
        }

        public Builder setAppVerBytes(
                ByteString value) {

            copyOnWrite();
            assignAppVerBytes(instance, value);
            return this;
        }

        public Builder setIgnoreNotification(boolean value) {

            copyOnWrite();
            assignIgnoreNotification(instance, value);
            return this;
        }

        public Builder setShowLogWindow(boolean value) {

            copyOnWrite();
            assignShowLogWindow(instance, value);
            return this;
        }

        public Builder setThemeMode(ThemeMode value) {

            copyOnWrite();
            assignThemeMode(instance, value);
            return this;
        }

        public Builder setThemeModeValue(int value) {

            copyOnWrite();
            assignThemeModeValue(instance, value);
            return this;
        }
    }

    static {
        DEFAULT_INSTANCE = new UiSettings();
        GeneratedMessageLite.registerDefaultInstance(UiSettings.class, DEFAULT_INSTANCE);
    }
}
