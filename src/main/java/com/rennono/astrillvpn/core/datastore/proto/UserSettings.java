package com.rennono.astrillvpn.core.datastore.proto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class UserSettings extends GeneratedMessageLite implements UserSettingsOrBuilder {
    public static final int AUTO_START_ENABLED_FIELD_NUMBER = 4;
    public static final int CONNECTIONS_SINCE_RATING_FIELD_NUMBER = 3;
    public static final int HAS_RATED_APP_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    public static final int RATING_DIALOG_SHOWN_MS_FIELD_NUMBER = 1;
    private static final UserSettings DEFAULT_INSTANCE = new UserSettings();
    private boolean autoStartEnabled_;
    private int connectionsSinceRating_;
    private boolean hasRatedApp_;
    private long ratingDialogShownMs_;

    public static final class Builder extends GeneratedMessageLite.Builder implements UserSettingsOrBuilder {
        private Builder() {
            super(UserSettings.defaultInstance());
        }

        public Builder clearAutoStartEnabled() {
            copyOnWrite();
            ((UserSettings) this.instance).clearAutoStartEnabled();
            return this;
        }

        public Builder clearConnectionsSinceRating() {
            copyOnWrite();
            ((UserSettings) this.instance).clearConnectionsSinceRating();
            return this;
        }

        public Builder clearHasRatedApp() {
            copyOnWrite();
            ((UserSettings) this.instance).clearHasRatedApp();
            return this;
        }

        public Builder clearRatingDialogShownMs() {
            copyOnWrite();
            ((UserSettings) this.instance).clearRatingDialogShownMs();
            return this;
        }

        public boolean getAutoStartEnabled() {
            return ((UserSettings) this.instance).getAutoStartEnabled();
        }

        public int getConnectionsSinceRating() {
            return ((UserSettings) this.instance).getConnectionsSinceRating();
        }

        public boolean getHasRatedApp() {
            return ((UserSettings) this.instance).getHasRatedApp();
        }

        public long getRatingDialogShownMs() {
            return ((UserSettings) this.instance).getRatingDialogShownMs();
        }

        public Builder setAutoStartEnabled(boolean value) {
            copyOnWrite();
            ((UserSettings) this.instance).setAutoStartEnabled(value);
            return this;
        }

        public Builder setConnectionsSinceRating(int value) {
            copyOnWrite();
            ((UserSettings) this.instance).setConnectionsSinceRating(value);
            return this;
        }

        public Builder setHasRatedApp(boolean value) {
            copyOnWrite();
            ((UserSettings) this.instance).setHasRatedApp(value);
            return this;
        }

        public Builder setRatingDialogShownMs(long value) {
            copyOnWrite();
            ((UserSettings) this.instance).setRatingDialogShownMs(value);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(UserSettings.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder(UserSettings prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static UserSettings parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UserSettings) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserSettings parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UserSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserSettings parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (UserSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserSettings parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UserSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserSettings parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (UserSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserSettings parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UserSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserSettings parseFrom(InputStream input) throws IOException {
        return (UserSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserSettings parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UserSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserSettings parseFrom(CodedInputStream input) throws IOException {
        return (UserSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserSettings parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UserSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private UserSettings() {
    }

    private void clearAutoStartEnabled() {
        this.autoStartEnabled_ = false;
    }

    private void clearConnectionsSinceRating() {
        this.connectionsSinceRating_ = 0;
    }

    private void clearHasRatedApp() {
        this.hasRatedApp_ = false;
    }

    private void clearRatingDialogShownMs() {
        this.ratingDialogShownMs_ = 0;
    }

    public static UserSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UserSettings defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static UserSettings parseDelimitedFrom(InputStream input) throws IOException {
        return (UserSettings) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UserSettings parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (UserSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAutoStartEnabled(boolean value) {
        this.autoStartEnabled_ = value;
    }

    private void setConnectionsSinceRating(int value) {
        this.connectionsSinceRating_ = value;
    }

    private void setHasRatedApp(boolean value) {
        this.hasRatedApp_ = value;
    }

    private void setRatingDialogShownMs(long value) {
        this.ratingDialogShownMs_ = value;
    }

    // Dispatches on the ordinal of the protobuf-lite method to invoke
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3:
                return new UserSettings();
            case 4:
                return new Builder();
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0002\u0002\u0007\u0003\u0004\u0004\u0007", new Object[]{"ratingDialogShownMs_", "hasRatedApp_", "connectionsSinceRating_", "autoStartEnabled_"});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (UserSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 0:
                return (byte) 1;
            default:
                throw null;
        }
    }

    public boolean getAutoStartEnabled() {
        return this.autoStartEnabled_;
    }

    public int getConnectionsSinceRating() {
        return this.connectionsSinceRating_;
    }

    public boolean getHasRatedApp() {
        return this.hasRatedApp_;
    }

    public long getRatingDialogShownMs() {
        return this.ratingDialogShownMs_;
    }
}
