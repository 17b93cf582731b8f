// Stand-in for the app's server: the endpoint table of SparseServer and its handlers, one per
// call the app makes (Retrofit interfaces in com/valnodex/data/remote/*, com/valnodex/network/*,
// the push SDK's ApiClient). Replies are encrypted exactly where the app decrypts them, with the
// caller's own key (its Bearer token). Not the real service.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.*;
import stubserver.ServerState.Playlist;
import stubserver.ServerState.User;
import stubserver.SparseServer.Reply;
import stubserver.SparseServer.Req;

final class Routes {
    private Routes() {}

    private static final int PAGE = 20, VIDEO_PAGE = 10;

    static void register(SparseServer s) {
        ServerState st = s.state;
        final boolean AUTH = true, OPEN = false;

        // ---- account ----
        s.route("POST", "account/register", OPEN, r -> register(st, r));
        s.route("POST", "account/login", OPEN, r -> login(st, r));
        s.route("GET", "account/me", AUTH, r -> encrypted(r, me(r.user)));
        s.route("POST", "account/forgetPassword", OPEN, r -> forgetPassword(st, r));
        s.route("GET", "account/devices", AUTH, r -> devices(st, r));
        s.route("DELETE", "account/devices/{uuid}", AUTH, r -> deleteDevice(st, r));
        s.route("GET", "account/focus", AUTH, r -> new Reply(204, "application/json", new byte[0], new HashMap<>()));
        s.route("GET", "account/logout", AUTH, r -> { st.sessions.remove(r.token); return Reply.ok(new JsonObject()); });
        s.route("POST", "account/name", AUTH, r -> changeName(r));
        s.route("POST", "account/changePassword", AUTH, r -> changePassword(st, r));
        s.route("POST", "account/avatar", AUTH, r -> changeAvatar(st, r));
        s.route("DELETE", "account/avatar", AUTH, r -> { r.user.avatar = ""; return Reply.ok(new JsonObject()); });
        s.route("GET", "account/telegramBot", AUTH, r -> telegram(st, r));
        s.route("DELETE", "account/telegramBot", AUTH, r -> { r.user.telegramStatus = "none"; r.user.pairHash = null; return Reply.ok(msg("Telegram bot disconnected")); });
        s.route("POST", "account/beaconPlayerId", AUTH, r -> { r.user.beaconPlayerId = r.str("playerId"); return Reply.ok(new JsonObject()); });
        s.route("POST", "account/oneSignalToken", AUTH, r -> { r.user.beaconPlayerId = r.str("token"); return Reply.ok(new JsonObject()); });
        s.route("GET", "account/verifyStatus", AUTH, r -> verifyStatus(r.user));
        s.route("GET", "account/verifyUsername", AUTH, r -> sendEmailCode(st, r));
        s.route("POST", "account/verifyUsername", AUTH, r -> checkEmailCode(r));
        s.route("POST", "account/verifyEnterPhone", AUTH, r -> sendPhoneCode(st, r));
        s.route("POST", "account/verifyCheckCode", AUTH, r -> checkPhoneCode(r));
        // ---- purchase and codes ----
        s.route("GET", "account/packages", AUTH, r -> packages(st, r.query.get("code")));
        s.route("GET", "account/price", AUTH, r -> price(st));
        s.route("GET", "account/buy", AUTH, r -> buy(st, r));
        s.route("GET", "giftCode/haveOffCode", AUTH, r -> offCode(st, r.query.get("code")));
        s.route("GET", "giftCode/useCode/{code}", AUTH, r -> useGiftCode(st, r));
        s.route("GET", "/pay/{invoice}", OPEN, r -> payPage(st, r));
        // ---- catalogue ----
        s.route("GET", "home/items/{region}", AUTH, r -> sections(st, r, "home"));
        s.route("GET", "playlist/items/{region}", AUTH, r -> sections(st, r, "discover"));
        s.route("GET", "video/newObsaLin/{region}", AUTH, r -> newVideos(st, r));
        s.route("GET", "album/{id}", AUTH, r -> albumDetail(st, r));
        s.route("GET", "album/detail/{id}", AUTH, r -> albumDetail(st, r));
        s.route("POST", "album/{id}/songs", AUTH, r -> folderSongs(st, r, "album"));
        s.route("GET", "album/followOrUnFollow/{id}", AUTH, r -> follow(st, r, "albums", st.albums.keySet()));
        s.route("GET", "artist/detail/{id}", AUTH, r -> artistDetail(st, r));
        s.route("GET", "artist/tracks/{id}", AUTH, r -> artistTracks(st, r));
        s.route("GET", "artist/followOrUnFollow/{id}", AUTH, r -> follow(st, r, "artists", st.artists.keySet()));
        s.route("GET", "song/detail/{id}", AUTH, r -> songDetail(st, r));
        s.route("POST", "song/trackUrl", AUTH, r -> trackUrl(s, r));
        s.route("POST", "song/tracksUrl", AUTH, r -> tracksUrl(s, r));
        s.route("POST", "song/checkFiles", AUTH, r -> checkFiles(s, r));
        s.route("GET", "lyrics/syncLyrics/{params}", AUTH, r -> lyrics(st, r));
        s.route("GET", "video/videoStreamUrl/{id}", AUTH, r -> videoUrl(s, r));
        s.route("GET", "video/videoDownloadUrl/{id}", AUTH, r -> videoUrl(s, r));
        // ---- playlists ----
        s.route("POST", "playlist", AUTH, r -> createPlaylist(st, r));
        s.route("GET", "playlist/{id}", AUTH, r -> playlistDetail(st, r));
        s.route("GET", "playlist/detail/{id}", AUTH, r -> playlistDetail(st, r));
        s.route("DELETE", "playlist/{id}", AUTH, r -> deletePlaylist(st, r));
        s.route("POST", "playlist/{id}/songs", AUTH, r -> folderSongs(st, r, "playlist"));
        s.route("PUT", "playlist/rename", AUTH, r -> editPlaylist(st, r, "rename"));
        s.route("PUT", "playlist/isPrivate", AUTH, r -> editPlaylist(st, r, "isPrivate"));
        s.route("POST", "playlist/songs", AUTH, r -> editPlaylist(st, r, "add"));
        s.route("PUT", "playlist/songs", AUTH, r -> editPlaylist(st, r, "order"));
        s.route("POST", "playlist/clone", AUTH, r -> clonePlaylist(st, r));
        s.route("POST", "playlist/photo", AUTH, r -> playlistPhoto(st, r));
        s.route("GET", "playlist/followOrUnFollow/{id}", AUTH, r -> followPlaylist(st, r));
        // ---- library ----
        for (String kind : ServerState.LIBRARY_KINDS) {
            s.route("GET", "library/updatedAt/" + kind, AUTH, r -> updatedAt(r.user, kind));
            s.route("GET", "library/updates/" + kind, AUTH, r -> updates(st, r.user, kind));
        }
        s.route("POST", "library/songs", AUTH, r -> byIds(st, r, "song", "songs"));
        s.route("POST", "library/albums", AUTH, r -> byIds(st, r, "album", "albums"));
        s.route("POST", "library/artists", AUTH, r -> byIds(st, r, "artist", "artists"));
        s.route("POST", "library/playlists", AUTH, r -> byIds(st, r, "playlist", "playlists"));
        s.route("POST", "library/videos", AUTH, r -> byIds(st, r, "video", "videos"));
        s.route("GET", "library/songs", AUTH, r -> whole(st, r.user, "songs", "song", "songs"));
        s.route("GET", "library/albums", AUTH, r -> whole(st, r.user, "albums", "album", "albums"));
        s.route("GET", "library/artists", AUTH, r -> whole(st, r.user, "artists", "artist", "artists"));
        s.route("GET", "library/playlists", AUTH, r -> whole(st, r.user, "playlists", "playlist", "playlists"));
        s.route("GET", "library/likes", AUTH, r -> whole(st, r.user, "likes", "song", "likes"));
        s.route("PUT", "library/song", AUTH, r -> toggle(st, r, "songs", st.songs.keySet()));
        s.route("PUT", "library/like", AUTH, r -> toggle(st, r, "likes", st.songs.keySet()));
        s.route("PUT", "library/video", AUTH, r -> toggle(st, r, "videos", st.videos.keySet()));
        s.route("PUT", "library/songs", AUTH, r -> addOrRemoveSongs(st, r));
        // ---- search ----
        s.route("POST", "search/search", AUTH, r -> search(st, r));
        s.route("GET", "search/history", AUTH, r -> history(r.user));
        s.route("POST", "search/history", AUTH, r -> deleteHistory(r));
        s.route("POST", "search/deep", AUTH, r -> deepSearch(st, r.user, r.form().getOrDefault("keyword", "")));
        s.route("POST", "shazam/findTrack", AUTH, r -> findTrack(st, r));
        s.route("POST", "shazam/recognize", AUTH, r -> recognize(st, r));
        // ---- reports and analytics ----
        s.route("GET", "report/{type}", AUTH, r -> Reply.result(issues(st, r.param("type")).deepCopy()));
        s.route("POST", "report", AUTH, r -> report(st, r));
        s.route("POST", "analytics/event", AUTH, r -> analytics(st, r, List.of(r.json().get("event"))));
        s.route("POST", "analytics/events", AUTH, r -> analytics(st, r, listOf(r.json().get("events"))));
        // ---- appservice (outside /sparse/api/v1/) ----
        s.route("GET", "/appservice/domain", OPEN, r -> domain(st));
        // a ping's answer takes a few milliseconds, as a real server's does (DomainPingService counts
        // a time of 0 as too slow)
        s.route("GET", "/appservice/ping", OPEN, r -> { Thread.sleep(5); return Reply.ok(new JsonObject()); });
        s.route("GET", "/appservice/version", OPEN, r -> { JsonObject o = new JsonObject(); o.add("android", st.catalog.get("appVersion")); return Reply.ok(o); });
        s.route("GET", "/appservice/ip", OPEN, r -> { JsonObject o = new JsonObject(); o.addProperty("ip", "127.0.0.1"); return Reply.ok(o); });
        s.route("GET", "/appservice/country", OPEN, r -> { JsonObject o = new JsonObject(); o.addProperty("country_iso", st.country); return Reply.ok(o); });
        // ---- files made here ----
        s.route("GET", "/files/audio/{file}", OPEN, r -> audioFile(s, r));
        s.route("GET", "/files/img/{file}", OPEN, r -> image(st, r));
        // ---- the push SDK's own server ----
        s.route("POST", "/api/v1/players", OPEN, r -> pushRegister(st, r));
        s.route("PUT", "/api/v1/players/{id}", OPEN, r -> pushUpdate(st, r));
        s.route("PUT", "/api/v1/notifications/{id}", OPEN, r -> pushOpened(st, r));
    }

