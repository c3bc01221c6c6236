/*
 * Checks how AppFilter.setup and RouteBuilder.addRoutes fill a VpnService.Builder, under
 * Robolectric with ShadowVpnBuilder. Each test first puts fake state into the shadow
 * PackageManager or ConnectivityManager, then runs the code on a fresh builder. The builder keeps
 * what it was given in private fields, so config and routes read those fields by reflection, and
 * count matches addresses against the route prefixes.
 */
package com.rennono.openvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.IpPrefix;
import android.net.LinkProperties;
import android.net.NetworkCapabilities;
import android.net.RouteInfo;
import android.net.VpnService;

import com.rennono.astrillvpn.ShadowVpnBuilder;
import com.rennono.openvpn.core.OpenVPNService;
import com.rennono.openvpn.core.RouteBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnBuilder.class)
public class TunnelRulesTest {

    /**
     * buildService(...).get() returns the service without running onCreate, so no receiver is
     * registered; the inner Builder still needs this enclosing service instance.
     */
    VpnService.Builder builder() {
        VpnService service = Robolectric.buildService(OpenVPNService.class).get();
        return service.new Builder();
    }

    /**
     * Reads mConfig from the builder, then the named field from that object; an unset list comes
     * back as null.
     */
    static Object config(VpnService.Builder builder, String field) throws Exception {
        Field mConfig = VpnService.Builder.class.getDeclaredField("mConfig");
        mConfig.setAccessible(true);
        Object config = mConfig.get(builder);
        Field value = config.getClass().getDeclaredField(field);
        return value.get(config);
    }

    /**
     * org.example.gone is never installed. As the assertions expect, mode 1 allows only the
     * entries marked true, mode 2 disallows only those, and both modes drop packages that are not
     * installed. So [a:true, b:false, gone:true] yields just [a] in either list.
     */
    @Test
    public void appFilterModes() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pkg("org.example.a"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pkg("org.example.b"));
        VpnProfile profile = new VpnProfile("p");
        profile.app_filter = new JSONArrayS("[{\"org.example.a\":true},{\"org.example.b\":false},{\"org.example.gone\":true}]");

        VpnService.Builder all = builder();
        AppFilter.setup(all, profile);
        // Mode 0 is the field's default, and it leaves both lists unset.
        assertNull(config(all, "allowedApplications"));
        assertNull(config(all, "disallowedApplications"));

        profile.app_filter_mode = 1;
        VpnService.Builder only = builder();
        AppFilter.setup(only, profile);
        assertEquals(List.of("org.example.a"), config(only, "allowedApplications"));

        profile.app_filter_mode = 2;
        VpnService.Builder but = builder();
        AppFilter.setup(but, profile);
        assertEquals(List.of("org.example.a"), config(but, "disallowedApplications"));
    }

    /**
     * Sets the package name on both PackageInfo and its ApplicationInfo, so the shadow package
     * manager lists it under that name.
     */
    static android.content.pm.PackageInfo pkg(String name) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = name;
        return info;
    }

    @Test
    public void routesLeaveOutLocalNetworksAndMulticast() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(),
                new NetworkCapabilities.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build());
        LinkProperties local = new LinkProperties();
        local.addRoute(new RouteInfo(new IpPrefix(InetAddress.getByName("192.168.1.0"), 24), null, null));
        // A second route inside that one, as two networks may report.
        local.addRoute(new RouteInfo(new IpPrefix(InetAddress.getByName("192.168.1.0"), 25), null, null));
        shadowOf(cm).setLinkProperties(cm.getActiveNetwork(), local);

        VpnService.Builder builder = builder();
        RouteBuilder.addRoutes(context, builder);
        List<?> routes = routes(builder);
        assertTrue(routes.size() > 2);
        assertTrue(covered(routes, "8.8.8.8"));
        assertTrue(covered(routes, "192.168.0.9"));
        assertTrue(covered(routes, "192.168.2.9"));
        assertTrue(covered(routes, "240.0.0.1"));
        assertFalse(covered(routes, "192.168.1.9"));
        assertFalse(covered(routes, "224.0.0.251"));
        // Each of these addresses must fall in exactly one route, so the prefixes cannot overlap,
        // and the nested /25 cannot add a duplicate.
        for (String address : new String[]{"0.0.0.1", "127.0.0.1", "192.168.0.9", "255.255.255.254"})
            assertEquals(1, count(routes, address));
    }

    /**
     * On cellular with no local routes, nothing is left out: exactly two routes, and they also
     * cover a private LAN address.
     */
    @Test
    public void mobileNetworkRoutesEverything() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(),
                new NetworkCapabilities.Builder().addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build());
        VpnService.Builder builder = builder();
        RouteBuilder.addRoutes(context, builder);
        List<?> routes = routes(builder);
        assertEquals(2, routes.size());
        assertTrue(covered(routes, "192.168.1.9"));
    }

    static List<?> routes(VpnService.Builder builder) throws Exception {
        Field routes = VpnService.Builder.class.getDeclaredField("mRoutes");
        routes.setAccessible(true);
        return (List<?>) routes.get(builder);
    }

    static boolean covered(List<?> routes, String address) throws Exception {
        return count(routes, address) > 0;
    }

    /**
     * Counts the routes whose destination prefix contains the address. A result of 0 means the
     * address is not routed, and more than 1 means the routes overlap.
     */
    static int count(List<?> routes, String address) throws Exception {
        InetAddress ip = InetAddress.getByName(address);
        int n = 0;
        for (Object route : routes)
            if (((RouteInfo) route).getDestination().contains(ip))
                n++;
        return n;
    }
}
