/*
 * Feeds BigHolder and ServerHolder fixed reply texts and checks the fields they fill and the row
 * maps built from them. A login reply is key=value lines split by CRLF, with the profile and the
 * server list as XML inside the values. parse fills the profile fields and serverlist, and
 * getAsMap then turns serverlist into rows for one protocol. Plans take the same path through
 * parsePlans, planlist and getPlansMap.
 */
package com.rennono.astrillvpn.holders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BigHolderTest {

    /**
     * Two servers: New York offers OpenWeb and StealthVPN with two stealth addresses, while Tokyo
     * offers only StealthVPN with one.
     */
    static final String REPLY = "result=Approved\r\nsessionid=s1\r\n"
            + "profile=<profile><config_tcp>\nproto tcp\n</config_tcp><config_udp>\nproto udp\n</config_udp>"
            + "<ca>\nCA\n</ca><commonname>cn1</commonname></profile>\r\n"
            + "servers=<servers><server><id>1</id><sid>101</sid><name>New York</name><country>US</country>"
            + "<allowtorrents>1</allowtorrents><dedicated>0</dedicated><openweb><ip>192.0.2.10</ip><port1>443</port1>"
            + "<port2>80</port2><port3>443</port3></openweb><stealth>\n<forceshared>1</forceshared><ips>"
            + "<ip ip=\"192.0.2.11\" port=\"1194\" mode=\"udp\" proto=\"1\" index=\"0\"></ip>"
            + "<ip ip=\"192.0.2.11\" port=\"443\" mode=\"tcp\" proto=\"2\" index=\"1\"></ip></ips></stealth></server>"
            + "<server><id>2</id><sid>102</sid><name>Tokyo</name><country>JP</country><allowtorrents>0</allowtorrents>"
            + "<dedicated>1</dedicated><stealth>\n<ips><ip ip=\"192.0.2.31\" port=\"443\" mode=\"tcp\" proto=\"2\" index=\"0\"></ip>"
            + "</ips></stealth></server>\n</servers>\r\n";

    @Test
    public void loginReplyFillsServersAndProfile() {
        BigHolder holder = new BigHolder();
        holder.parse(RuntimeEnvironment.getApplication(), REPLY);

        assertEquals("cn1", holder.getCommonName());
        // The text between the tags is kept as is, including its newlines.
        assertEquals("\nproto tcp\n", holder.tcpConfig);
        assertEquals(2, holder.serverlist.size());
        ServerHolder ny = holder.serverlist.get(0);
        assertTrue(ny.openweb && ny.stealth);
        assertEquals("101", ny.sid);
        assertEquals("1", ny.forseshared);
        assertEquals(Arrays.asList("192.0.2.10"), ny.ow_ipList);
        // port3 repeats 443, yet the list holds it only once.
        assertEquals(Arrays.asList(443, 80), ny.ow_portList);
        assertEquals("udp", ny.ipList.get(0).mode);
        assertEquals("2", ny.ipList.get(1).protoNum);
        assertFalse(holder.serverlist.get(1).openweb);
        // A new String makes the lookup compare contents rather than the reference of a literal.
        assertEquals("Tokyo", holder.getServerBySid(new String("102")).name);

        List<HashMap<String, Object>> openweb = holder.getAsMap(RuntimeEnvironment.getApplication(), BigHolder.OPENWEB);
        assertEquals(1, openweb.size());
        // There is one OpenWeb row, for New York, and its torrent field is empty while the
        // StealthVPN row for the same server has text.
        assertEquals("", openweb.get(0).get(BigHolder.ALLOW_TORRENT));
        List<HashMap<String, Object>> stealth = holder.getAsMap(RuntimeEnvironment.getApplication(), BigHolder.STEALTH);
        assertEquals(2, stealth.size());
        // There is one StealthVPN row per server, not per address, and the second row's IDX is 1.
        assertEquals(1, stealth.get(1).get(BigHolder.IDX));
        assertFalse(((String) stealth.get(0).get(BigHolder.ALLOW_TORRENT)).isEmpty());
    }

    @Test
    public void serviceInTheSampleFormIsRead() {
        ServerHolder service = new ServerHolder();
        // The attribute form: id is an attribute of service, and of the two ip tags one is
        // self-closed and one is closed.
        service.parse("<service id=\"65\">\n<sid>174</sid>\n<name>NewYork, US(T2)</name>\n<country>United States</country>\n"
                + "<allowtorrents>0</allowtorrents>\n<dedicated>0</dedicated>\n<stealth><forceshared>1</forceshared>\n<ips>\n"
                + "<ip proto=\"udp\" index=\"0\" port=\"17656\" mode=\"forceshared\" ip=\"203.0.113.2\"/>\n"
                + "<ip proto=\"tcp\" index=\"1\" port=\"443\" mode=\"forceshared\" ip=\"203.0.113.3\"></ip>\n</ips>\n</stealth>\n"
                + "<openweb><ip>203.0.113.9</ip><port1>443</port1></openweb>\n</service>");

        assertEquals("65", service.id);
        assertEquals("1", service.forseshared);
        assertTrue(service.stealth && service.isActive);
        assertEquals("17656", service.ipList.get(0).port);
        assertEquals("203.0.113.3", service.ipList.get(1).ip);
        assertEquals(Arrays.asList("203.0.113.9"), service.ow_ipList);
    }

    @Test
    public void plansListHidesNegativeIdsAndFormatsPrices() {
        BigHolder holder = new BigHolder();
        holder.parsePlans("result=Approved\r\nplans=<plans><plan><id>1</id><title>Trial</title><price>0</price>"
                + "<verify>0</verify><planid>-1</planid></plan><plan><id>3</id><title>Premium</title><price>9.5</price>"
                + "<price_per_month>3</price_per_month><verify>0</verify><planid>12</planid></plan>\n</plans>");

        // planlist keeps both plans; the plan with planid -1 is left out only of the shown rows.
        assertEquals(2, holder.planlist.size());
        List<HashMap<String, Object>> shown = holder.getPlansMap(RuntimeEnvironment.getApplication());
        assertEquals(1, shown.size());
        // IDX is Premium's position in planlist, 1, not its place among the shown rows, which
        // would be 0.
        assertEquals(1, shown.get(0).get(BigHolder.IDX));
        // Expected with String.format, so 9.5 becomes "$ 9.50" and the monthly 3 becomes "$
        // 3.00/mo" in an English locale.
        assertEquals(String.format("$ %.02f", 9.5f), shown.get(0).get(BigHolder.PLAN_PRICE));
        assertEquals(String.format("$ %.02f/mo", 3f), shown.get(0).get(BigHolder.PLAN_PRICE_MON));
    }
}