    // ---- helpers ----

    private static JsonObject msg(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("error", 0);
        o.addProperty("msg", text);
        return o;
    }

    private static List<JsonElement> listOf(JsonElement array) {
        List<JsonElement> out = new ArrayList<>();
        if (array != null && array.isJsonArray()) array.getAsJsonArray().forEach(out::add);
        return out;
    }

    /** A reply body the app decrypts with its token (AuthorizeContinuation, SongLinkFetch, ...): hex text. */
    private static Reply encrypted(Req r, JsonObject body) throws Exception {
        return Reply.text(SparseServer.encrypt(SparseServer.GSON.toJson(body), r.token));
    }

    private static JsonObject licenceFailure() {
        JsonObject o = new JsonObject();
        o.addProperty("error", 403);
        o.addProperty("msg", "A licence is needed for this item");
        return o;
    }

    private static boolean allowed(JsonObject item, User u) {
        return item.get("free").getAsBoolean() || ServerState.licensed(u);
    }

    private static String audioLink(ServerState st, String id, String quality) {
        long exp = System.currentTimeMillis() / 1000 + 3600;
        return st.baseUrl + "/files/audio/" + id + ".wav?q=" + quality + "&exp=" + exp;
    }

    // ---- account ----

    private static Reply register(ServerState st, Req r) {
        String email = r.str("email").trim(), password = r.str("password");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Reply.error(400, "The email address is not valid");
        if (password.length() < 6) return Reply.error(400, "The password must have at least 6 characters");
        if (st.user(email) != null) return Reply.error(409, "This email is already registered");
        st.register(email, password);
        JsonObject o = msg("Account created");
        o.addProperty("expireAt", 0);          // no trial: nothing here grants a licence
        o.addProperty("freeTrialHours", 0);
        return Reply.ok(o);
    }

    private static Reply login(ServerState st, Req r) {
        User u = st.user(r.str("email").trim());
        if (u == null || !u.password.equals(r.str("password"))) return Reply.error(400, "Email or password is wrong");
        JsonObject device = r.json().has("device") ? r.json().getAsJsonObject("device") : new JsonObject();
        String uuid = ServerState.str(device, "uuid");
        if (uuid.isEmpty()) uuid = "unknown-" + ServerState.digits(6);
        JsonObject d = new JsonObject();
        d.addProperty("uuid", uuid);
        d.addProperty("deviceModel", (ServerState.str(device, "name") + " " + ServerState.str(device, "model")).trim());
        d.addProperty("os", ServerState.str(device, "os"));
        d.addProperty("appVersion", r.headers.getOrDefault("version", ""));
        d.addProperty("deviceImage", st.image("device"));
        d.addProperty("location", "127.0.0.1");
        d.addProperty("time", st.stamp());
        u.devices.put(uuid, d);
        ServerState.Session session = st.login(u, uuid);
        JsonObject o = profile(u);
        o.addProperty("error", 0);
        o.addProperty("msg", "Welcome");
        o.addProperty("token", session.token());
        o.addProperty("tokenExpireAt", session.expiresAtMillis() / 1000.0);
        o.addProperty("verified", u.usernameVerified ? 1 : 0);
        return Reply.ok(o);
    }

