package com.rennono.astrillvpn.core.datastore.proto;

import unnamed.s92;
import unnamed.t92;

/**
 * Shared by UserSettings and its Builder; unset fields read false or zero.
 */
public interface UserSettingsOrBuilder extends t92 {
    boolean getAutoStartEnabled();

    int getConnectionsSinceRating();

    s92 getDefaultInstanceForType();

    boolean getHasRatedApp();

    long getRatingDialogShownMs();

    boolean isInitialized();
}
