/*
 * Read-only accessors shared by UserSettings and its Builder; fields never set or cleared read as
 * false or zero.
 */
package com.rennono.astrillvpn.core.datastore.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface UserSettingsOrBuilder extends MessageLiteOrBuilder {
    boolean getAutoStartEnabled();

    int getConnectionsSinceRating();

    MessageLite getDefaultInstanceForType();

    boolean getHasRatedApp();

    long getRatingDialogShownMs();

    boolean isInitialized();
}