    private static JsonObject profile(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("publicId", u.publicId);
        o.addProperty("name", u.name);
        o.addProperty("username", u.email);
        o.addProperty("avatar", u.avatar);
        o.addProperty("licenseExpireAt", u.licenseExpireAt);
        o.addProperty("usernameVerified", u.usernameVerified);
        o.addProperty("phoneVerified", u.phoneVerified);
        o.addProperty("isAccountVerifiedForApp", u.usernameVerified || u.phoneVerified);
        return o;
    }

    private static JsonObject me(User u) {
        JsonObject o = msg(null);
        o.add("result", profile(u));
        return o;
    }

    private static Reply forgetPassword(ServerState st, Req r) {
        User u = st.user(r.str("email").trim());
        if (u == null) return Reply.error(404, "No account has this email");
        JsonObject mail = new JsonObject();
        mail.addProperty("to", u.email);
        mail.addProperty("subject", "Reset your password");
        mail.addProperty("link", st.baseUrl + "/reset/" + ServerState.randomToken(24));
        st.send(mail);
        return Reply.ok(msg("A link to reset the password was sent to " + u.email));
    }

    private static Reply devices(ServerState st, Req r) {
        JsonObject o = msg(null);
        JsonArray list = new JsonArray();
        r.user.devices.values().forEach(d -> list.add(d.deepCopy()));
        o.add("devices", list);
        return Reply.ok(o);
    }

    private static Reply deleteDevice(ServerState st, Req r) {
        String uuid = r.param("uuid");
        if (r.user.devices.remove(uuid) == null) return Reply.error(404, "No such device");
        st.revokeDevice(r.user, uuid);
        return Reply.ok(msg("Device removed"));
    }

    private static Reply changeName(Req r) {
        String name = r.str("name").trim();
        if (name.isEmpty()) return Reply.error(400, "The name is empty");
        r.user.name = name;
        return Reply.ok(msg("Name changed"));
    }

    private static Reply changePassword(ServerState st, Req r) {
        if (!r.user.password.equals(r.str("oldPassword"))) return Reply.error(400, "The current password is wrong");
        if (r.str("newPassword").length() < 6) return Reply.error(400, "The password must have at least 6 characters");
        r.user.password = r.str("newPassword");
        return Reply.ok(msg("Password changed"));
    }

    private static Reply changeAvatar(ServerState st, Req r) {
        Map<String, byte[]> parts = r.parts();
        if (parts.isEmpty()) return Reply.error(400, "No image was sent");
        String id = "avatar-" + r.user.publicId + "-" + ServerState.digits(4);
        st.images.put(id, parts.values().iterator().next());
        r.user.avatar = st.image(id);
        JsonObject o = msg("Avatar changed");
        o.addProperty("avatar", r.user.avatar);
        return Reply.ok(o);
    }

