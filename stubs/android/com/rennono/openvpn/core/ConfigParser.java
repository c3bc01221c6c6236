// Stand-in for the OpenVPN library's config parser: reads OpenVPN config text (one directive a
// line, inline <tag> blocks) and turns it into a VpnProfile.
package com.rennono.openvpn.core;

import com.rennono.openvpn.VpnProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConfigParser {

    public static class ConfigParseError extends Exception {
        public ConfigParseError(String msg) {
            super(msg);
        }
    }

    private final HashMap<String, List<String>> options = new HashMap<String, List<String>>();

    public void parseConfig(Reader reader) throws IOException, ConfigParseError {
        BufferedReader br = new BufferedReader(reader);
        String line;
        while ((line = br.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";"))
                continue;
            if (line.startsWith("<") && line.endsWith(">") && !line.startsWith("</")) {
                String tag = line.substring(1, line.length() - 1);
                StringBuilder block = new StringBuilder();
                String inner;
                while (true) {
                    inner = br.readLine();
                    if (inner == null)
                        throw new ConfigParseError("No closing tag for <" + tag + ">");
                    if (inner.trim().equals("</" + tag + ">"))
                        break;
                    block.append(inner).append('\n');
                }
                put(tag, block.toString());
                continue;
            }
            String[] parts = line.split("\\s+", 2);
            put(parts[0], parts.length > 1 ? parts[1] : "");
        }
    }

    private void put(String option, String value) {
        if (!options.containsKey(option))
            options.put(option, new ArrayList<String>());
        options.get(option).add(value);
    }

    private String first(String option) {
        List<String> values = options.get(option);
        return values == null ? null : values.get(0);
    }

    /**
     * Reads only the first remote, port, proto and vpnmode values into the profile. Every other
     * directive and inline block stays in options and is never applied, and a port line overrides
     * the port given on remote.
     */
    public VpnProfile convertProfile() throws ConfigParseError {
        VpnProfile profile = new VpnProfile("converted Profile");
        String remote = first("remote");
        if (remote != null) {
            String[] parts = remote.split("\\s+");
            profile.mServerName = parts[0];
            if (parts.length > 1)
                profile.mServerPort = parts[1];
            if (parts.length > 2)
                profile.mProtocol = parts[2];
        }
        String port = first("port");
        if (port != null)
            profile.mServerPort = port;
        String proto = first("proto");
        if (proto != null) {
            if (!proto.startsWith("udp") && !proto.startsWith("tcp"))
                throw new ConfigParseError("Unsupported protocol " + proto);
            // A proto such as tcp-client becomes tcp, and udp6 becomes udp.
            profile.mProtocol = proto.startsWith("tcp") ? "tcp" : "udp";
        }
        profile.mVpnMode = first("vpnmode");
        profile.mVpnType = "openvpn";
        return profile;
    }
}
