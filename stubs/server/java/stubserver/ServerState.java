// Stand-in for the app's server: the in-memory state behind SparseServer (accounts, tokens,
// devices, the catalogue loaded from stubs/server/data/catalog.json, each user's library, likes,
// follows and playlists, search history, reports, analytics, codes, push players). Not the real
// service; written from the app's calls only.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;

final class ServerState {
    static final String[] LIBRARY_KINDS = {"songs", "albums", "artists", "playlists", "videos", "likes"};
    private static final DateTimeFormatter STAMP =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final SecureRandom RANDOM = new SecureRandom();

    String baseUrl = "", tlsUrl = "";
    final JsonObject catalog;
    final Map<String, JsonObject> songs = new LinkedHashMap<>(), albums = new LinkedHashMap<>(),
            artists = new LinkedHashMap<>(), videos = new LinkedHashMap<>();
    final Map<String, Playlist> playlists = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();          // by email
    final Map<String, Session> sessions = new HashMap<>();          // by token
    final Map<String, Integer> playCounts = new HashMap<>(), totalVisits = new HashMap<>(), todayVisits = new HashMap<>();
    final List<JsonObject> analytics = new ArrayList<>(), reports = new ArrayList<>(), invoices = new ArrayList<>(),
            outbox = new ArrayList<>(), notificationsOpened = new ArrayList<>();
    final Map<String, JsonObject> beaconPlayers = new LinkedHashMap<>();
    final Map<String, String> usedGiftCodes = new HashMap<>();     // code -> publicId
    final Map<String, byte[]> images = new HashMap<>();            // uploaded covers and avatars
    String country = "US";
    private long lastStamp;
    private int nextId = 1;

    static final class User {
        String publicId, email, password, name, avatar = "", phone = "", pendingPhone, emailCode, phoneCode, beaconPlayerId;
        boolean usernameVerified, phoneVerified;
        double licenseExpireAt;                                      // seconds; only SparseServer.setPaid moves it
        final Map<String, JsonObject> devices = new LinkedHashMap<>();
        final Map<String, LinkedHashSet<String>> library = new HashMap<>();
        final Map<String, String> libraryUpdatedAt = new HashMap<>();
        final LinkedList<JsonObject> history = new LinkedList<>();
        String telegramStatus = "none", pairHash, tgUsername, tgFirst, tgLast;
        long pairExpireAt;
    }

    record Session(String token, User user, String deviceUuid, long expiresAtMillis) {}

    static final class Playlist {
        String id, ownerId, title, subtitle = "", updatedAt, photo = "";
        boolean isPrivate;
        final List<String> songIds = new ArrayList<>();
        final Set<String> followers = new HashSet<>();
    }

    ServerState(Path catalogFile) throws IOException {
        catalog = JsonParser.parseString(Files.readString(catalogFile, StandardCharsets.UTF_8)).getAsJsonObject();
        index(catalog, "songs", songs);
        index(catalog, "albums", albums);
        index(catalog, "artists", artists);
        index(catalog, "videos", videos);
        for (JsonElement e : catalog.getAsJsonArray("playlists")) {
            JsonObject o = e.getAsJsonObject();
            Playlist p = new Playlist();
            p.id = o.get("id").getAsString();
            p.title = o.get("title").getAsString();
            p.subtitle = str(o, "subtitle");
            o.getAsJsonArray("songIds").forEach(s -> p.songIds.add(s.getAsString()));
            p.updatedAt = stamp();
            playlists.put(p.id, p);
        }
        for (JsonElement e : catalog.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            register(o.get("email").getAsString(), o.get("password").getAsString()).name = str(o, "name");
        }
    }

    private static void index(JsonObject root, String key, Map<String, JsonObject> into) {
        for (JsonElement e : root.getAsJsonArray(key)) into.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A strictly increasing time stamp, so every change gives a new updatedAt. */
    String stamp() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        return STAMP.format(Instant.ofEpochMilli(lastStamp));
    }

    String newId(String prefix) { return prefix + (nextId++); }

