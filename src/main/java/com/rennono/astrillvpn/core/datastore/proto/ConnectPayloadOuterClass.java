package com.rennono.astrillvpn.core.datastore.proto;

import unnamed.o21;

public final class ConnectPayloadOuterClass {
    private ConnectPayloadOuterClass() {
    }

    /**
     * The body is empty, so any registry passed in is left unchanged.
     */
    public static void registerAllExtensions(o21 registry) {
    }
}