    private static Reply telegram(ServerState st, Req r) {
        User u = r.user;
        if (!"paired".equals(u.telegramStatus) && (u.pairHash == null || u.pairExpireAt < System.currentTimeMillis())) {
            u.telegramStatus = "pending";
            u.pairHash = ServerState.randomToken(8).toUpperCase(Locale.ROOT);
            u.pairExpireAt = System.currentTimeMillis() + 10 * 60 * 1000;
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", u.telegramStatus);
        if ("paired".equals(u.telegramStatus)) {
            o.addProperty("firstname", u.tgFirst);
            o.addProperty("lastname", u.tgLast);
            o.addProperty("username", u.tgUsername);
        } else {
            o.addProperty("pairHash", u.pairHash);
            o.addProperty("pairExpireAt", String.valueOf(u.pairExpireAt));
        }
        return Reply.result(o);
    }

    private static Reply verifyStatus(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("usernameVerified", u.usernameVerified);
        o.addProperty("phoneVerified", u.phoneVerified);
        return Reply.ok(o);
    }

    private static Reply sendEmailCode(ServerState st, Req r) {
        if (r.user.usernameVerified) return Reply.error(400, "The email is already verified");
        r.user.emailCode = ServerState.digits(5);
        JsonObject mail = new JsonObject();
        mail.addProperty("to", r.user.email);
        mail.addProperty("code", r.user.emailCode);
        st.send(mail);
        JsonObject o = msg("A code was sent to " + r.user.email);
        o.addProperty("resend", System.currentTimeMillis() / 1000 + 60); // epoch second of the next resend, as the app reads it
        o.addProperty("username", r.user.email);
        return Reply.ok(o);
    }

    private static Reply checkEmailCode(Req r) {
        String code = r.form().getOrDefault("code", "");
        if (r.user.emailCode == null || !r.user.emailCode.equals(code)) return Reply.error(400, "The code is wrong");
        r.user.usernameVerified = true;
        r.user.emailCode = null;
        return Reply.ok(msg("Email verified"));
    }

    private static Reply sendPhoneCode(ServerState st, Req r) {
        String phone = r.form().getOrDefault("phone", "").trim();
        if (!phone.matches("\\+?[0-9]{7,15}")) return Reply.error(400, "The phone number is not valid");
        r.user.pendingPhone = phone;
        r.user.phoneCode = ServerState.digits(5);
        JsonObject sms = new JsonObject();
        sms.addProperty("to", phone);
        sms.addProperty("code", r.user.phoneCode);
        st.send(sms);
        JsonObject o = msg("A code was sent to " + phone);
        o.addProperty("resend", System.currentTimeMillis() / 1000 + 60); // epoch second of the next resend, as the app reads it
        o.addProperty("phone", phone);
        return Reply.ok(o);
    }

    private static Reply checkPhoneCode(Req r) {
        String code = r.form().getOrDefault("code", "");
        if (r.user.phoneCode == null || !r.user.phoneCode.equals(code)) return Reply.error(400, "The code is wrong");
        r.user.phone = r.user.pendingPhone;
        r.user.phoneVerified = true;
        r.user.phoneCode = null;
        return Reply.ok(msg("Phone number verified"));
    }

    // ---- purchase and codes: nothing here makes an account paid ----

    private static JsonObject discountCode(ServerState st, String code) {
        if (code == null) return null;
        for (JsonElement e : st.catalog.getAsJsonArray("discountCodes"))
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code.trim())) return e.getAsJsonObject();
        return null;
    }

    private static String money(long amount) { return String.format(Locale.US, "%,d", amount); }

    private static Reply packages(ServerState st, String code) {
        JsonObject discount = discountCode(st, code);
        if (code != null && !code.isEmpty() && discount == null) return Reply.error(404, "The discount code is wrong");
        int percent = discount == null ? 0 : discount.get("percent").getAsInt();
        JsonObject o = msg(null);
        JsonArray list = new JsonArray(), backgrounds = new JsonArray(), features = new JsonArray();
        int basePerMonth = st.catalog.getAsJsonArray("packages").get(0).getAsJsonObject().get("pricePerMonth").getAsInt();
        for (JsonElement e : st.catalog.getAsJsonArray("packages")) {
            JsonObject p = e.getAsJsonObject(), out = new JsonObject();
            int months = p.get("months").getAsInt(), perMonth = p.get("pricePerMonth").getAsInt(), total = months * perMonth;
            int off = 100 - perMonth * 100 / basePerMonth;
            out.addProperty("id", p.get("id").getAsString());
            out.addProperty("name", p.get("name").getAsString());
            out.addProperty("localizedName", p.get("name").getAsString());
            out.addProperty("type", p.get("type").getAsString());
            out.addProperty("pricePerMonth", perMonth);
            out.addProperty("localizedPricePerMonth", money(perMonth));
            out.addProperty("totalPrice", total);
            out.addProperty("localizedTotalPrice", money(total));
            out.addProperty("offRatePercent", off);
            out.addProperty("localizedOffRatePercent", off + "%");
            out.addProperty("discountActivated", discount != null);
            if (discount != null) {
                JsonObject d = new JsonObject(), label = new JsonObject();
                long with = (long) total * (100 - percent) / 100;
                d.addProperty("discountPercent", percent);
                d.addProperty("priceWithDiscount", with);
                d.addProperty("localizedPriceWithDiscount", money(with));
                label.addProperty("color", "#E91E63");
                label.addProperty("discountCode", discount.get("code").getAsString());
                JsonArray labels = new JsonArray();
                labels.add(label);
                d.add("labels", labels);
                out.add("discount", d);
            } else out.add("discount", null);
            list.add(out);
        }
        for (JsonElement e : st.catalog.getAsJsonArray("features")) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            f.addProperty("image", st.image(f.get("image").getAsString()));
            features.add(f);
        }
        backgrounds.add(st.image("purchase-background"));
        o.add("packages", list);
        o.add("features", features);
        o.add("backgrounds", backgrounds);
        o.addProperty("freeTrialAvailable", false);
        return Reply.ok(o);
    }

    private static Reply price(ServerState st) {
        JsonObject o = new JsonObject(), first = st.catalog.getAsJsonArray("packages").get(0).getAsJsonObject();
        o.addProperty("price", first.get("pricePerMonth").getAsInt());
        JsonArray features = new JsonArray();
        for (JsonElement e : st.catalog.getAsJsonArray("features")) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            f.addProperty("image", st.image(f.get("image").getAsString()));
            features.add(f);
        }
        o.add("feature", features);
        return Reply.ok(o);
    }

    private static Reply buy(ServerState st, Req r) {
        String packageId = r.query.getOrDefault("packageId", "");
        JsonObject pack = null;
        for (JsonElement e : st.catalog.getAsJsonArray("packages"))
            if (e.getAsJsonObject().get("id").getAsString().equals(packageId)) pack = e.getAsJsonObject();
        if (pack == null) return Reply.error(404, "No such package");
        String code = r.query.get("code");
        JsonObject discount = discountCode(st, code);
        if (code != null && !code.isEmpty() && discount == null) return Reply.error(404, "The discount code is wrong");
        long total = (long) pack.get("months").getAsInt() * pack.get("pricePerMonth").getAsInt();
        if (discount != null) total = total * (100 - discount.get("percent").getAsInt()) / 100;
        JsonObject invoice = new JsonObject();
        invoice.addProperty("id", st.newId("inv"));
        invoice.addProperty("user", r.user.email);
        invoice.addProperty("packageId", packageId);
        invoice.addProperty("code", code);
        invoice.addProperty("amount", total);
        invoice.addProperty("status", "pending");
        st.invoices.add(invoice);
        JsonObject o = msg(null);
        o.addProperty("url", st.baseUrl + "/pay/" + invoice.get("id").getAsString());
        return Reply.ok(o);
    }

    private static Reply payPage(ServerState st, Req r) {
        for (JsonObject inv : st.invoices)
            if (inv.get("id").getAsString().equals(r.param("invoice")))
                return new Reply(200, "text/html; charset=utf-8", ("<html><body><h1>Payment</h1><p>Invoice " + r.param("invoice")
                        + ", amount " + money(inv.get("amount").getAsLong()) + ".</p><p>This is the stand-in server: no payment can be made here,"
                        + " and the account stays unpaid.</p></body></html>").getBytes(StandardCharsets.UTF_8), new HashMap<>());
        return Reply.error(404, "No such invoice");
    }

    private static Reply offCode(ServerState st, String code) {
        JsonObject d = discountCode(st, code), o = new JsonObject();
        o.addProperty("error", d == null ? 1 : 0);
        o.addProperty("msg", d == null ? "The code is wrong" : "The code gives " + d.get("percent").getAsInt() + "% off");
        o.addProperty("enMsg", o.get("msg").getAsString());
        o.addProperty("percent", d == null ? 0 : d.get("percent").getAsInt());
        o.addProperty("price", 0);
        return Reply.json(d == null ? 404 : 200, o);
    }

    /** Gift codes are recorded as used, once; they grant nothing here (only setPaid licenses). */
    private static Reply useGiftCode(ServerState st, Req r) {
        String code = r.param("code").trim();
        boolean known = false;
        for (JsonElement e : st.catalog.getAsJsonArray("giftCodes")) known |= e.getAsString().equalsIgnoreCase(code);
        if (!known) return Reply.error(404, "The gift code is wrong");
        if (st.usedGiftCodes.containsKey(code.toUpperCase(Locale.ROOT))) return Reply.error(409, "This gift code was already used");
        st.usedGiftCodes.put(code.toUpperCase(Locale.ROOT), r.user.publicId);
        return Reply.ok(msg("The gift code was registered"));
    }

    // ---- catalogue ----

    private static Reply sections(ServerState st, Req r, String key) {
        JsonArray defs = st.catalog.getAsJsonObject(key).getAsJsonArray(r.param("region").toLowerCase(Locale.ROOT));
        if (defs == null) return Reply.error(404, "No such region");
        JsonArray out = new JsonArray();
        defs.forEach(d -> out.add(st.section(d.getAsJsonObject(), r.user)));
        return Reply.result(out);
    }

    private static Reply newVideos(ServerState st, Req r) {
        JsonArray ids = st.catalog.getAsJsonObject("obsaLin").getAsJsonArray(r.param("region").toLowerCase(Locale.ROOT));
        if (ids == null) return Reply.error(404, "No such region");
        int page = Math.max(1, Integer.parseInt(r.query.getOrDefault("page", "1")));
        JsonArray videos = new JsonArray();
        for (int i = (page - 1) * VIDEO_PAGE; i < Math.min(ids.size(), page * VIDEO_PAGE); i++) videos.add(st.videoJson(ids.get(i).getAsString()));
        JsonObject o = new JsonObject();
        o.add("videos", videos);
        return Reply.ok(o);
    }

    private static Reply albumDetail(ServerState st, Req r) {
        String id = r.param("id");
        if (!st.albums.containsKey(id)) return Reply.error(404, "No such album");
        st.totalVisits.merge(id, 1, Integer::sum);
        st.todayVisits.merge(id, 1, Integer::sum);
        JsonObject o = new JsonObject();
        o.add("album", st.albumJson(id, r.user));
        return Reply.result(o);
    }

    /** album/{id}/songs and playlist/{id}/songs: the asked songs that belong to it, in its order. */
    private static Reply folderSongs(ServerState st, Req r, String kind) {
        List<String> members = new ArrayList<>();
        if (kind.equals("album")) {
            JsonObject a = st.albums.get(r.param("id"));
            if (a == null) return Reply.error(404, "No such album");
            a.getAsJsonArray("songIds").forEach(e -> members.add(e.getAsString()));
        } else {
            Playlist p = st.playlists.get(r.param("id"));
            if (p == null || !st.canSee(p, r.user)) return Reply.error(404, "No such playlist");
            members.addAll(p.songIds);
        }
        members.retainAll(new HashSet<>(r.ids("ids")));
        JsonObject o = new JsonObject();
        o.add("songs", st.itemsJson("song", members, r.user));
        return Reply.result(o);
    }

    private static Reply follow(ServerState st, Req r, String kind, Set<String> known) {
        String id = r.param("id");
        if (!known.contains(id)) return Reply.error(404, "No such item");
        JsonObject o = new JsonObject();
        o.addProperty("isFollowing", st.toggleInLibrary(r.user, kind, id));
        return Reply.result(o);
    }

    private static Reply artistDetail(ServerState st, Req r) {
        String id = r.param("id");
        if (!st.artists.containsKey(id)) return Reply.error(404, "No such artist");
        JsonObject o = st.artistJson(id, r.user);
        JsonArray items = new JsonArray();
        addSection(st, items, "song", "Songs", artistSongs(st, id), r.user);
        List<String> albumIds = new ArrayList<>(), videoIds = new ArrayList<>();
        st.albums.forEach((k, a) -> { if (id.equals(ServerState.str(a, "artistId"))) albumIds.add(k); });
        st.videos.forEach((k, v) -> { if (id.equals(ServerState.str(v, "artistId"))) videoIds.add(k); });
        addSection(st, items, "album", "Albums", albumIds, r.user);
        addSection(st, items, "video", "Videos", videoIds, r.user);
        o.add("items", items);
        return Reply.result(o);
    }

    private static void addSection(ServerState st, JsonArray into, String type, String title, List<String> ids, User u) {
        if (ids.isEmpty()) return;
        JsonObject s = new JsonObject();
        s.addProperty("type", type);
        s.addProperty("title", title);
        s.addProperty("style", "row");
        s.add("items", st.itemsJson(type, ids, u));
        into.add(s);
    }

    /** An artist's songs, most played first (plays are counted from analytics events). */
    private static List<String> artistSongs(ServerState st, String artistId) {
        List<String> ids = new ArrayList<>();
        st.songs.forEach((k, s) -> { if (artistId.equals(ServerState.str(s, "artistId"))) ids.add(k); });
        ids.sort(Comparator.comparing((String k) -> -st.playCounts.getOrDefault(k, 0)));
        return ids;
    }

    private static Reply artistTracks(ServerState st, Req r) {
        String id = r.param("id");
        if (!st.artists.containsKey(id)) return Reply.error(404, "No such artist");
        List<String> ids = artistSongs(st, id);
        // type: shuffle or random (a random order), lastReleases (newest album first), else most played.
        String type = r.query.get("type");
        if ("shuffle".equalsIgnoreCase(type) || "random".equalsIgnoreCase(type)) Collections.shuffle(ids);
        else if ("lastReleases".equalsIgnoreCase(type)) {
            ids.sort(Comparator.comparing((String k) -> ServerState.str(st.albums.get(ServerState.str(st.songs.get(k), "albumId")), "releaseAt")).reversed());
        }
        JsonObject o = new JsonObject();
        o.add("songs", st.itemsJson("song", ids, r.user));
        return Reply.ok(o);
    }

    private static Reply songDetail(ServerState st, Req r) {
        if (!st.songs.containsKey(r.param("id"))) return Reply.error(404, "No such song");
        JsonObject o = new JsonObject();
        o.add("song", st.songJson(r.param("id")));
        return Reply.ok(o);
    }

    private static Reply trackUrl(SparseServer s, Req r) throws Exception {
        JsonObject song = s.state.songs.get(r.str("id")), o;
        if (song == null) return Reply.error(404, "No such song");
        if (!allowed(song, r.user)) o = licenceFailure();
        else {
            o = msg(null);
            o.addProperty("link", audioLink(s.state, r.str("id"), r.str("qualityFormat")));
        }
        return encrypted(r, o);
    }

    /**
     * Links for several songs. Streaming requests (isStreaming true, read by SongStreamLinksFetch)
     * get the hex text in Base64 and an expiresAt header; download requests (GetSongsLinkCoroutine)
     * get the hex text as is. Songs the account may not play come back without a link; 403 when none may.
     */
    private static Reply tracksUrl(SparseServer s, Req r) throws Exception {
        JsonArray result = new JsonArray();
        boolean any = false;
        for (String id : r.ids("ids")) {
            JsonObject song = s.state.songs.get(id);
            if (song == null) continue;
            JsonObject e = new JsonObject();
            e.addProperty("id", id);
            if (allowed(song, r.user)) {
                e.addProperty("link", audioLink(s.state, id, r.str("qualityFormat")));
                any = true;
            }
            result.add(e);
        }
        JsonObject o = any || result.isEmpty() ? msg(null) : licenceFailure();
        if (o.get("error").getAsInt() == 0) o.add("result", result);
        String hex = SparseServer.encrypt(SparseServer.GSON.toJson(o), r.token);
        boolean streaming = r.json().has("isStreaming") && r.json().get("isStreaming").getAsBoolean();
        Reply reply = Reply.text(streaming ? Base64.getEncoder().encodeToString(hex.getBytes(StandardCharsets.US_ASCII)) : hex);
        return reply.header("expiresAt", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
    }

    private static Reply checkFiles(SparseServer s, Req r) throws Exception {
        JsonArray out = new JsonArray();
        for (JsonElement e : listOf(r.json().get("files"))) {
            JsonObject f = e.getAsJsonObject(), o = new JsonObject();
            String name = ServerState.str(f, "filename"), sum = ServerState.str(f, "checksum"), found = null;
            for (String id : s.state.songs.keySet())
                if (md5(s.audio(id)).equalsIgnoreCase(sum) || name.equalsIgnoreCase(id + ".wav")) found = id;
            o.addProperty("filename", name);
            o.addProperty("checksum", sum);
            o.addProperty("available", String.valueOf(found != null));
            o.add("song", found == null ? null : s.state.songJson(found));
            out.add(o);
        }
        return Reply.result(out);
    }

    static String md5(byte[] data) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : java.security.MessageDigest.getInstance("MD5").digest(data)) b.append(String.format("%02x", x));
        return b.toString();
    }

    /** The path segment is {"song":{id,artists,title}} encrypted with the caller's token; so is the reply. */
    private static Reply lyrics(ServerState st, Req r) throws Exception {
        String id;
        try {
            id = JsonParser.parseString(SparseServer.decrypt(r.param("params"), r.token)).getAsJsonObject()
                    .getAsJsonObject("song").get("id").getAsString();
        } catch (Exception e) {
            return Reply.error(400, "The request could not be read");
        }
        JsonObject l = st.catalog.getAsJsonObject("lyrics").getAsJsonObject(id), o = new JsonObject();
        if (l == null) {
            o.addProperty("error", 1);
            o.addProperty("msg", "No lyrics for this song");
            return encrypted(r, o);
        }
        o.addProperty("error", 0);
        for (String k : new String[]{"lyrics", "fullLyrics", "farsiLyrics"}) o.addProperty(k, l.has(k) && !l.get(k).isJsonNull() ? l.get(k).getAsString() : "");
        JsonArray sync = new JsonArray();
        JsonArray lines = l.getAsJsonArray("sync");
        for (int i = 0; i < lines.size(); i++) {
            JsonArray line = lines.get(i).getAsJsonArray();
            long ms = line.get(0).getAsLong(), next = i + 1 < lines.size() ? lines.get(i + 1).getAsJsonArray().get(0).getAsLong() : SparseServer.TONE_SECONDS * 1000L;
            JsonObject s = new JsonObject();
            s.addProperty("_id", id + "-" + i);
            s.addProperty("line", line.get(1).getAsString());
            s.addProperty("subline", "");
            s.addProperty("milliseconds", ms);
            s.addProperty("duration", String.valueOf(next - ms));
            s.addProperty("lrcTimestamp", String.format(Locale.US, "[%02d:%02d.%02d]", ms / 60000, ms / 1000 % 60, ms % 1000 / 10));
            sync.add(s);
        }
        o.add("syncLyrics", sync);
        return encrypted(r, o);
    }

    /** Video stream and download URLs: {error, msg, link} encrypted with the caller's token, as a JSON string. */
    private static Reply videoUrl(SparseServer s, Req r) throws Exception {
        JsonObject video = s.state.videos.get(r.param("id")), o;
        if (video == null) return Reply.error(404, "No such video");
        if (!allowed(video, r.user)) o = licenceFailure();
        else {
            o = msg(null);
            o.addProperty("link", audioLink(s.state, r.param("id"), "auto"));
        }
        return Reply.json(200, new com.google.gson.JsonPrimitive(SparseServer.encrypt(SparseServer.GSON.toJson(o), r.token)));
    }

    // ---- playlists ----

    private static Playlist ownPlaylist(ServerState st, Req r, String id) {
        Playlist p = st.playlists.get(id);
        return p != null && r.user.publicId.equals(p.ownerId) ? p : null;
    }

    private static Playlist newPlaylist(ServerState st, User u, String title, List<String> songIds) {
        Playlist p = new Playlist();
        p.id = st.newId("upl");
        p.ownerId = u.publicId;
        p.title = title;
        p.subtitle = u.name;
        p.isPrivate = true;
        for (String id : songIds) if (st.songs.containsKey(id) && !p.songIds.contains(id)) p.songIds.add(id);
        p.updatedAt = st.stamp();
        st.playlists.put(p.id, p);
        st.setInLibrary(u, "playlists", p.id, true);
        return p;
    }

    private static Reply createPlaylist(ServerState st, Req r) {
        String title = r.str("title").trim();
        if (title.isEmpty()) return Reply.error(400, "The title is empty");
        return Reply.result(st.playlistJson(newPlaylist(st, r.user, title, r.ids("songIds")), r.user));
    }

    private static Reply playlistDetail(ServerState st, Req r) {
        Playlist p = st.playlists.get(r.param("id"));
        if (p == null || !st.canSee(p, r.user)) return Reply.error(404, "No such playlist");
        JsonObject o = new JsonObject();
        o.add("playlist", st.playlistJson(p, r.user));
        return Reply.result(o);
    }

    private static Reply deletePlaylist(ServerState st, Req r) {
        Playlist p = ownPlaylist(st, r, r.param("id"));
        if (p == null) return Reply.error(404, "No such playlist of yours");
        st.playlists.remove(p.id);
        for (User u : st.users.values()) st.setInLibrary(u, "playlists", p.id, false);
        return Reply.ok(msg("Playlist deleted"));
    }

    private static Reply editPlaylist(ServerState st, Req r, String what) {
        Playlist p = ownPlaylist(st, r, r.str("id"));
        if (p == null) return Reply.error(404, "No such playlist of yours");
        switch (what) {
            case "rename" -> {
                if (r.str("title").trim().isEmpty()) return Reply.error(400, "The title is empty");
                p.title = r.str("title").trim();
            }
            case "isPrivate" -> p.isPrivate = r.json().get("isPrivate").getAsBoolean();
            case "add" -> {
                for (String id : r.ids("songIds")) if (st.songs.containsKey(id) && !p.songIds.contains(id)) p.songIds.add(id);
            }
            default -> {
                // the new order: a subset of the playlist's songs (those left out are removed)
                List<String> order = r.ids("songIds");
                if (!p.songIds.containsAll(order) || new HashSet<>(order).size() != order.size())
                    return Reply.error(400, "The list holds songs that are not in the playlist");
                p.songIds.clear();
                p.songIds.addAll(order);
            }
        }
        st.touchPlaylist(p);
        JsonObject o = new JsonObject();
        o.addProperty("playlistsUpdatedAt", r.user.libraryUpdatedAt.get("playlists"));
        o.addProperty("updatedAt", p.updatedAt);
        return Reply.result(o);
    }

    private static Reply clonePlaylist(ServerState st, Req r) {
        Playlist src = st.playlists.get(r.str("id"));
        if (src == null || !st.canSee(src, r.user)) return Reply.error(404, "No such playlist");
        return Reply.result(st.playlistJson(newPlaylist(st, r.user, src.title, src.songIds), r.user));
    }

    private static Reply playlistPhoto(ServerState st, Req r) {
        Map<String, byte[]> parts = r.parts();
        String id = parts.containsKey("id") ? new String(parts.get("id"), StandardCharsets.UTF_8).trim() : "";
        Playlist p = ownPlaylist(st, r, id);
        if (p == null) return Reply.error(404, "No such playlist of yours");
        byte[] image = null;
        for (Map.Entry<String, byte[]> e : parts.entrySet()) if (!e.getKey().equals("id")) image = e.getValue();
        if (image == null || image.length == 0) return Reply.error(400, "No image was sent");
        String imageId = "cover-" + p.id + "-" + ServerState.digits(4);
        st.images.put(imageId, image);
        p.photo = st.image(imageId);
        st.touchPlaylist(p);
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("photo", p.photo);
        o.addProperty("thumbnail", p.photo);
        o.addProperty("updatedAt", p.updatedAt);
        return Reply.result(o);
    }

    private static Reply followPlaylist(ServerState st, Req r) {
        Playlist p = st.playlists.get(r.param("id"));
        if (p == null || !st.canSee(p, r.user)) return Reply.error(404, "No such playlist");
        if (r.user.publicId.equals(p.ownerId)) return Reply.error(400, "This is your own playlist");
        boolean following = p.followers.add(r.user.publicId) || !p.followers.remove(r.user.publicId);
        st.setInLibrary(r.user, "playlists", p.id, following);
        JsonObject o = new JsonObject();
        o.addProperty("isFollowing", following);
        return Reply.result(o);
    }

    // ---- library ----

    private static Reply updatedAt(User u, String kind) {
        JsonObject o = new JsonObject();
        o.addProperty("updatedAt", u.libraryUpdatedAt.get(kind));
        return Reply.ok(o);
    }

    private static Reply updates(ServerState st, User u, String kind) {
        JsonObject o = new JsonObject();
        JsonArray ids = new JsonArray();
        st.libraryIds(u, kind).forEach(ids::add);
        o.add("ids", ids);
        o.addProperty("sort", "desc");
        o.addProperty("totalItems", ids.size());
        o.addProperty("updatedAt", u.libraryUpdatedAt.get(kind));
        return Reply.result(o);
    }

    private static Reply byIds(ServerState st, Req r, String kind, String key) {
        JsonObject o = new JsonObject();
        o.add(key, st.itemsJson(kind, r.ids("ids"), r.user));
        return Reply.result(o);
    }

    private static Reply whole(ServerState st, User u, String libraryKind, String kind, String key) {
        JsonObject o = new JsonObject();
        o.add(key, st.itemsJson(kind, st.libraryIds(u, libraryKind), u));
        o.addProperty("updatedAt", u.libraryUpdatedAt.get(libraryKind));
        return Reply.result(o);
    }

    private static Reply toggle(ServerState st, Req r, String kind, Set<String> known) {
        String id = r.str("id");
        if (!known.contains(id)) return Reply.error(404, "No such item");
        JsonObject o = new JsonObject();
        o.addProperty("added", st.toggleInLibrary(r.user, kind, id));
        o.addProperty("updatedAt", r.user.libraryUpdatedAt.get(kind));
        return Reply.ok(o);
    }

    private static Reply addOrRemoveSongs(ServerState st, Req r) {
        boolean delete = r.json().has("isDelete") && r.json().get("isDelete").getAsBoolean();
        for (String id : r.ids("ids")) if (st.songs.containsKey(id)) st.setInLibrary(r.user, "songs", id, !delete);
        return updatedAt(r.user, "songs");
    }

    // ---- search ----

    private static final String[] KINDS = {"song", "album", "artist", "playlist", "video"};

    /** search/search: {keyword, page, type}; type "all" or a kind, singular or plural. 20 a page. */
    private static Reply search(ServerState st, Req r) {
        String keyword = r.str("keyword"), type = r.str("type").toLowerCase(Locale.ROOT);
        if (type.endsWith("s")) type = type.substring(0, type.length() - 1);
        List<JsonObject> hits = new ArrayList<>();
        for (String kind : KINDS)
            if (type.isEmpty() || type.equals("all") || type.equals(kind))
                for (JsonObject item : st.search(kind, keyword, r.user)) hits.add(st.searchItem(kind, item));
        int page = Math.max(1, r.json().has("page") ? r.json().get("page").getAsInt() : 1);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(hits.size(), page * PAGE); i++) out.add(hits.get(i));
        if (page == 1 && !hits.isEmpty()) {
            // the first hit of a new search goes to the top of the search history
            JsonObject top = hits.get(0);
            r.user.history.removeIf(h -> h.get("id").getAsString().equals(top.get("id").getAsString()));
            r.user.history.addFirst(top);
            while (r.user.history.size() > 20) r.user.history.removeLast();
        }
        JsonObject o = msg(null);
        o.add("results", out);
        return Reply.ok(o);
    }

    private static Reply history(User u) {
        JsonArray out = new JsonArray();
        u.history.forEach(out::add);
        JsonObject o = msg(null);
        o.add("results", out);
        return Reply.ok(o);
    }

    private static Reply deleteHistory(Req r) {
        String id = r.str("id");
        // A blank id is the app's "clear recent searches": the whole history goes.
        if (id == null || id.isBlank()) {
            r.user.history.clear();
            return Reply.result(new JsonObject(), "Removed");
        }
        if (!r.user.history.removeIf(h -> h.get("id").getAsString().equals(id))) return Reply.error(404, "Not in the search history");
        return Reply.result(new JsonObject(), "Removed");
    }

    private static JsonObject grouped(ServerState st, User u, String keyword) {
        JsonObject o = new JsonObject();
        for (String kind : KINDS) {
            JsonArray list = new JsonArray();
            st.search(kind, keyword, u).forEach(list::add);
            o.add(kind + "s", list);
        }
        return o;
    }

    private static boolean empty(JsonObject grouped) {
        return grouped.entrySet().stream().allMatch(e -> e.getValue().getAsJsonArray().isEmpty());
    }

    /** search/deep: every kind at once; an empty search answers error 0 with only a msg. */
    private static Reply deepSearch(ServerState st, User u, String keyword) {
        JsonObject g = grouped(st, u, keyword);
        if (keyword.isBlank() || empty(g)) return Reply.ok(msg("Nothing was found for \"" + keyword + "\""));
        JsonObject o = msg(null);
        o.add("results", g);
        return Reply.ok(o);
    }

    private static JsonObject decryptData(Req r) throws Exception {
        return JsonParser.parseString(SparseServer.decrypt(r.str("data"), r.token)).getAsJsonObject();
    }

    /** shazam/findTrack: {data: encrypted {title, artist, isrc}}; the reply is plain, as deep search. */
    private static Reply findTrack(ServerState st, Req r) throws Exception {
        JsonObject q;
        try { q = decryptData(r); } catch (Exception e) { return Reply.error(400, "The request could not be read"); }
        String isrc = ServerState.str(q, "isrc");
        for (Map.Entry<String, JsonObject> e : st.songs.entrySet())
            if (!isrc.isEmpty() && isrc.equalsIgnoreCase(ServerState.str(e.getValue(), "isrc"))) {
                JsonObject g = new JsonObject(), o = msg(null);
                JsonArray songs = new JsonArray();
                songs.add(st.songJson(e.getKey()));
                g.add("songs", songs);
                o.add("results", g);
                return Reply.ok(o);
            }
        return deepSearch(st, r.user, (ServerState.str(q, "title") + " " + ServerState.str(q, "artist")).trim());
    }

    /** shazam/recognize: {data: encrypted signature}; matches the strongest tone against the songs' tones. */
    private static Reply recognize(ServerState st, Req r) throws Exception {
        JsonObject q;
        try { q = decryptData(r); } catch (Exception e) { return Reply.error(400, "The request could not be read"); }
        String uri = ServerState.str(q, "signatureUri");
        double hz = SparseServer.dominantHz(Base64.getDecoder().decode(uri.substring(uri.indexOf(',') + 1)));
        JsonObject o = new JsonObject();
        String best = null;
        double bestGap = Double.MAX_VALUE;
        for (Map.Entry<String, JsonObject> e : st.songs.entrySet()) {
            double gap = Math.abs(e.getValue().get("toneHz").getAsDouble() - hz);
            if (gap < bestGap) { bestGap = gap; best = e.getKey(); }
        }
        boolean matched = hz > 0 && best != null && bestGap <= st.songs.get(best).get("toneHz").getAsDouble() * 0.03;
        o.addProperty("matched", matched);
        if (matched) {
            JsonObject song = st.songJson(best), track = new JsonObject();
            track.addProperty("title", song.get("title").getAsString());
            track.addProperty("subtitle", song.getAsJsonObject("artist").get("name").getAsString());
            track.addProperty("key", best);
            track.addProperty("isrc", song.get("isrc").getAsString());
            o.add("track", track);
        }
        return encrypted(r, o);
    }

    // ---- reports and analytics ----

    private static JsonArray issues(ServerState st, String type) {
        JsonObject all = st.catalog.getAsJsonObject("reports");
        return all.has(type) ? all.getAsJsonArray(type) : all.getAsJsonArray("default");
    }

    private static Reply report(ServerState st, Req r) {
        String type = r.str("type"), value = r.str("value");
        JsonObject issue = null;
        for (JsonElement e : issues(st, type)) if (e.getAsJsonObject().get("value").getAsString().equals(value)) issue = e.getAsJsonObject();
        if (issue == null) return Reply.error(400, "Unknown issue");
        if (issue.get("hasInput").getAsBoolean() && r.str("inputValue").isBlank()) return Reply.error(400, "Please describe the issue");
        // The app names the kinds in the plural ("songs", "videos": VideoType in lower case).
        String kind = type.equals("music_video") ? "video" : type.replaceAll("s$", "");
        if (List.of(KINDS).contains(kind) && st.itemJson(kind, r.str("id"), r.user) == null) return Reply.error(404, "No such item");
        JsonObject rep = r.json().deepCopy();
        rep.addProperty("user", r.user.email);
        rep.addProperty("at", st.stamp());
        st.reports.add(rep);
        return Reply.json(200, msg("Thank you, your report was received"));
    }

    private static Reply analytics(ServerState st, Req r, List<JsonElement> events) {
        int taken = 0;
        for (JsonElement e : events) {
            if (e == null || !e.isJsonObject()) continue;
            JsonObject ev = e.getAsJsonObject().deepCopy();
            ev.addProperty("user", r.user.email);
            st.analytics.add(ev);
            String name = ServerState.str(ev, "name");
            JsonObject entity = ev.has("entity") && ev.get("entity").isJsonObject() ? ev.getAsJsonObject("entity") : null;
            if (name.equals("songPlayed") && entity != null) st.playCounts.merge(ServerState.str(entity, "id"), 1, Integer::sum);
            taken++;
        }
        if (taken == 0) return Reply.error(400, "No event");
        JsonObject o = new JsonObject();
        o.addProperty("received", taken);
        return Reply.ok(o);
    }

    private static Reply domain(ServerState st) {
        JsonObject o = new JsonObject();
        o.addProperty("domain", st.baseUrl);
        JsonArray alternatives = new JsonArray();
        alternatives.add(st.baseUrl);
        alternatives.add(st.tlsUrl);
        o.add("alternatives", alternatives);
        return Reply.ok(o);
    }

    // ---- files ----

    private static Reply audioFile(SparseServer s, Req r) {
        String file = r.param("file"), id = file.endsWith(".wav") ? file.substring(0, file.length() - 4) : file;
        byte[] data = s.audio(id);
        if (data == null) return Reply.error(404, "No such file");
        String exp = r.query.get("exp");
        if (exp != null && Long.parseLong(exp) < System.currentTimeMillis() / 1000) return Reply.error(410, "The link has expired");
        return Reply.bytes("audio/wav", data);
    }

    private static Reply image(ServerState st, Req r) throws Exception {
        String id = r.param("file").replaceAll("\\.png$", "");
        byte[] uploaded = st.images.get(id);
        if (uploaded != null) return Reply.bytes("image/jpeg", uploaded);
        return Reply.bytes("image/png", SparseServer.png(id, "small".equals(r.query.get("size")) ? 64 : 256));
    }

    // ---- push SDK: players and notifications ----

    private static Reply pushError(int status, String text) {
        JsonObject o = new JsonObject();
        JsonArray errors = new JsonArray();
        errors.add(text);
        o.add("errors", errors);
        return Reply.json(status, o);
    }

    private static Reply pushRegister(ServerState st, Req r) {
        // Only an empty app_id is refused here, so any other value is taken as an app and gets a
        // new player. The push service itself also answers "app_id not found" for an app id it
        // does not know.
        if (r.str("app_id").isEmpty()) return pushError(400, "app_id not found");
        String id = UUID.randomUUID().toString();
        JsonObject player = r.json().deepCopy();
        player.addProperty("id", id);
        st.beaconPlayers.put(id, player);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("id", id);
        return Reply.json(200, o);
    }

    private static Reply pushUpdate(ServerState st, Req r) {
        JsonObject player = st.beaconPlayers.get(r.param("id"));
        if (player == null) return pushError(404, "player not found");
        if (r.json().has("replace_tags") && r.json().get("replace_tags").getAsBoolean()) player.remove("tags");
        for (Map.Entry<String, JsonElement> e : r.json().entrySet()) {
            // Tags sent in an update are merged into the stored ones just as sent. A tag sent with
            // an empty string therefore stays stored with that empty value, whereas the push
            // service deletes a tag whose new value is an empty string.
            if (e.getKey().equals("tags") && player.has("tags") && e.getValue().isJsonObject())
                e.getValue().getAsJsonObject().entrySet().forEach(t -> player.getAsJsonObject("tags").add(t.getKey(), t.getValue()));
            else player.add(e.getKey(), e.getValue());
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return Reply.json(200, o);
    }

    private static Reply pushOpened(ServerState st, Req r) {
        if (!st.beaconPlayers.containsKey(r.str("player_id"))) return pushError(404, "player not found");
        JsonObject open = r.json().deepCopy();
        open.addProperty("notification_id", r.param("id"));
        st.notificationsOpened.add(open);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return Reply.json(200, o);
    }
}
