package app.data.mapper;

import com.valnodex.data.local.models.album.Album;

import app.json.r_2;
import app.json.s_2;

import lk.k_2;

import app.repository.JsonStringReader;

public final class AlbumMapper {

    public static Album toAlbum(s_2 element) {
        k_2.e(element, "element");
        String id;
        // The id is read from "id" when present, otherwise from "albumId", so both payload shapes
        // map to the same Album.
        if (element.k.containsKey("id")) {
            id = element.s("id").o();
        } else {
            id = element.s("albumId").o();
        }
        // An optional string field that is absent or JSON null becomes an empty string, so Album
        // never receives null for these fields.
        String albumTitle = element.k.containsKey("albumTitle") && !(element.s("albumTitle") instanceof r_2) ? JsonStringReader.readJsonString(element, "albumTitle", "getAsString(...)") : "";
        String albumArtist = element.k.containsKey("albumArtist") && !(element.s("albumArtist") instanceof r_2) ? JsonStringReader.readJsonString(element, "albumArtist", "getAsString(...)") : "";
        String artistId = element.k.containsKey("albumArtistId") && !(element.s("albumArtistId") instanceof r_2) ? JsonStringReader.readJsonString(element, "albumArtistId", "getAsString(...)") : "";
        String photo = element.k.containsKey("photo") && !(element.s("photo") instanceof r_2) ? JsonStringReader.readJsonString(element, "photo", "getAsString(...)") : "";
        String updatedAt = "";
        String thumbnail = element.k.containsKey("thumbnail") && !(element.s("thumbnail") instanceof r_2) ? JsonStringReader.readJsonString(element, "thumbnail", "getAsString(...)") : "";
        String releaseAt = element.k.containsKey("releaseAt") && !(element.s("releaseAt") instanceof r_2) ? JsonStringReader.readJsonString(element, "releaseAt", "getAsString(...)") : "";
        // updatedAt starts as an empty string and is only replaced when the key holds a non-null
        // value.
        if (element.k.containsKey("updatedAt") && !(element.s("updatedAt") instanceof r_2)) {
            updatedAt = JsonStringReader.readJsonString(element, "updatedAt", "getAsString(...)");
        }
        // Even after the fallback, id must not be null here before Album is built.
        k_2.b(id);
        // 256 and null select the default value for the remaining constructor parameter
        return new Album(id, albumTitle, albumArtist, artistId, photo, thumbnail, releaseAt, updatedAt, false, 256, null);
    }
}
