/*
 * Offers a registerAllExtensions hook that adds nothing to the registry, and the class cannot be
 * instantiated.
 */
package com.rennono.astrillvpn.core.datastore.proto;

import com.google.protobuf.ExtensionRegistryLite;

public final class VpnStorageOuterClass {
  private VpnStorageOuterClass() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
