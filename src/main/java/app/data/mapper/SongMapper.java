/*
 * Builds Song models from two sources: stored download records and song JSON from a response.
 * toSongs copies every record field by field and then sets the download flag and file path, which
 * the constructor does not take. toSong reads top-level keys and the ids nested inside the artist
 * and album objects, defaulting anything missing or null to an empty string or zero.
 */
package app.data.mapper;

import com.valnodex.data.local.models.song.Song;
import com.valnodex.data.local.models.song.SongDownloadInfo;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import app.repository.JsonStringReader;

public final class SongMapper {

    public static ArrayList<Song> toSongs(List<SongDownloadInfo> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // A new list is built on each call, in the same order as the input; an empty input gives
        // an empty list.
        ArrayList songs = new ArrayList();
        for (SongDownloadInfo songDownload : list) {
            Song song = new Song(songDownload.getSongId(), songDownload.getArtistId(), songDownload.getAlbumId(), songDownload.getThumbnail(), songDownload.getPhoto(), songDownload.getDuration(), songDownload.getTitle(), songDownload.getArtists(), songDownload.getStream(), songDownload.getLastPlayed(), songDownload.getPlayedCount());
            // Downloaded state and path are applied after construction, since the Song constructor
            // has no parameters for them.
            song.setDownloaded(songDownload.isDownloaded());
            song.setSongPath(songDownload.getPath());
            songs.add(song);
        }
        return songs;
    }

    public static Song toSong(JsonObject element) {
        String artistId;
        String artists;
        Intrinsics.checkNotNullParameter(element, "element");
        // The id is read from "id" unless that key is missing or JSON null, in which case it comes
        // from "songId"; if that fallback is also missing, getAsString throws.
        String id = element.has("id") ? (element.get("id") instanceof JsonNull ? element.get("songId").getAsString() : element.get("id").getAsString()) : element.get("songId").getAsString();
        JsonElement titleElement = element.get("title");
        String title = element.has("title") ? (!(titleElement instanceof JsonNull) ? titleElement.getAsString() : "") : "";
        JsonElement artistElement = element.get("artist");
        if (element.has("artist") && !(artistElement instanceof JsonNull)) {
            // A non-null artist value must be a JSON object, since getAsJsonObject throws
            // otherwise; only its id is kept, and it is empty when the object has no id.
            JsonObject artistObject = artistElement.getAsJsonObject();
            artistId = artistObject.has("id") ? JsonStringReader.readJsonString(artistObject, "id", "getAsString(...)") : "";
        } else {
            artistId = "";
        }
        JsonElement albumElement = element.get("album");
        String albumId = "";
        if (element.has("album") && !(albumElement instanceof JsonNull)) {
            JsonObject albumObject = albumElement.getAsJsonObject();
            albumId = albumObject.has("id") ? JsonStringReader.readJsonString(albumObject, "id", "getAsString(...)") : "";
        }
        JsonElement photoElement = element.get("photo");
        String photo = element.has("photo") ? (!(photoElement instanceof JsonNull) ? photoElement.getAsString() : "") : "";
        JsonElement thumbnailElement = element.get("thumbnail");
        String thumbnail = element.has("thumbnail") ? (!(thumbnailElement instanceof JsonNull) ? thumbnailElement.getAsString() : "") : "";
        JsonElement artistsElement = element.get("artists");
        // "artists" is either an array (its first entry is used) or a single string
        if (element.has("artists")) {
            if (artistsElement instanceof JsonNull) {
                artists = "";
            } else if (artistsElement instanceof JsonArray) {
                List<JsonElement> items = artistsElement.getAsJsonArray().asList();
                // An empty array, or one whose first entry is JSON null, gives an empty string;
                // later entries are ignored, so ["A", "B"] gives "A".
                artists = items.size() == 0 ? "" : (items.get(0) instanceof JsonNull ? "" : items.get(0).getAsString());
            } else {
                artists = artistsElement.getAsString();
            }
        } else {
            artists = "";
        }
        JsonElement durationElement = element.get("duration");
        // Duration is read as a double and truncated toward zero, so 215.9 becomes 215; an absent
        // or null value gives 0.
        long duration = element.has("duration") ? (!(durationElement instanceof JsonNull) ? (long) durationElement.getAsDouble() : 0L) : 0L;
        JsonElement streamElement = element.get("stream");
        String stream = element.has("stream") ? (!(streamElement instanceof JsonNull) ? streamElement.getAsString() : "") : "";
        Intrinsics.checkNotNull(id);
        // The remaining constructor parameters get their default values (lastPlayed = 0, playedCount = 0)
        return new Song(id, artistId, albumId, thumbnail, photo, duration, title, artists, stream, 0L, 0);
    }
}
