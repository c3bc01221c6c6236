package com.rennono.astrillvpn.core.datastore.proto;

import unnamed.s40;
import unnamed.s92;
import unnamed.t92;

public interface AppBlockRuleOrBuilder extends t92 {
    boolean getBlockMobile();

    boolean getBlockRoaming();

    boolean getBlockWifi();

    @Override
    s92 getDefaultInstanceForType();

    String getPackageName();

    /**
     * Setting the name as bytes requires valid UTF-8 text.
     */
    s40 getPackageNameBytes();

    boolean isInitialized();
}
