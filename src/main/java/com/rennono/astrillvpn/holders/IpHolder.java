/*
 * Pulls the port, mode, protocol, index and address out of the attribute text of one address
 * element, such as the sample at the end of the class. parse stores the text, then each reader
 * finds its attribute name followed by an opening quote and copies everything up to the next
 * double quote into its field. Values stay as strings; nothing is converted or checked.
 */
package com.rennono.astrillvpn.holders;

public class IpHolder {
    public String ip;
    public String port;
    public String mode;
    public String protoNum;

    /**
     * Raw attribute text that every reader searches, so parse has to set it before any reader
     * runs.
     */
    String ipMessage;
    String index;
    /**
     * ipMessage has to be set before the readers run, because each one searches it. Every call
     * overwrites all five values.
     */
    public void parse(String str) {
        ipMessage = str;
        readIp();
        readPort();
        readMode();
        readProtoNum();
        readIndex();
    }

    public final static String IP_OPEN_TAG = "ip=\"";
    public final static String IP_CLOSE_TAG = "\"";

    /**
     * Only the first match of the tag counts, so the address is taken from the first place where
     * ip=" appears in the text.
     */
    public void readIp() {
        int start = ipMessage.indexOf(IP_OPEN_TAG);
        int end = ipMessage.indexOf(IP_CLOSE_TAG, IP_OPEN_TAG.length()+start);
        ip = ipMessage.substring(start+IP_OPEN_TAG.length(), end);
    }

    public final static String PORT_OPEN_TAG = "port=\"";
    public final static String PORT_CLOSE_TAG = "\"";

    /**
     * The closing-quote search starts right after the opening tag, which skips the quote that
     * opens the value. For port="17785", start points at the p, the search begins at the 1, and
     * the result is 17785.
     */
    public void readPort() {
        int start = ipMessage.indexOf(PORT_OPEN_TAG);
        int end = ipMessage.indexOf(PORT_CLOSE_TAG, PORT_OPEN_TAG.length()+start);
        port = ipMessage.substring(start+PORT_OPEN_TAG.length(), end);
    }

    public final static String MODE_OPEN_TAG = "mode=\"";
    public final static String MODE_CLOSE_TAG = "\"";

    public void readMode() {
        int start = ipMessage.indexOf(MODE_OPEN_TAG);
        int end = ipMessage.indexOf(MODE_CLOSE_TAG, MODE_OPEN_TAG.length()+start);
        mode = ipMessage.substring(start+MODE_OPEN_TAG.length(), end);
    }

    public final static String PROTO_OPEN_TAG = "proto=\"";
    public final static String PROTO_CLOSE_TAG = "\"";

    public void readProtoNum() {
        int start = ipMessage.indexOf(PROTO_OPEN_TAG);
        int end = ipMessage.indexOf(PROTO_CLOSE_TAG, PROTO_OPEN_TAG.length()+start);
        protoNum = ipMessage.substring(start+PROTO_OPEN_TAG.length(), end);
    }

    public final static String INDEX_OPEN_TAG = "index=\"";
    public final static String INDEX_CLOSE_TAG = "\"";

    /**
     * Unlike the other four values, index is kept in a package-private field.
     */
    public void readIndex() {
        int start = ipMessage.indexOf(INDEX_OPEN_TAG);
        int end = ipMessage.indexOf(INDEX_CLOSE_TAG, INDEX_OPEN_TAG.length()+start);
        index = ipMessage.substring(start+INDEX_OPEN_TAG.length(), end);
    }

/*
        <ip proto="udp" index="0" port="17785" mode="forceshared" ip="203.0.113.1"/>
*/
}
