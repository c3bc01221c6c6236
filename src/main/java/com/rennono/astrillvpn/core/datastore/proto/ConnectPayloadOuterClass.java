/*
 * Holds extension registration for these messages.
 */
package com.rennono.astrillvpn.core.datastore.proto;

import com.google.protobuf.ExtensionRegistryLite;

public final class ConnectPayloadOuterClass {
    private ConnectPayloadOuterClass() {
    }

    /**
     * Empty body: nothing is added to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
