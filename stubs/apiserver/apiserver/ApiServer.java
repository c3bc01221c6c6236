// Stand-in for the account API server (https://api.vpnservice.example/android.php), which cannot be
// had here. It speaks the app's API on this machine: POST "mobileapi=2&q=<base64 frame>" (the direct
// path) or plain "name=value" lines (the OpenWeb engine's path), and answers with "key=value" rows.
// It keeps accounts, sessions, plans and a server list from its data file (data.txt).
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves the app's account API on the loopback address. The constructor reads pipe-separated data
 * lines into accounts, server XML, plans, countries and settings, and rejects any unknown line
 * kind. Each request body is decoded either from a base64 frame in the q parameter or from plain
 * name=value lines, then recorded in requests. The parameters are answered under the object's
 * lock, dispatching on the function parameter. Login, password reset and sign-up count failed
 * attempts per account name and demand a captcha after three. Replies are returned as key=value
 * rows, framed and URL-encoded only when the request came framed.
 */
public class ApiServer {

    static class Account {
        String email;
        String password;
        String userid;
        long expiry;
        String type;
        boolean confirmed = true;
        String hid;
        String phone;
        String code;
        boolean verified;
        Map<String, String> rows = new LinkedHashMap<String, String>();
    }

    static class Plan {
        String id, title, price, pricePerMonth, verify, planid;
    }

    static final int CAPTCHA_AFTER_FAILURES = 3;

    final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
    final Map<String, String> sessions = Collections.synchronizedMap(new HashMap<String, String>());
    final Map<String, Integer> failures = new HashMap<String, Integer>();
    final Map<String, String> confirmations = new HashMap<String, String>();
    final Map<String, String> settings = new HashMap<String, String>();
    final List<String> servers = new ArrayList<String>();
    final List<Plan> plans = new ArrayList<Plan>();
    final List<String[]> countries = new ArrayList<String[]>();
    /** Every request it took, as its parameters, oldest first. */
    public final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    /** What it tells its operator: confirmation links, SMS codes, password reset mails. */
    public final List<String> log = Collections.synchronizedList(new ArrayList<String>());

    private final SecureRandom random = new SecureRandom();
    private final String secret = Long.toHexString(random.nextLong());
    private int nextUserId = 1000;
    private HttpServer http;

