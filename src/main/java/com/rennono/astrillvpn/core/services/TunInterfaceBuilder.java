/*
 * Turns a TunnelSettings into an established VPN tun interface on the owning CoreVpnService.
 * establish configures one VpnService.Builder in a fixed order: session, one IPv6 address, the
 * ::/0 route, site-filter routes, per-app filtering, DNS servers and the unmetered flag, and only
 * then opens the interface. A failure caught at any step is logged under the "vantor" tag and ends
 * the method with null. A false answer from keepRunning just before the open also gives null, so
 * callers must treat null as "no interface" rather than expect an exception.
 */
package com.rennono.astrillvpn.core.services;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppFilterConfigurator;
import unnamed.AppRuleLambda;
import unnamed.FilteringSequence;
import unnamed.IterableExtensions;
import unnamed.IterableSequence;
import unnamed.ListFactory;
import unnamed.MappedSequence;
import unnamed.MutableListBuilder;
import unnamed.SequenceExtensions;
import unnamed.SiteFilterRoutes;
import unnamed.StringConcat;
import unnamed.TagLogger;
import unnamed.TagLoggers;
import unnamed.TunnelSettings;
import unnamed.ValueProvider;

public final class TunInterfaceBuilder {
    /**
     * Serves as the outer instance the inner Builder class needs, as the Context given to
     * SiteFilterRoutes, and as the source of the package name handed to the app filter.
     */
    public final CoreVpnService vpnService;

    public TunInterfaceBuilder(CoreVpnService coreVpnService) {
        this.vpnService = coreVpnService;
    }

