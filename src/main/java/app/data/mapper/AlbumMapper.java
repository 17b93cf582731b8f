/*
 * Turns one album JSON object from a response into an Album, reading an id, a title, artist
 * details, image paths and two timestamps. Every optional string field falls back to an empty
 * string when its key is absent or holds JSON null, so the built Album never receives null for
 * those fields; only the id is required.
 */
package app.data.mapper;

import com.valnodex.data.local.models.album.Album;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import app.repository.JsonStringReader;

public final class AlbumMapper {

    public static Album toAlbum(JsonObject element) {
        Intrinsics.checkNotNullParameter(element, "element");
        String id;
        // The id comes from "id" when that key exists and otherwise from "albumId"; if neither key
        // exists, get returns null and the getAsString call throws a NullPointerException.
        if (element.has("id")) {
            id = element.get("id").getAsString();
        } else {
            id = element.get("albumId").getAsString();
        }
        String albumTitle = element.has("albumTitle") && !(element.get("albumTitle") instanceof JsonNull) ? JsonStringReader.readJsonString(element, "albumTitle", "getAsString(...)") : "";
        String albumArtist = element.has("albumArtist") && !(element.get("albumArtist") instanceof JsonNull) ? JsonStringReader.readJsonString(element, "albumArtist", "getAsString(...)") : "";
        String artistId = element.has("albumArtistId") && !(element.get("albumArtistId") instanceof JsonNull) ? JsonStringReader.readJsonString(element, "albumArtistId", "getAsString(...)") : "";
        String photo = element.has("photo") && !(element.get("photo") instanceof JsonNull) ? JsonStringReader.readJsonString(element, "photo", "getAsString(...)") : "";
        String updatedAt = "";
        String thumbnail = element.has("thumbnail") && !(element.get("thumbnail") instanceof JsonNull) ? JsonStringReader.readJsonString(element, "thumbnail", "getAsString(...)") : "";
        String releaseAt = element.has("releaseAt") && !(element.get("releaseAt") instanceof JsonNull) ? JsonStringReader.readJsonString(element, "releaseAt", "getAsString(...)") : "";
        // updatedAt starts empty and is replaced only when the key holds a non-null value, the
        // same defaulting rule the other fields use.
        if (element.has("updatedAt") && !(element.get("updatedAt") instanceof JsonNull)) {
            updatedAt = JsonStringReader.readJsonString(element, "updatedAt", "getAsString(...)");
        }
        Intrinsics.checkNotNull(id);
        // The remaining constructor parameter gets its default value (shouldUpdate = true)
        return new Album(id, albumTitle, albumArtist, artistId, photo, thumbnail, releaseAt, updatedAt, true);
    }
}
