package com.rennono.astrillvpn.core.datastore.proto;

import unnamed.s40;
import unnamed.s92;
import unnamed.t92;

/**
 * Read view shared by UiSettings and its Builder, so callers can read fields without knowing which
 * one they hold.
 */
public interface UiSettingsOrBuilder extends
        t92 {

    // As {@code string}
    String getAppVer();


    // As {@code string}
    s40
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
    s92 getDefaultInstanceForType();

    boolean isInitialized();
}