    /**
     * The returned descriptor belongs to the caller, who must close it to release the interface;
     * keepRunning is consulted once, near the end.
     */
    public final ParcelFileDescriptor establish(TunnelSettings vpnSettings, String vip6, int prefix6, String fallbackDns, ValueProvider keepRunning) {
        // getClass() throws NullPointerException for a null vip6 or fallbackDns, before any
        // builder exists.
        vip6.getClass();
        fallbackDns.getClass();
        TagLoggers.forClass(TunInterfaceBuilder.class);
        TagLoggers.forClass(TunInterfaceBuilder.class);
        CoreVpnService coreVpnService = this.vpnService;
        // VpnService.Builder is a non-static inner class, hence the qualified new on the service
        // instance.
        VpnService.Builder builder = coreVpnService.new Builder();
        TagLoggers.forClass(TunInterfaceBuilder.class);
        try {
            builder.setSession(vpnSettings.session);
        } catch (Throwable th) {
            TagLogger logger = TagLoggers.forClass(TunInterfaceBuilder.class);
            try {
                // The inner try stops a failing Log call from escaping; either way the result is
                // null.
                Log.e("vantor", "[" + logger.tag() + "] establish: setSession failed", th);
                return null;
            } catch (RuntimeException e) {
                return null;
            }
        }
        try {
            // An invalid address or a prefix outside 0..128 makes the builder throw
            // IllegalArgumentException, which ends the build; no IPv4 address is added in this
            // method.
            builder.addAddress(vip6, prefix6);
        } catch (IllegalArgumentException e) {
            TagLogger logger = TagLoggers.forClass(TunInterfaceBuilder.class);
            String message = "establish: bad address " + vip6 + "/" + prefix6;
            try {
                Log.e("vantor", "[" + logger.tag() + "] " + message, e);
                return null;
            } catch (RuntimeException logFailure) {
                return null;
            }
        }
        try {
            // Sends all IPv6 traffic into the tunnel; any other routes come only from
            // SiteFilterRoutes.addRoutes below.
            builder.addRoute("::", 0);
        } catch (IllegalArgumentException e) {
            TagLogger logger = TagLoggers.forClass(TunInterfaceBuilder.class);
            try {
                Log.e("vantor", "[" + logger.tag() + "] establish: addRoute ::/0 failed", e);
                return null;
            } catch (RuntimeException logFailure) {
                return null;
            }
        }
        // Filters and maps the per-app rules into the set handed to the app filter.
        Map appRules = vpnSettings.appRules;
        // Throws NullPointerException for a null rule map.
        appRules.getClass();
        IterableSequence entries = IterableExtensions.asSequence(appRules.entrySet());
        FilteringSequence filteredEntries = new FilteringSequence(entries, true, new AppRuleLambda((byte) 0));
        // The set is built before the routes, but only the app-filter step below uses it.
        Set appRuleSet = SequenceExtensions.toSet(new MappedSequence((byte) 1, new AppRuleLambda((byte) 1), filteredEntries));
        try {
            SiteFilterRoutes.addRoutes(coreVpnService, builder, vpnSettings);
        } catch (Throwable th) {
            TagLogger logger = TagLoggers.forClass(TunInterfaceBuilder.class);
            try {
                Log.e("vantor", "[" + logger.tag() + "] establish: site-filter routes failed", th);
                return null;
            } catch (RuntimeException logFailure) {
                return null;
            }
        }
        try {
            // The service's own package name is passed along with the rule set.
            AppFilterConfigurator.configure(builder, vpnSettings, appRuleSet, coreVpnService.getPackageName());
        } catch (Throwable th) {
            TagLogger logger = TagLoggers.forClass(TunInterfaceBuilder.class);
            try {
                Log.e("vantor", "[" + logger.tag() + "] establish: app-filter setup failed", th);
                return null;
            } catch (RuntimeException logFailure) {
                return null;
            }
        }
        String secondaryDns = vpnSettings.secondaryDns;
        String primaryDns = vpnSettings.primaryDns;
        // The configured DNS servers are used only when enabled and not overridden; otherwise the fallback one.
        boolean useConfiguredDns = vpnSettings.dnsEnabled.isEnabled() && !vpnSettings.dnsOverridden.isEnabled();
        List dnsServers;
        if (!vpnSettings.useFallbackDns && useConfiguredDns && primaryDns.length() != 0) {
            MutableListBuilder listBuilder = ListFactory.newListBuilder();
            listBuilder.add(primaryDns);
            if (secondaryDns.length() > 0) {
                listBuilder.add(secondaryDns);
            }
            dnsServers = ListFactory.build(listBuilder);
        } else {
            dnsServers = ListFactory.listOf(fallbackDns);
        }
        TagLoggers.forClass(TunInterfaceBuilder.class);
        Iterator it = dnsServers.iterator();
        while (it.hasNext()) {
            String dnsServer = (String) it.next();
            try {
                // One bad entry aborts the whole build with null; servers already added are lost
                // with the discarded builder.
                builder.addDnsServer(dnsServer);
            } catch (IllegalArgumentException e) {
                TagLogger logger = TagLoggers.forClass(TunInterfaceBuilder.class);
                String message = StringConcat.concat("establish: addDnsServer(", dnsServer, ") failed");
                try {
                    Log.e("vantor", "[" + logger.tag() + "] " + message, e);
                    return null;
                } catch (RuntimeException logFailure) {
                    return null;
                }
            }
        }
        try {
            // A Throwable here, including one from a platform that lacks this builder method, also
            // ends the build with null.
            builder.setMetered(false);
        } catch (Throwable th) {
            TagLogger logger = TagLoggers.forClass(TunInterfaceBuilder.class);
            try {
                Log.e("vantor", "[" + logger.tag() + "] establish: setMetered(false) failed", th);
                return null;
            } catch (RuntimeException logFailure) {
                return null;
            }
        }
        // Checked after all configuration and right before the open, so a stop requested during
        // setup returns null without creating the interface.
        if (!(Boolean) keepRunning.provide()) {
            TagLoggers.forClass(TunInterfaceBuilder.class);
            return null;
        }
        try {
            TagLoggers.forClass(TunInterfaceBuilder.class);
            // This call may itself return null, for example when the app is not prepared for VPN;
            // that null is passed through unchanged.
            ParcelFileDescriptor descriptor = builder.establish();
            TagLoggers.forClass(TunInterfaceBuilder.class);
            return descriptor;
        } catch (Throwable th) {
            TagLogger logger = TagLoggers.forClass(TunInterfaceBuilder.class);
            try {
                Log.e("vantor", "[" + logger.tag() + "] builder.establish() failed", th);
                return null;
            } catch (RuntimeException logFailure) {
                return null;
            }
        }
    }
}
