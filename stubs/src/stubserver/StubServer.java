/*
 * Stand-in, on this machine, for the app's three servers that can't be had here, doing the real work:
 * - the app API (POST /api/<name>, form in, JSON out): ad settings per package from <dataDir>/ad_config.json;
 *   users registered, checked, changed, made VIP and deleted, kept in memory while it runs;
 * - the signature service (POST /make.php): renders the posted text to a PNG (java.awt), served at /sign/<n>.png;
 * - the OSS bucket of course videos (path style GET /<bucket>/?prefix=..): ListObjects XML and object bytes
 *   from <dataDir>/oss/<bucket>/.
 * Run: java -cp <classes>:<gson.jar> stubserver.StubServer [port=18080] [dataDir=stubs/data]
 */
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.*;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

public class StubServer {
    private static final long DAY = 86400000L;
    private static final String XML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /** A registered user; end = VIP end in ms (Long.MAX_VALUE: never ends; 0: never VIP). */
    private static class User {
        String username, password, nickName, loginType, vipType = "";
        long end;
    }

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final File dataDir;
    private final Map<String, User> users = new HashMap<>();
    private final Map<Integer, byte[]> signs = new ConcurrentHashMap<>();
    private final AtomicInteger signCount = new AtomicInteger();

    private StubServer(int port, File dataDir) throws IOException {
        System.setProperty("java.awt.headless", "true");
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    public static StubServer start(int port, File dataDir) {
        try {
            return new StubServer(port, dataDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** For tests: when a user's VIP ends (ms), e.g. in the past to make it expire. */
    public synchronized void setVipEnd(String username, long endMillis) {
        User u = users.get(username);
        if (u != null) u.end = endMillis;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        System.out.println("StubServer on port " + start(port, new File(args.length > 1 ? args[1] : "stubs/data")).port());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String[] u = ex.getRequestURI().toString().split("\\?", 2);
            String path = URLDecoder.decode(u[0].replaceAll("/+", "/").replace("+", "%2B"), "UTF-8");
            Map<String, String> p = form(u.length > 1 ? u[1] : null);
            Scanner body = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
            if (body.hasNext()) p.putAll(form(body.next()));
            if (path.startsWith("/api/")) {
                send(ex, 200, "application/json;charset=utf-8", GSON.toJson(api(path.substring(5), p)));
            } else if (path.equals("/make.php")) {
                int n = signCount.incrementAndGet();
                signs.put(n, render(p.getOrDefault("id", ""), p.getOrDefault("id1", ""),
                        color(p.get("id6"), Color.BLACK), color(p.get("id2"), Color.WHITE)));
                send(ex, 200, "text/html;charset=utf-8", "<img src=\"http://127.0.0.1:" + port() + "/sign/" + n + ".png\">");
            } else if (path.matches("/sign/\\d+\\.png")) {
                byte[] png = signs.get(Integer.valueOf(path.substring(6, path.length() - 4)));
                send(ex, png == null ? 404 : 200, "image/png", png == null ? "" : png);
            } else {
                oss(ex, path, p);
            }
        } catch (Exception e) {
            // A failure on an OSS path gets a plain-text body with status 500, whereas OSS answers
            // failures with an XML Error document.
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private synchronized Object api(String name, Map<String, String> p) throws IOException {
        String name1 = p.getOrDefault("username", "");
        User u = users.get(name1);
        switch (name) {
            case "queryAdIdByPackage":
                File f = new File(dataDir, "ad_config.json");
                JsonElement e = !f.isFile() ? null : JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), UTF8))
                        .getAsJsonObject().get(p.getOrDefault("packageName", ""));
                Map<String, Object> m = res(e == null ? 404 : 200, e == null ? "未找到该应用的广告配置" : "成功");
                m.put("status", e == null ? 0 : 1);
                if (e != null) for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) m.put(en.getKey(), en.getValue());
                return m;
            case "doRegisterOnNew":
                if (name1.isEmpty() || p.getOrDefault("pwd", "").isEmpty()) return res(4, "账号或密码为空");
                if (u != null) return res(1, "账号已存在");
                u = new User();
                u.username = u.nickName = name1;
                u.password = p.get("pwd");
                u.loginType = p.getOrDefault("loginType", "1");
                users.put(name1, u);
                return ok("注册成功", u);
            case "doLogin":
            case "doChangePwd":
                if (u == null || !u.password.equals(p.get("pwd"))) return res(2, "账号或密码错误");
                if (name.equals("doLogin")) return ok("登录成功", u);
                u.password = p.getOrDefault("newPwd", u.password);
                return ok("修改成功", u);
            case "queryVipByUsername":
                return u == null ? res(3, "用户不存在") : ok("查询成功", u);
            case "doOpenVip":
                if (u == null) return res(3, "用户不存在");
                String t = p.getOrDefault("vipType", "");
                int i = Arrays.asList("0", "1", "2", "3").indexOf(t);
                if (i < 0) return res(4, "会员类型错误");
                long now = System.currentTimeMillis();
                long base = u.end > now && u.end != Long.MAX_VALUE ? u.end : now;
                u.end = i == 0 ? Long.MAX_VALUE : base + new int[]{0, 30, 90, 365}[i] * DAY;
                u.vipType = t;
                return ok("开通成功", u);
            case "delAccount":
                if (u == null || !u.password.equals(p.get("password"))) return res(2, "账号或密码错误");
                users.remove(name1);
                return res(200, "注销成功");
            default:
                return res(404, "未知接口");
        }
    }

    private static Map<String, Object> res(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    private static Map<String, Object> ok(String msg, User u) {
        long left = u.end - System.currentTimeMillis();
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("username", u.username);
        o.put("password", u.password);
        o.put("nickName", u.nickName);
        o.put("loginType", u.loginType);
        o.put("isVip", left > 0 ? 1 : 0);
        o.put("vipType", u.vipType);
        o.put("vipDay", left > 0 && u.end != Long.MAX_VALUE ? String.valueOf((left + DAY - 1) / DAY) : "");
        Map<String, Object> m = res(200, msg);
        m.put("obj", o);
        return m;
    }

    private static byte[] render(String text, String type, Color pen, Color bg) throws IOException {
        // by id1: 5 明星手写体 (and others), 905 一笔商务签, 904 连笔商务签, 901 一笔艺术签
        int k = Arrays.asList("905", "904", "901").indexOf(type) + 1;
        float size = new float[]{56, 64, 60, 72}[k];
        double shear = new double[]{-0.1, -0.2, -0.45, -0.3}[k];
        int style = new int[]{Font.PLAIN, Font.BOLD, Font.ITALIC, Font.BOLD | Font.ITALIC}[k];
        Font font = new Font(Font.SERIF, Font.PLAIN, 12);
        for (Font c : GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts()) {   // first one with the glyphs
            if (font.canDisplayUpTo(text) >= 0 && c.canDisplayUpTo(text) < 0) font = c;
        }
        font = font.deriveFont(style, size).deriveFont(AffineTransform.getShearInstance(shear, 0));
        FontMetrics fm = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics().getFontMetrics(font);
        int w = fm.stringWidth(text) + 80 + (int) (-shear * size), h = fm.getHeight() + 60, base = 30 + fm.getAscent();
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(bg);
        g.fillRect(0, 0, w, h);
        g.setColor(pen);
        g.setFont(font);
        g.drawString(text, 40, base);
        if (k % 2 == 1) {   // the flourish under the name
            g.setStroke(new BasicStroke(k + 1));
            g.drawArc(30, base - 10, w - 60, 30, 180, 180);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static Color color(String s, Color def) {
        try {
            return new Color((int) Long.parseLong(s.replace("#", "").trim(), 16) & 0xFFFFFF);
        } catch (Exception e) {
            return def;
        }
    }

    private void oss(HttpExchange ex, String path, Map<String, String> q) throws Exception {
        String[] parts = path.substring(1).split("/", 2);
        File root = new File(dataDir, "oss/" + parts[0]);
        String key = parts.length > 1 ? parts[1] : "";
        if (parts[0].isEmpty() || !root.isDirectory()) {
            ossError(ex, "NoSuchBucket");
        } else if (!key.isEmpty()) {
            File f = new File(root, key);
            // The whole object is always sent with status 200 and any Range header is ignored,
            // whereas OSS answers a byte range with 206 and only the requested bytes.
            if (!f.isFile() || !f.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) ossError(ex, "NoSuchKey");
            else send(ex, 200, key.endsWith(".mp4") ? "video/mp4" : "application/octet-stream", Files.readAllBytes(f.toPath()));
        } else {
            send(ex, 200, "application/xml", list(parts[0], root, q));
        }
    }

    private static String list(String bucket, File root, Map<String, String> q) throws Exception {
        // Only prefix, marker, delimiter and max-keys are read. Encoding-type is ignored, so keys
        // always come back raw where OSS would URL-encode them on request.
        String prefix = q.getOrDefault("prefix", ""), marker = q.getOrDefault("marker", ""), delim = q.getOrDefault("delimiter", "");
        // OSS caps max-keys at 1000, but here any number is accepted. A non-number makes parseInt
        // throw, which handle turns into a 500 reply.
        int max = Integer.parseInt(q.getOrDefault("max-keys", "100"));
        TreeMap<String, Path> keys = new TreeMap<>();
        Path r = root.toPath();
        try (Stream<Path> s = Files.walk(r)) {
            s.filter(Files::isRegularFile).forEach(f -> keys.put(r.relativize(f).toString().replace(File.separatorChar, '/'), f));
        }
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        StringBuilder c = new StringBuilder();
        Set<String> common = new TreeSet<>();
        boolean truncated = false;
        int n = 0;
        for (Map.Entry<String, Path> e : keys.entrySet()) {
            String k = e.getKey();
            if (!k.startsWith(prefix) || k.compareTo(marker) <= 0) continue;
            int d = delim.isEmpty() ? -1 : k.indexOf(delim, prefix.length());
            String cp = d < 0 ? null : k.substring(0, d + delim.length());
            if (cp != null && common.contains(cp)) continue;
            if (n++ == max) { truncated = true; break; }
            if (cp != null) { common.add(cp); continue; }
            byte[] b = Files.readAllBytes(e.getValue());
            String md5 = String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(b)));
            // ETag is always the MD5 of the whole file, Type is always Normal and StorageClass
            // always Standard, and Owner is fixed to 1. OSS reports the real owner, type and
            // storage class, and its ETag for a multipart upload is not the file's MD5.
            c.append("<Contents><Key>").append(esc(k)).append("</Key><LastModified>")
                    .append(iso.format(new Date(e.getValue().toFile().lastModified()))).append("</LastModified><ETag>\"")
                    .append(md5).append("\"</ETag><Type>Normal</Type><Size>").append(b.length)
                    .append("</Size><StorageClass>Standard</StorageClass><Owner><ID>1</ID><DisplayName>1</DisplayName></Owner></Contents>");
        }
        for (String cp : common) c.append("<CommonPrefixes><Prefix>").append(esc(cp)).append("</Prefix></CommonPrefixes>");
        // No NextMarker element is written even when IsTruncated is true, unlike OSS, which
        // returns one for a truncated listing.
        return XML + "<ListBucketResult><Name>" + esc(bucket) + "</Name><Prefix>" + esc(prefix)
                + "</Prefix><Marker>" + esc(marker) + "</Marker><MaxKeys>" + max + "</MaxKeys><Delimiter>" + esc(delim)
                + "</Delimiter><IsTruncated>" + truncated + "</IsTruncated>" + c + "</ListBucketResult>";
    }

    private static void ossError(HttpExchange ex, String code) throws IOException {
        // Message simply repeats the code, and the RequestId and HostId elements that OSS puts in
        // its Error body are left out.
        send(ex, 404, "application/xml", XML + "<Error><Code>" + code + "</Code><Message>" + code + "</Message></Error>");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Map<String, String> form(String s) throws UnsupportedEncodingException {
        Map<String, String> m = new HashMap<>();
        if (s != null) for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static void send(HttpExchange ex, int code, String type, Object o) throws IOException {
        byte[] body = o instanceof byte[] ? (byte[]) o : o.toString().getBytes(UTF8);
        ex.getResponseHeaders().set("Content-Type", type);
        // Every response carries the same fixed request ID, stub, while OSS gives each request its
        // own ID.
        ex.getResponseHeaders().set("x-oss-request-id", "stub");
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }
}
