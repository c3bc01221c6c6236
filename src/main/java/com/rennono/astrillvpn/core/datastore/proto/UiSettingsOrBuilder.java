package com.rennono.astrillvpn.core.datastore.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by UiSettings and its Builder, so callers can read fields without knowing which
 * one they hold.
 */
public interface UiSettingsOrBuilder extends
        MessageLiteOrBuilder {

    // As {@code string}
    String getAppVer();


    // As {@code string}
    ByteString
    getAppVerBytes();

    // bool ignore_notification = 1;
    boolean getIgnoreNotification();

    // bool show_log_window = 2;
    boolean getShowLogWindow();

    // ThemeMode theme_mode = 4;
    ThemeMode getThemeMode();

    // Raw enum number of theme_mode = 4;
    int getThemeModeValue();

    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