    public ApiServer(String data) {
        long now = System.currentTimeMillis() / 1000;
        for (String line : data.split("\n")) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#"))
                continue;
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "account": {
                    Account a = new Account();
                    a.email = f[1];
                    a.password = f[2];
                    a.expiry = now + Long.parseLong(f[3]) * 86400;
                    a.type = f[4];
                    a.userid = String.valueOf(nextUserId++);
                    for (String row : f[5].split(",")) {
                        String[] kv = row.split("=", 2);
                        if (kv.length == 2)
                            a.rows.put(kv[0], kv[1]);
                    }
                    accounts.put(a.email, a);
                    break;
                }
                case "server":
                    servers.add(serverXml(f));
                    break;
                case "plan": {
                    Plan p = new Plan();
                    p.id = f[1];
                    p.title = f[2];
                    p.price = f[3];
                    p.pricePerMonth = f[4];
                    p.verify = f[5];
                    p.planid = f[6];
                    plans.add(p);
                    break;
                }
                case "country":
                    countries.add(new String[]{f[1], f[2], f[3]});
                    break;
                case "setting":
                    settings.put(f[1], f[2]);
                    break;
                default:
                    throw new IllegalArgumentException("bad data line: " + line);
            }
        }
    }

    /** One server in the form the app's parser reads: OpenWeb section first, explicit </ip>. */
    static String serverXml(String[] f) {
        StringBuilder sb = new StringBuilder("<server>");
        sb.append("<id>").append(f[1]).append("</id><sid>").append(f[2]).append("</sid><name>").append(f[3])
                .append("</name><country>").append(f[4]).append("</country><allowtorrents>").append(f[5])
                .append("</allowtorrents><dedicated>").append(f[6]).append("</dedicated>");
        if (!f[7].equals("-")) {
            sb.append("<openweb><ip>").append(f[7]).append("</ip>");
            String[] ports = f[8].split(",");
            for (int i = 0; i < ports.length; i++)
                sb.append("<port").append(i + 1).append(">").append(ports[i]).append("</port").append(i + 1).append(">");
            sb.append("</openweb>");
        }
        if (!f[9].equals("-")) {
            sb.append("<stealth>\n<forceshared>0</forceshared><ips>");
            String[] ips = f[9].split(",");
            for (int i = 0; i < ips.length; i++) {
                String[] ip = ips[i].split(":");
                sb.append("<ip ip=\"").append(ip[0]).append("\" port=\"").append(ip[1]).append("\" mode=\"")
                        .append(ip[2]).append("\" proto=\"").append(ip[3]).append("\" index=\"").append(i)
                        .append("\"></ip>");
            }
            sb.append("</ips></stealth>");
        }
        return sb.append("</server>").toString();
    }

    public static ApiServer fromFile(String path) throws IOException {
        return new ApiServer(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public String getUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/android.php";
    }

    public boolean hasSession(String sessionId) {
        return sessions.containsKey(sessionId);
    }

    void handle(HttpExchange exchange) throws IOException {
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        boolean framed = body.startsWith("mobileapi=");
        Map<String, String> params = framed ? decodeFramed(body) : decodeLines(body);
        requests.add(params);
        Map<String, String> reply;
        synchronized (this) {
            reply = answer(params, exchange.getRemoteAddress().getAddress().getHostAddress());
        }
        StringBuilder rows = new StringBuilder();
        for (Map.Entry<String, String> e : reply.entrySet())
            rows.append(e.getKey()).append('=').append(e.getValue()).append("\r\n");
        byte[] out = framed ? frame(URLEncoder.encode(rows.toString(), "UTF-8")) : rows.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0)
            out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** "mobileapi=2&q=<base64>": q holds a frame of name=urlencoded(value) lines. */
    static Map<String, String> decodeFramed(String body) throws IOException {
        String q = null;
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], "UTF-8").equals("q"))
                q = URLDecoder.decode(kv[1], "UTF-8");
        }
        Map<String, String> params = new LinkedHashMap<String, String>();
        if (q == null)
            return params;
        ByteBuffer buf = ByteBuffer.wrap(Base64.getDecoder().decode(q)).order(ByteOrder.LITTLE_ENDIAN);
        int length = buf.getInt() - 3;
        byte flags = buf.get();
        long x = buf.getShort() & 0xffffL;
        byte[] payload = new byte[length];
        buf.get(payload);
        if ((flags & 2) == 2) {
            for (int i = 0; i < payload.length; i++) {
                x = (x * 17 + 2415235) & 0xffffffL;
                payload[i] ^= (byte) (x >> 10);
            }
        }
        for (String line : new String(payload, StandardCharsets.UTF_8).split("\n")) {
            String[] kv = line.split("=", 2);
            if (kv.length == 2)
                params.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        return params;
    }

    static Map<String, String> decodeLines(String body) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        for (String line : body.split("\n")) {
            String[] kv = line.split("=", 2);
            if (kv.length == 2)
                params.put(kv[0], kv[1]);
        }
        return params;
    }

    /** A reply frame: length + 3, flags 0 (plain), seed 0, then the text. */
    static byte[] frame(String text) {
        byte[] payload = text.getBytes(StandardCharsets.UTF_8);
        ByteBuffer buf = ByteBuffer.allocate(7 + payload.length).order(ByteOrder.LITTLE_ENDIAN);
        buf.putInt(payload.length + 3);
        buf.put((byte) 0);
        buf.putShort((short) 0);
        buf.put(payload);
        return buf.array();
    }

    Map<String, String> answer(Map<String, String> p, String clientIp) {
        String function = String.valueOf(p.get("function"));
        String user = p.get("username") == null ? null : p.get("username").split("/")[0];
        Account account = user == null ? null : accounts.get(user);
        boolean authorized = account != null && account.password.equals(p.get("password"));
        switch (function) {
            case "aoslogin":
                return login(p, user, account, authorized, clientIp);
            case "aoslogout":
                sessions.remove(p.get("old_sessionid"));
                return ok();
            case "aosforgotpassword": {
                Map<String, String> captcha = captchaCheck(p, user);
                if (captcha != null)
                    return captcha;
                if (account == null)
                    return failed(user, 110, "No account with this e-mail.");
                log.add("password reset mail to " + user);
                return ok();
            }
            case "aoscreateuser": {
                Map<String, String> captcha = captchaCheck(p, user);
                if (captcha != null)
                    return captcha;
                if (user == null || !user.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                    return failed(user, 155, "This is not a valid e-mail.");
                if (account != null)
                    return error(156, "This e-mail is already in use.");
                Account a = new Account();
                a.email = user;
                a.password = p.get("password");
                a.type = "noplan";
                a.confirmed = false;
                a.userid = String.valueOf(nextUserId++);
                accounts.put(user, a);
                String id = Long.toHexString(random.nextLong());
                confirmations.put(id, user);
                log.add("confirmation link for " + user + ": https://site.example/registration/" + id);
                return ok();
            }
            case "aosverifyemail": {
                Account a = accounts.get(confirmations.remove(String.valueOf(p.get("hash"))));
                if (a == null)
                    return error(778, "This confirmation link is not valid.");
                a.confirmed = true;
                Map<String, String> r = ok();
                r.put("username", a.email);
                r.put("password", a.password);
                return r;
            }
            case "aosverifypurchase":
                if (!authorized)
                    return error(110, "Wrong e-mail or password.");
                return error(826, "No purchase was found for this account.");
            case "aossurvey":
                // The app sends the survey text URL-encoded once more than the other values.
                log.add("survey from " + user + ": " + p.get("rate") + " " + urlDecode(p.get("message")));
                return ok();
            case "aosdnsprobesubmit":
            case "aosdebuginfo":
                return ok();
        }
        if (!authorized)
            return error(110, "Wrong e-mail or password.");
        switch (function) {
            case "aosgetplans":
                return plans();
            case "aossettrial": {
                Plan plan = plan(p.get("planid"));
                if (plan == null || !plan.planid.equals("-1") || !plan.verify.equals("0"))
                    return error(826, "This plan cannot be chosen here.");
                if (!account.type.equals("noplan"))
                    return error(826, "The trial was already used.");
                account.type = "trial";
                account.expiry = System.currentTimeMillis() / 1000 + 7 * 86400;
                Map<String, String> r = ok();
                r.put("message", "ok");
                return r;
            }
            case "aossendverificationcode": {
                account.phone = p.get("phone");
                account.code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
                log.add("SMS to " + account.phone + ": code " + account.code);
                return ok();
            }
            case "aosverifycode": {
                if (account.verified)
                    return error(173, "This account is already verified.");
                if (account.code == null || !account.code.equals(p.get("code")))
                    return error(101, "The code is not right.");
                Plan plan = plan(p.get("planid"));
                account.verified = true;
                if (plan != null && Integer.parseInt(plan.planid) <= 0) {
                    account.type = "free";
                    account.expiry = System.currentTimeMillis() / 1000 + 30 * 86400;
                }
                return ok();
            }
            case "aosinvitefriend": {
                String friend = String.valueOf(p.get("friendemail"));
                if (!friend.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                    return error(827, "Cannot invite " + friend + ".");
                log.add("invitation from " + user + " to " + friend);
                Map<String, String> r = ok();
                r.put("message", "An invitation was sent to " + friend + ".");
                return r;
            }
            case "aospasswordchg":
                account.password = p.get("new_password");
                account.rows.remove("must_change_password");
                return ok();
            case "aossetopenvpnport":
                account.rows.put("dedicated_port", p.get("ip") + ":" + p.get("port") + ":" + p.get("mode"));
                return ok();
        }
        return error(159, "Unknown function " + function + ".");
    }

    Map<String, String> login(Map<String, String> p, String user, Account account, boolean authorized, String clientIp) {
        String minVersion = settings.get("min_version");
        if (minVersion != null && compareVersions(String.valueOf(p.get("appver")), minVersion) < 0) {
            Map<String, String> r = error(118, "This version of the app is no longer supported.");
            r.put("force_app_update", "1");
            return r;
        }
        Map<String, String> captcha = captchaCheck(p, user);
        if (captcha != null)
            return captcha;
        if (!authorized)
            return failed(user, 110, "Wrong e-mail or password.");
        failures.remove(user);
        if (!account.confirmed)
            return error(110, "Confirm your e-mail first: follow the link we sent.");
        if ("1".equals(account.rows.get("must_change_password")))
            return error(904, "Change your password before you go on.");
        if (account.type.equals("noplan"))
            return error(826, "Choose a plan for your account.");
        long now = System.currentTimeMillis() / 1000;
        if (account.expiry < now)
            return error(account.type.equals("trial") ? 836 : 823, "Your account expired on "
                    + new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date(account.expiry * 1000)) + ".");
        if (account.type.equals("trial")) {
            if (account.hid == null)
                account.hid = p.get("hid");
            else if (!account.hid.equals(p.get("hid")))
                return error(151, "The trial is already in use on another device.");
        }
        String session = Long.toHexString(random.nextLong());
        sessions.put(session, user);
        Map<String, String> r = ok();
        r.put("sessionid", session);
        r.put("userid", account.userid);
        r.put("expiry", String.valueOf(account.expiry));
        r.put("accounttype", account.type);
        r.put("compat", "1");
        r.put("user_ip", clientIp);
        if (account.type.equals("free"))
            r.put("is_android_free", "1");
        r.put("profile", "<profile><config_tcp>\nclient\ndev tun\nproto tcp\nnobind\nauth-user-pass\n</config_tcp>"
                + "<config_udp>\nclient\ndev tun\nproto udp\nnobind\nauth-user-pass\n</config_udp>"
                + "<ca>\n# the stand-in server signs nothing\n</ca><commonname>" + account.email + "</commonname></profile>");
        StringBuilder list = new StringBuilder("<servers>");
        for (String server : servers)
            list.append(server);
        r.put("servers", list.append("</servers>").toString());
        r.putAll(account.rows);
        return r;
    }

    /**
     * After repeated failures for one account name the server wants a captcha: 880 asks for one,
     * 881 says the answer was wrong and asks again. Null when the request may go on.
     */
    Map<String, String> captchaCheck(Map<String, String> p, String user) {
        Integer count = failures.get(user);
        if (count == null || count < CAPTCHA_AFTER_FAILURES)
            return null;
        String answer = p.get("_captcha");
        String timestamp = p.get("_captcha_timestamp");
        if (answer == null)
            return captcha(880, null);
        boolean fresh = timestamp != null && timestamp.matches("\\d+")
                && System.currentTimeMillis() / 1000 - Long.parseLong(timestamp) < 600;
        if (!fresh || !hash(answer.trim() + timestamp).equals(p.get("_captcha_hash")))
            return captcha(881, "The answer was not right.");
        failures.remove(user);
        return null;
    }

    Map<String, String> captcha(int code, String error) {
        int a = 1 + random.nextInt(9), b = 1 + random.nextInt(9);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, String> r = error(code, error == null ? "Answer the question to go on." : error);
        r.put("_captcha", a + " + " + b + " = ?");
        r.put("_captcha_timestamp", timestamp);
        r.put("_captcha_hash", hash((a + b) + timestamp));
        return r;
    }

    String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((secret + text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte d : digest)
                sb.append(String.format("%02x", d));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    Map<String, String> plans() {
        StringBuilder sb = new StringBuilder("<plans>");
        for (Plan plan : plans) {
            sb.append("<plan><id>").append(plan.id).append("</id><title>").append(plan.title).append("</title><price>")
                    .append(plan.price).append("</price>");
            if (!plan.pricePerMonth.isEmpty())
                sb.append("<price_per_month>").append(plan.pricePerMonth).append("</price_per_month>");
            sb.append("<verify>").append(plan.verify).append("</verify><planid>").append(plan.planid).append("</planid></plan>");
        }
        StringBuilder prefixes = new StringBuilder("[");
        for (String[] c : countries) {
            if (prefixes.length() > 1)
                prefixes.append(',');
            prefixes.append("{\"iso\":\"").append(c[0]).append("\",\"printable_name\":\"").append(c[1])
                    .append("\",\"phone_prefix\":\"").append(c[2]).append("\"}");
        }
        Map<String, String> r = ok();
        r.put("plans", sb.append("</plans>").toString());
        r.put("prefixes", prefixes.append("]").toString());
        r.put("current_country", countries.isEmpty() ? "" : countries.get(0)[0]);
        return r;
    }

    Plan plan(String planid) {
        for (Plan plan : plans)
            if (plan.planid.equals(planid))
                return plan;
        return null;
    }

    static String urlDecode(String text) {
        try {
            return URLDecoder.decode(String.valueOf(text), "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0)
                return d;
        }
        return 0;
    }

    static Map<String, String> ok() {
        Map<String, String> r = new LinkedHashMap<String, String>();
        r.put("result", "Approved");
        return r;
    }

    static Map<String, String> error(int code, String text) {
        Map<String, String> r = new LinkedHashMap<String, String>();
        r.put("result", "Incorrect");
        r.put("errorcode", String.valueOf(code));
        r.put("error", text);
        return r;
    }

    Map<String, String> failed(String user, int code, String text) {
        if (user != null)
            failures.put(user, failures.getOrDefault(user, 0) + 1);
        return error(code, text);
    }

    /** Runs the server on this machine: java apiserver.ApiServer [port] [data file]. */
    public static void main(String[] args) throws Exception {
        ApiServer server = fromFile(args.length > 1 ? args[1] : "stubs/apiserver/data.txt");
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server at " + server.getUrl());
    }
}
