// Stand-in for the app's server: the "sparse" API under <base>/sparse/api/v1/, its appservice
// calls (domain, ping, version) and the push SDK's own endpoints (api/v1/players,
// api/v1/notifications). Not the real service: written from the app's calls only, with state in
// memory and a catalogue from stubs/server/data/catalog.json. HTTP serving is handed on to the
// JDK's com.sun.net.httpserver; it listens on 127.0.0.1 at a port chosen at start, and answers the
// same API over TLS on a second port (HttpsServer, with the key of the keystore named by
// javax.net.ssl.keyStore: the build makes it in target/, a self-signed certificate for 127.0.0.1 and
// localhost, which the tests and the start command trust through javax.net.ssl.trustStore).
// Purchases: packages are listed and account/buy returns a payment URL, but no call of the app
// makes an account paid; only a test's own call to setPaid(...) does.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class SparseServer {
    static final int TONE_SECONDS = 2, SAMPLE_RATE = 16000;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final ServerState state;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> audio = new HashMap<>();
    private HttpServer http;
    private HttpsServer https;
    private ExecutorService pool;

    /** Loads the catalogue from stubs/server/data/catalog.json (or the stubserver.catalog property). */
    public SparseServer() throws IOException {
        this(Paths.get(System.getProperty("stubserver.catalog", "stubs/server/data/catalog.json")));
    }

    public SparseServer(Path catalog) throws IOException {
        state = new ServerState(catalog);
        // the short audio files: a 2 s sine tone per song and per video, made here
        for (Map<String, JsonObject> items : List.of(state.songs, state.videos))
            items.forEach((id, o) -> audio.put(id, wav(o.get("toneHz").getAsDouble())));
        Routes.register(this);
    }

    public synchronized SparseServer start() throws IOException {
        // An idle connection stays open as long as OkHttp's pool keeps it (5 minutes): the download
        // client doesn't retry on a connection the server closed (the JDK's default is 30 s).
        System.setProperty("sun.net.httpserver.idleInterval", "300");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "sparse-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.setExecutor(pool);
        https.createContext("/", this::serve);
        https.start();
        synchronized (state) { state.baseUrl = baseUrl(); state.tlsUrl = tlsUrl(); }
        return this;
    }

    public int port() { return http.getAddress().getPort(); }

    /** http://127.0.0.1:PORT: what the app's base_url preference (and the push SDK's base) is set to. */
    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    /** https://127.0.0.1:PORT: the same API over TLS, listed among the alternative domains. */
    public String tlsUrl() { return "https://127.0.0.1:" + https.getAddress().getPort(); }

    /**
     * TLS with the key of the keystore named by javax.net.ssl.keyStore, served by Conscrypt: under
     * Robolectric, which puts Conscrypt first among the JVM's providers, the JDK's own TLS fails to
     * start (its named groups ask Conscrypt for curves it lacks).
     */
    private static SSLContext tls() throws IOException {
        try {
            char[] pass = System.getProperty("javax.net.ssl.keyStorePassword", "").toCharArray();
            KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            keys.init(KeyStore.getInstance(new File(System.getProperty("javax.net.ssl.keyStore")), pass), pass);
            SSLContext tls = SSLContext.getInstance("TLS", org.conscrypt.Conscrypt.newProvider());
            tls.init(keys.getKeyManagers(), null, null);
            return tls;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
        https = null;
    }

    // ---- test hooks: plain methods, no HTTP call reaches them ----

    /** Makes an account licensed until the given epoch second (0 takes the licence away). */
    public void setPaid(String email, long untilEpochSecond) {
        synchronized (state) { requireUser(email).licenseExpireAt = untilEpochSecond; }
    }

    /** Makes an account licensed for 30 days from now. */
    public void setPaid(String email) { setPaid(email, System.currentTimeMillis() / 1000 + 30L * 24 * 3600); }

    /** Registers an account directly, as account/register would. */
    public void addAccount(String email, String password) {
        synchronized (state) { state.register(email, password); }
    }

    /** The last email or SMS code sent to an account ("email" or "phone"), as a user would read it. */
    public String verificationCode(String email, String channel) {
        synchronized (state) {
            ServerState.User u = requireUser(email);
            return channel.equals("phone") ? u.phoneCode : u.emailCode;
        }
    }

    /** What the Telegram bot does when a user sends it the pairing hash shown in the app. */
    public boolean pairTelegram(String pairHash, String tgUsername, String firstName, String lastName) {
        synchronized (state) {
            for (ServerState.User u : state.users.values())
                if ("pending".equals(u.telegramStatus) && pairHash.equals(u.pairHash) && u.pairExpireAt > System.currentTimeMillis()) {
                    u.telegramStatus = "paired";
                    u.tgUsername = tgUsername;
                    u.tgFirst = firstName;
                    u.tgLast = lastName;
                    return true;
                }
            return false;
        }
    }

    /** Country the appservice/country call answers (ISO code). */
    public void setCountry(String iso) { synchronized (state) { state.country = iso; } }

    public List<JsonObject> analyticsEvents() { synchronized (state) { return copy(state.analytics); } }

    public List<JsonObject> reports() { synchronized (state) { return copy(state.reports); } }

    public List<JsonObject> invoices() { synchronized (state) { return copy(state.invoices); } }

    /** Emails and SMS the stand-in "sent" (verification codes, password resets). */
    public List<JsonObject> outbox() { synchronized (state) { return copy(state.outbox); } }

    public Map<String, JsonObject> pushPlayers() { synchronized (state) { return new LinkedHashMap<>(state.beaconPlayers); } }

    public List<JsonObject> openedNotifications() { synchronized (state) { return copy(state.notificationsOpened); } }

    /** The ids in one of an account's library lists ("songs", "likes", ...), in the order added. */
    public List<String> library(String email, String kind) {
        synchronized (state) { return new ArrayList<>(requireUser(email).library.get(kind)); }
    }

    private static List<JsonObject> copy(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        list.forEach(o -> out.add(o.deepCopy()));
        return out;
    }

    private ServerState.User requireUser(String email) {
        ServerState.User u = state.user(email);
        if (u == null) throw new IllegalArgumentException("no account " + email);
        return u;
    }

    /** Runs the stand-in alone (for curl; -Djavax.net.ssl.keyStore=... and its password for the TLS side): prints its URLs and serves until killed. */
    public static void main(String[] args) throws Exception {
        SparseServer server = new SparseServer().start();
        System.out.println(server.baseUrl() + " " + server.tlsUrl());
        Thread.currentThread().join();
    }

    // ---- routing ----

    interface Handler { Reply handle(Req req) throws Exception; }

    /** One table row: method, path pattern ({name} matches one segment), whether a Bearer token is needed. */
    record Route(String method, String[] parts, boolean auth, Handler handler) {}

    void route(String method, String pattern, boolean auth, Handler handler) {
        routes.add(new Route(method, pattern.split("/"), auth, handler));
    }

    /** A request as the handlers see it. */
    static final class Req {
        String method, token;
        final Map<String, String> params = new HashMap<>(), query = new HashMap<>(), headers = new HashMap<>();
        byte[] body;
        ServerState.Session session;
        ServerState.User user;
        private JsonObject json;

        String param(String name) { return params.get(name); }

        JsonObject json() {
            if (json == null) {
                JsonElement e = body.length == 0 ? null : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return json;
        }

        String str(String key) { return ServerState.str(json(), key); }

        List<String> ids(String key) {
            List<String> out = new ArrayList<>();
            if (json().has(key) && json().get(key).isJsonArray()) json().getAsJsonArray(key).forEach(e -> out.add(e.getAsString()));
            return out;
        }

        Map<String, String> form() { return parseQuery(new String(body, StandardCharsets.UTF_8)); }

        /** multipart/form-data parts by name: the bytes of each part. */
        Map<String, byte[]> parts() {
            Map<String, byte[]> out = new HashMap<>();
            String ct = headers.getOrDefault("content-type", "");
            int at = ct.indexOf("boundary=");
            if (at < 0) return out;
            byte[] boundary = ("--" + ct.substring(at + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, boundary, 0);
            while (pos >= 0) {
                int start = pos + boundary.length + 2, headEnd = indexOf(body, "\r\n\r\n".getBytes(), start);
                int next = indexOf(body, boundary, start);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (m.find()) out.put(m.group(1), Arrays.copyOfRange(body, headEnd + 4, next - 2));
                pos = next;
            }
            return out;
        }
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (data[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static Map<String, String> parseQuery(String q) {
        Map<String, String> out = new HashMap<>();
        if (q == null || q.isEmpty()) return out;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            out.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    /** A reply: status, content type, bytes, extra headers. */
    record Reply(int status, String contentType, byte[] body, Map<String, String> headers) {
        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8), new HashMap<>());
        }

        static Reply ok(JsonObject body) {
            if (!body.has("error")) body.addProperty("error", 0);
            return json(200, body);
        }

        /** The envelope BaseResponse{error, msg, result}. */
        static Reply result(JsonElement result) { return result(result, null); }

        static Reply result(JsonElement result, String msg) {
            JsonObject o = new JsonObject();
            o.addProperty("error", 0);
            o.addProperty("msg", msg);
            o.add("result", result);
            return json(200, o);
        }

        /** An error as SparseApiError{error, msg} ("message" too, which some callers read). */
        static Reply error(int status, String msg) {
            JsonObject o = new JsonObject();
            o.addProperty("error", status == 401 ? 401 : 1);
            o.addProperty("msg", msg);
            o.addProperty("message", msg);
            return json(status, o);
        }

        static Reply text(String text) {
            return new Reply(200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8), new HashMap<>());
        }

        static Reply bytes(String contentType, byte[] data) { return new Reply(200, contentType, data, new HashMap<>()); }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try (InputStream in = ex.getRequestBody()) {
            Req req = new Req();
            req.method = ex.getRequestMethod();
            req.body = in.readAllBytes();
            ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
            req.query.putAll(parseQuery(ex.getRequestURI().getRawQuery()));
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/sparse/api/v1/")) path = path.substring("/sparse/api/v1/".length());
            else path = "/" + path.replaceAll("^/+", "");
            reply = dispatch(req, path);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, "Server error: " + e);
        }
        reply.headers().forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.getResponseHeaders().set("Content-Type", reply.contentType());
        boolean empty = reply.status() == 204 || reply.body().length == 0;
        ex.sendResponseHeaders(reply.status(), empty ? -1 : reply.body().length);
        if (!empty) try (OutputStream out = ex.getResponseBody()) { out.write(reply.body()); }
        ex.close();
    }

    private Reply dispatch(Req req, String path) throws Exception {
        String[] segs = path.split("/", -1);
        boolean pathKnown = false;
        for (Route r : routes) {
            if (!match(r.parts(), segs, req.params)) continue;
            pathKnown = true;
            if (!r.method().equals(req.method)) continue;
            synchronized (state) {
                String auth = req.headers.getOrDefault("authorization", "");
                req.token = auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
                req.session = state.session(req.token);
                req.user = req.session == null ? null : req.session.user();
                if (r.auth() && req.user == null) return Reply.error(401, "Unauthorized: log in again");
                return r.handler().handle(req);
            }
        }
        return pathKnown ? Reply.error(405, "Method not allowed") : Reply.error(404, "Not found: " + path);
    }

    private static boolean match(String[] parts, String[] segs, Map<String, String> params) {
        if (parts.length != segs.length) return false;
        Map<String, String> found = new HashMap<>();
        for (int i = 0; i < parts.length; i++) {
            String seg = URLDecoder.decode(segs[i], StandardCharsets.UTF_8);
            if (parts[i].startsWith("{")) {
                if (seg.isEmpty()) return false;
                found.put(parts[i].substring(1, parts[i].length() - 1), seg);
            } else if (!parts[i].equalsIgnoreCase(seg)) return false;
        }
        params.clear();
        params.putAll(found);
        return true;
    }

    // ---- the protocol's AES (as the app's app/core/AesKt): AES/CFB/NoPadding, IV = key string
    // [13, 29), key = key string [33, 49), ciphertext as upper-case hex ----

    static String encrypt(String plain, String keySource) throws Exception {
        byte[] out = cipher(Cipher.ENCRYPT_MODE, keySource).doFinal(plain.getBytes(StandardCharsets.UTF_8));
        StringBuilder b = new StringBuilder();
        for (byte x : out) b.append(String.format("%02X", x));
        return b.toString();
    }

    static String decrypt(String hex, String keySource) throws Exception {
        byte[] in = new byte[hex.length() / 2];
        for (int i = 0; i < in.length; i++) in[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return new String(cipher(Cipher.DECRYPT_MODE, keySource).doFinal(in), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String keySource) throws Exception {
        Cipher c = Cipher.getInstance("AES/CFB/NoPadding");
        c.init(mode, new SecretKeySpec(keySource.substring(33, 49).getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(keySource.substring(13, 29).getBytes(StandardCharsets.UTF_8)));
        return c;
    }

    // ---- media made here ----

    /** A test's gate: while it is closed, audio file requests wait (a download stays in progress). */
    public volatile java.util.concurrent.CountDownLatch audioGate = new java.util.concurrent.CountDownLatch(0);

    byte[] audio(String id) {
        try { audioGate.await(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        return audio.get(id);
    }

    /** A mono 16-bit PCM WAV of a sine tone, TONE_SECONDS long. */
    static byte[] wav(double hz) {
        int samples = SAMPLE_RATE * TONE_SECONDS;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            double fade = Math.min(1, Math.min(i, samples - i) / (SAMPLE_RATE * 0.02));
            b.putShort((short) (Math.sin(2 * Math.PI * hz * i / SAMPLE_RATE) * 12000 * fade));
        }
        return b.array();
    }

    /** A plain square image whose colour comes from the id (covers, photos, avatars). */
    static byte[] png(String id, int size) throws IOException {
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((id.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
        for (int y = 0; y < size; y++) for (int x = 0; x < size; x++) img.setRGB(x, y, (x + y) % 16 < 2 ? c.darker().getRGB() : c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /**
     * The strongest tone of a recognition signature as the app builds it (RecognizeSongCoroutine:
     * a 56-byte header, then per band a tag, a size and 5-byte peaks: pass delta, magnitude and
     * corrected frequency bin, little-endian; 0xFF then a 4-byte pass number on long gaps).
     * Returns the frequency in Hz holding most peak magnitude, or -1.
     */
    static double dominantHz(byte[] sig) {
        ByteBuffer b = ByteBuffer.wrap(sig).order(ByteOrder.LITTLE_ENDIAN);
        Map<Long, Long> weight = new HashMap<>();
        int pos = 56;
        while (pos + 8 <= sig.length) {
            int size = b.getInt(pos + 4), i = pos + 8, end = Math.min(sig.length, i + size);
            while (i + 5 <= end) {
                if ((sig[i] & 0xFF) == 0xFF) { i += 5; continue; }
                int mag = b.getShort(i + 1) & 0xFFFF, bin = b.getShort(i + 3) & 0xFFFF;
                weight.merge(Math.round(bin * (SAMPLE_RATE / 2.0 / 1024 / 64) / 5) * 5, (long) mag, Long::sum);
                i += 5;
            }
            pos += 8 + size + (4 - size % 4) % 4;
        }
        return weight.entrySet().stream().max(Map.Entry.comparingByValue()).map(e -> (double) e.getKey()).orElse(-1.0);
    }

    /** The song ids of a playlist, in its order (empty when there is no such playlist). */
    public List<String> playlistSongs(String playlistId) {
        synchronized (state) {
            ServerState.Playlist p = state.playlists.get(playlistId);
            return p == null ? new ArrayList<>() : new ArrayList<>(p.songIds);
        }
    }
}