    static String randomToken(int length) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder(length);
        for (int i = 0; i < length; i++) b.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return b.toString();
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RANDOM.nextInt(10));
        return b.toString();
    }

    // ---- accounts ----

    User register(String email, String password) {
        User u = new User();
        u.publicId = newId("u");
        u.email = email;
        u.password = password;
        u.name = email.substring(0, email.indexOf('@'));
        String now = stamp();
        for (String kind : LIBRARY_KINDS) {
            u.library.put(kind, new LinkedHashSet<>());
            u.libraryUpdatedAt.put(kind, now);
        }
        users.put(email.toLowerCase(Locale.ROOT), u);
        return u;
    }

    User user(String email) { return email == null ? null : users.get(email.toLowerCase(Locale.ROOT)); }

    Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s != null && s.expiresAtMillis() < System.currentTimeMillis()) {
            sessions.remove(token);
            return null;
        }
        return s;
    }

    Session login(User u, String deviceUuid) {
        // 64 characters: the app cuts its AES IV (13..29) and key (33..49) out of the token
        Session s = new Session(randomToken(64), u, deviceUuid, System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        sessions.put(s.token(), s);
        return s;
    }

    void revokeDevice(User u, String uuid) {
        sessions.values().removeIf(s -> s.user() == u && uuid.equals(s.deviceUuid()));
    }

    /** A mail or SMS sent: kept in the outbox and printed, so a user of the start command can read its code. */
    void send(JsonObject message) {
        outbox.add(message);
        System.out.println("stand-in sent " + message);
    }

    static boolean licensed(User u) { return u.licenseExpireAt * 1000 > System.currentTimeMillis(); }

    // ---- library ----

    /** Adds or removes one id of a library list; returns whether it is now in. Bumps updatedAt on a change. */
    boolean setInLibrary(User u, String kind, String id, boolean in) {
        LinkedHashSet<String> set = u.library.get(kind);
        boolean changed = in ? set.add(id) : set.remove(id);
        if (changed) u.libraryUpdatedAt.put(kind, stamp());
        return in;
    }

    boolean toggleInLibrary(User u, String kind, String id) {
        return setInLibrary(u, kind, id, !u.library.get(kind).contains(id));
    }

    /** Newest first, as the app lists its library. */
    List<String> libraryIds(User u, String kind) {
        List<String> ids = new ArrayList<>(u.library.get(kind));
        Collections.reverse(ids);
        return ids;
    }

    boolean canSee(Playlist p, User u) {
        return !p.isPrivate || (u != null && u.publicId.equals(p.ownerId));
    }

    void touchPlaylist(Playlist p) {
        p.updatedAt = stamp();
        for (User u : users.values())
            if (u.library.get("playlists").contains(p.id)) u.libraryUpdatedAt.put("playlists", p.updatedAt);
    }

    // ---- JSON views of the catalogue, as the app's mappers read them ----

    String image(String id) { return baseUrl + "/files/img/" + id + ".png"; }

    String thumb(String id) { return baseUrl + "/files/img/" + id + ".png?size=small"; }

    /** The app's own share link of an item (the form MainActivity opens: open?album=, artist=, playlist=). */
    static String shareLink(String kind, String id) { return "https://links.example/sparse/open?" + kind + "=" + id; }

    JsonObject artistJson(String id, User u) {
        JsonObject a = artists.get(id), o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", str(a, "name"));
        o.addProperty("subtitle", str(a, "subtitle"));
        o.addProperty("photo", image(id));
        o.addProperty("thumbnail", thumb(id));
        o.addProperty("source", str(a, "source"));
        o.addProperty("shareLink", shareLink("artist", id));
        o.addProperty("isFollowing", u != null && u.library.get("artists").contains(id));
        return o;
    }

    JsonObject songJson(String id) {
        JsonObject s = songs.get(id), o = new JsonObject(), artist = new JsonObject(), album = new JsonObject();
        String artistId = str(s, "artistId"), albumId = str(s, "albumId"), artistName = str(artists.get(artistId), "name");
        o.addProperty("id", id);
        o.addProperty("title", str(s, "title"));
        artist.addProperty("id", artistId);
        artist.addProperty("name", artistName);
        o.add("artist", artist);
        album.addProperty("id", albumId);
        album.addProperty("albumTitle", str(albums.get(albumId), "albumTitle"));
        o.add("album", album);
        JsonArray names = new JsonArray();
        names.add(artistName);
        o.add("artists", names);
        o.addProperty("photo", image(albumId.isEmpty() ? id : albumId));
        o.addProperty("thumbnail", thumb(albumId.isEmpty() ? id : albumId));
        o.addProperty("duration", SparseServer.TONE_SECONDS);
        o.addProperty("stream", "");
        o.addProperty("isrc", str(s, "isrc"));
        return o;
    }

    JsonObject albumJson(String id, User u) {
        JsonObject a = albums.get(id), o = new JsonObject();
        String artistId = str(a, "artistId");
        o.addProperty("id", id);
        o.addProperty("albumTitle", str(a, "albumTitle"));
        o.addProperty("albumArtist", str(artists.get(artistId), "name"));
        o.addProperty("albumArtistId", artistId);
        JsonObject artist = new JsonObject();
        artist.addProperty("id", artistId);
        artist.addProperty("name", str(artists.get(artistId), "name"));
        o.add("artist", artist);
        o.addProperty("photo", image(id));
        o.addProperty("thumbnail", thumb(id));
        o.addProperty("releaseAt", str(a, "releaseAt"));
        o.addProperty("updatedAt", str(a, "releaseAt"));
        o.addProperty("shareLink", shareLink("album", id));
        o.addProperty("isFollowing", u != null && u.library.get("albums").contains(id));
        o.addProperty("totalVisit", totalVisits.getOrDefault(id, 0));
        o.addProperty("todayVisit", todayVisits.getOrDefault(id, 0));
        o.add("trackIds", a.get("songIds").deepCopy());
        return o;
    }

    JsonObject playlistJson(Playlist p, User u) {
        JsonObject o = new JsonObject();
        String cover = p.songIds.isEmpty() ? p.id : str(songs.get(p.songIds.get(0)), "albumId");
        o.addProperty("id", p.id);
        o.addProperty("title", p.title);
        o.addProperty("subtitle", p.subtitle);
        o.addProperty("photo", p.photo.isEmpty() ? image(cover) : p.photo);
        o.addProperty("thumbnail", p.photo.isEmpty() ? thumb(cover) : p.photo);
        o.addProperty("isFollowing", u != null && p.followers.contains(u.publicId));
        o.addProperty("isPrivate", p.isPrivate);
        o.addProperty("updatedAt", p.updatedAt);
        o.addProperty("canEdit", u != null && u.publicId.equals(p.ownerId));
        o.addProperty("shareLink", shareLink("playlist", p.id));
        JsonArray ids = new JsonArray();
        p.songIds.forEach(ids::add);
        o.add("trackIds", ids);
        return o;
    }

    JsonObject videoJson(String id) {
        JsonObject v = videos.get(id), o = new JsonObject(), artist = new JsonObject();
        String artistId = str(v, "artistId");
        o.addProperty("id", id);
        artist.addProperty("id", artistId);
        artist.addProperty("name", str(artists.get(artistId), "name"));
        o.add("artist", artist);
        o.addProperty("artists", str(artists.get(artistId), "name"));
        o.addProperty("duration", SparseServer.TONE_SECONDS);
        o.addProperty("explicit", v.get("explicit").getAsBoolean());
        o.addProperty("photo", image(id));
        o.addProperty("releaseDate", str(v, "releaseDate"));
        o.addProperty("title", str(v, "title"));
        o.addProperty("type", str(v, "type"));
        return o;
    }

    /** Any catalogue or playlist item by kind ("song", "album", ...), or null when unknown or hidden. */
    JsonObject itemJson(String kind, String id, User u) {
        switch (kind) {
            case "song": return songs.containsKey(id) ? songJson(id) : null;
            case "album": return albums.containsKey(id) ? albumJson(id, u) : null;
            case "artist": return artists.containsKey(id) ? artistJson(id, u) : null;
            case "video": return videos.containsKey(id) ? videoJson(id) : null;
            case "playlist": {
                Playlist p = playlists.get(id);
                return p != null && canSee(p, u) ? playlistJson(p, u) : null;
            }
            default: return null;
        }
    }

    JsonArray itemsJson(String kind, Iterable<String> ids, User u) {
        JsonArray out = new JsonArray();
        for (String id : ids) {
            JsonObject o = itemJson(kind, id, u);
            if (o != null) out.add(o);
        }
        return out;
    }

    /** A home, discover or artist section: {type, title, style, items}. */
    JsonObject section(JsonObject def, User u) {
        JsonObject o = new JsonObject();
        String type = def.get("type").getAsString();
        o.addProperty("type", type);
        o.addProperty("title", str(def, "title"));
        o.addProperty("style", str(def, "style"));
        if (type.equals("banner")) {
            JsonArray items = new JsonArray();
            for (JsonElement e : def.getAsJsonArray("banners")) items.add(banner(e.getAsJsonObject()));
            o.add("items", items);
        } else {
            List<String> ids = new ArrayList<>();
            def.getAsJsonArray("ids").forEach(e -> ids.add(e.getAsString()));
            o.add("items", itemsJson(type, ids, u));
        }
        return o;
    }

    private JsonObject banner(JsonObject def) {
        JsonObject o = new JsonObject();
        String type = def.get("type").getAsString();
        o.addProperty("type", type);
        if (type.equals("album")) {
            String id = def.get("albumId").getAsString();
            JsonObject album = albumJson(id, null);
            o.addProperty("id", id);
            o.addProperty("banner", image(id));
            o.addProperty("albumTitle", album.get("albumTitle").getAsString());
            o.addProperty("albumArtist", album.get("albumArtist").getAsString());
            List<String> ids = new ArrayList<>();
            albums.get(id).getAsJsonArray("songIds").forEach(e -> ids.add(e.getAsString()));
            o.add("songs", itemsJson("song", ids, null));
        } else {
            JsonObject song = songJson(def.get("songId").getAsString());
            o.addProperty("id", song.get("id").getAsString());
            o.addProperty("banner", image(song.get("id").getAsString()));
            o.addProperty("title", song.get("title").getAsString());
            o.add("artist", song.get("artist"));
            o.add("song", song);
            song.entrySet().forEach(e -> o.add(e.getKey(), e.getValue())); // the song's own fields too, where the app reads a song
        }
        return o;
    }

    /** One search hit as the app's SearchResponseItem: {id, type, title, subtitle, photo, thumbnail, item}. */
    JsonObject searchItem(String kind, JsonObject item) {
        JsonObject o = new JsonObject();
        String id = item.get("id").getAsString();
        o.addProperty("id", id);
        o.addProperty("type", kind);
        String title = item.has("title") ? str(item, "title") : item.has("albumTitle") ? str(item, "albumTitle") : str(item, "name");
        String subtitle = switch (kind) {
            case "song", "video" -> str(item.getAsJsonObject("artist"), "name");
            case "album" -> str(item, "albumArtist");
            default -> str(item, "subtitle");
        };
        o.addProperty("title", title);
        o.addProperty("subtitle", subtitle);
        o.addProperty("photo", str(item, "photo"));
        o.addProperty("thumbnail", item.has("thumbnail") ? str(item, "thumbnail") : str(item, "photo"));
        o.add("item", item);
        return o;
    }

    /** Catalogue items of one kind whose title or artist holds every word of the keyword. */
    List<JsonObject> search(String kind, String keyword, User u) {
        String[] words = keyword.toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<JsonObject> hits = new ArrayList<>();
        Collection<String> ids = switch (kind) {
            case "song" -> songs.keySet();
            case "album" -> albums.keySet();
            case "artist" -> artists.keySet();
            case "video" -> videos.keySet();
            case "playlist" -> playlists.keySet();
            default -> List.of();
        };
        for (String id : ids) {
            JsonObject item = itemJson(kind, id, u);
            if (item == null) continue;
            String text = (str(item, "title") + " " + str(item, "albumTitle") + " " + str(item, "name") + " "
                    + str(item, "albumArtist") + " " + str(item, "subtitle") + " "
                    + (item.has("artist") ? str(item.getAsJsonObject("artist"), "name") : "")).toLowerCase(Locale.ROOT);
            boolean all = words.length > 0 && !words[0].isEmpty();
            for (String w : words) all &= text.contains(w);
            if (all) hits.add(item);
        }
        return hits;
    }
}
