/*
 * Turns the text of one service element into a server description: identifiers, name, country and
 * flags as strings, plus two optional connection groups. parse stores the text and runs the
 * readers. readStealth narrows the text to the stealth section and passes it to readForseShared
 * and readIps, and parseIps builds one IpHolder for each address element. readOpenweb collects an
 * open-web address and numbered ports. Unlike the other holders, most readers here search for the
 * closing tag from the start of the text.
 */
package com.rennono.astrillvpn.holders;

import java.util.ArrayList;
import java.util.Locale;

public class ServerHolder {
    String serverMessage;
    public String id;
    public String sid;
    public String name;
    public String country;
    public String allowtorrents;
    public String dedicated;

    /**
     * Set only by parseIps: true when the ips section held at least one address element. When
     * there is no stealth or ips section, it keeps its previous value.
     */
    public boolean isActive;
    /**
     * Becomes true only after readStealth finds at least one address; parsing never sets it back
     * to false.
     */
    public boolean stealth = false;

    public boolean  openweb = false;

    public String forseshared;
    /**
     * One entry for each address element in the stealth section; parseIps clears it before filling
     * it.
     */
    public ArrayList<IpHolder> ipList = new ArrayList<IpHolder>();

    public ArrayList<String> ow_ipList = new ArrayList<String>();
    /**
     * Holds each open-web port once, because parseOWPorts skips values that are already present.
     */
    public ArrayList<Integer> ow_portList = new ArrayList<Integer>();


    /*
    <service id="65">
        <sid>174</sid>
        <name>NewYork, US(T2)</name>
        <country>United States</country>
        <allowtorrents>0</allowtorrents>
        <dedicated>0</dedicated>
        <stealth><forceshared>0</forceshared>
        <ips>
            <ip proto="udp" index="0" port="17656" mode="forceshared" ip="203.0.113.2"/>
        </ips>
        </stealth>
    </service>
*/

    public void parse(String str) {
        // serverMessage must be set before the readers run. readStealth and readOpenweb return
        // early when their section is absent, leaving the stealth and openweb flags as they were.
        serverMessage = str;

        readId();
        readSid();
        readName();
        readCountry();
        readAllowTorents();
        readDedicated();
        readStealth();
        readOpenweb();
    }

    public final static String ID_OPEN_TAG = "<id>";
    public final static String ID_CLOSE_TAG = "</id>";

    public void readId() {
        int start = serverMessage.indexOf(ID_OPEN_TAG);
        int end = serverMessage.indexOf(ID_CLOSE_TAG);
        if (start == -1) {
            // As in the sample above, the id may be only an attribute.
            start = serverMessage.indexOf("id=\"") + "id=\"".length();
            // The attribute value ends at the next double quote after its opening. For id="65",
            // start lands on the 6 and the result is 65.
            id = serverMessage.substring(start, serverMessage.indexOf('"', start));
            return;
        }
        id = serverMessage.substring(start+ID_OPEN_TAG.length(), end);
    }

    public final static String SID_OPEN_TAG = "<sid>";
    public final static String SID_CLOSE_TAG = "</sid>";

    public void readSid() {
        int start = serverMessage.indexOf(SID_OPEN_TAG);
        int end = serverMessage.indexOf(SID_CLOSE_TAG);
        sid = serverMessage.substring(start+SID_OPEN_TAG.length(), end);
    }

    public final static String NAME_OPEN_TAG = "<name>";
    public final static String NAME_CLOSE_TAG = "</name>";

    public void readName() {
        int start = serverMessage.indexOf(NAME_OPEN_TAG);
        int end = serverMessage.indexOf(NAME_CLOSE_TAG);
        name = serverMessage.substring(start+NAME_OPEN_TAG.length(), end);
    }

    public final static String COUNTRY_OPEN_TAG = "<country>";
    public final static String COUNTRY_CLOSE_TAG = "</country>";

    public void readCountry() {
        int start = serverMessage.indexOf(COUNTRY_OPEN_TAG);
        int end = serverMessage.indexOf(COUNTRY_CLOSE_TAG);
        country = serverMessage.substring(start+COUNTRY_OPEN_TAG.length(), end);
    }

    public final static String ALLOWTORRENTS_OPEN_TAG = "<allowtorrents>";
    public final static String ALLOWTORRENTS_CLOSE_TAG = "</allowtorrents>";

    public void readAllowTorents() {
        int start = serverMessage.indexOf(ALLOWTORRENTS_OPEN_TAG);
        int end = serverMessage.indexOf(ALLOWTORRENTS_CLOSE_TAG);
        allowtorrents = serverMessage.substring(start+ALLOWTORRENTS_OPEN_TAG.length(), end);
    }

    public final static String DEDICATED_OPEN_TAG = "<dedicated>";
    public final static String DEDICATED_CLOSE_TAG = "</dedicated>";

    public void readDedicated() {
        int start = serverMessage.indexOf(DEDICATED_OPEN_TAG);
        int end = serverMessage.indexOf(DEDICATED_CLOSE_TAG);
        dedicated = serverMessage.substring(start+DEDICATED_OPEN_TAG.length(), end);
    }


    public final static String STEALTH_OPEN_TAG = "<stealth>";
    public final static String STEALTH_CLOSE_TAG = "</stealth>";

    public void readStealth() {
        int start = serverMessage.indexOf(STEALTH_OPEN_TAG);
        int end = serverMessage.indexOf(STEALTH_CLOSE_TAG);
        // A service without stealth returns here, before substring, so forseshared stays null and
        // ipList is left untouched.
        if(start ==-1) return;
        String subStr = serverMessage.substring(start+STEALTH_OPEN_TAG.length(), end);
        readForseShared(subStr);
        readIps(subStr);
        if(ipList.size()>0) {
            stealth = true;
        }
    }

    public final static String FORCESHARED_OPEN_TAG = "<forceshared>";
    public final static String FORCESHARED_CLOSE_TAG = "</forceshared>";

    public void readForseShared(String str) {
        int start_forcehared = str.indexOf(FORCESHARED_OPEN_TAG);
        if(start_forcehared != -1) {
            int end_forcehared = str.indexOf(FORCESHARED_CLOSE_TAG);
            forseshared = str.substring(start_forcehared + FORCESHARED_OPEN_TAG.length(), end_forcehared);
        }
        else {
            // A missing forceshared tag reads as "0", the same as a tag that holds zero.
            forseshared = "0";
        }
    }

    public final static String IPS_OPEN_TAG = "<ips>";
    public final static String IPS_CLOSE_TAG = "</ips>";

    public void readIps(String str) {
        int start_ips = str.indexOf(IPS_OPEN_TAG);
        // Without an ips section parseIps is not called, so ipList is not cleared and isActive
        // keeps its value.
        if(start_ips != -1) {
            int end_ips = str.indexOf(IPS_CLOSE_TAG);
            String ipsList = str.substring(start_ips + IPS_OPEN_TAG.length(), end_ips);
            parseIps(ipsList);
        }
    }

    public final static String IP_OPEN_TAG = "<ip ";
    public final static String IP_CLOSE_TAG = "</ip>";

    /**
     * The list is cleared first so that parsing again does not duplicate entries. Each search
     * starts where the previous element's tag ended, so both <ip .../> and <ip ...></ip> are read.
     */
    private void parseIps(String str) {
        ipList.clear();
        int end_ip = 0;
        int start_ip;
        do {
            // Each pass finds the next "<ip " from end_ip and the '>' that closes it, then passes
            // the text in between to IpHolder.parse. For <ip port="1"/>, that text is port="1"/,
            // and the quote-based readers ignore the trailing slash.
            start_ip = str.indexOf(IP_OPEN_TAG, end_ip);
            IpHolder ip = new IpHolder();
            end_ip = str.indexOf(">", start_ip+IP_OPEN_TAG.length());
            if(start_ip != -1) {
                isActive = true;
                ip.parse(str.substring(start_ip + IP_OPEN_TAG.length(), end_ip));
                ipList.add(ip);
            }
            else {
                // isActive stays true only when an address was found.
                isActive = ipList.size() > 0;
                break;
            }
            // The next search begins after this element's tag.
            end_ip += 1;
        }
        while (end_ip != -1 && end_ip<str.length());
    }

    public final static String OPENWEB_OPEN_TAG = "<openweb";
    public final static String OPENWEB_CLOSE_TAG = "</openweb>";
    public void readOpenweb() {
        int start = serverMessage.indexOf(OPENWEB_OPEN_TAG);
        int end = serverMessage.indexOf(OPENWEB_CLOSE_TAG);
        if(start ==-1) return;
        // readOWIp takes only the first <ip> element of the open-web section, so each parse adds
        // at most one address.
        readOWIp(serverMessage.substring(start+STEALTH_OPEN_TAG.length(), end));
        parseOWPorts(serverMessage.substring(start+OPENWEB_OPEN_TAG.length(), end));
        if(ow_portList.size()>0) {
            openweb = true;
        }
    }

    private void readOWIp(String str) {
        int start_ip = str.indexOf("<ip>");
        if(start_ip==-1) return;
        // The closing "</ip>" is searched from the start of the given text.
        int end_ip = str.indexOf(IP_CLOSE_TAG);
        String ip = str.substring(start_ip+"<ip>".length(), end_ip);
        ow_ipList.add(ip);
    }

    private void parseOWPorts(String str) {
        String st;
        String end;
        int i = 1;
        int start;
        int end_port;
        do{
            // Ports are numbered from 1 (<port1>, <port2>, ...), and the loop stops at the first
            // missing number, so with port1 and port3 present only port1 is read. Locale.ROOT
            // keeps the formatted digits ASCII on any device locale.
            st = String.format(Locale.ROOT,"<port%d>", i);
            end = String.format(Locale.ROOT,"</port%d>", i);
            start = str.indexOf(st);
            if(start==-1) return;
            end_port = str.indexOf(end);
            // A value that is not an integer throws NumberFormatException out of parse.
            int port = Integer.valueOf(str.substring(start+st.length(), end_port));
            // Duplicates are dropped: ports 443, 443 and 80 leave the list as [443, 80].
            if(ow_portList.indexOf(port) ==-1) {
                ow_portList.add(port);
            }
            i++;
        }while (true);
    }
 }
