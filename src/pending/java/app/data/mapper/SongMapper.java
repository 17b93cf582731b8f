package app.data.mapper;

import com.valnodex.data.local.models.song.Song;
import com.valnodex.data.local.models.song.SongDownloadInfo;

import java.util.ArrayList;
import java.util.List;

import app.json.n_2;
import app.json.p_2;
import app.json.r_2;
import app.json.s_2;

import lk.k_2;

import app.repository.JsonStringReader;

public final class SongMapper {

    /**
     * Each download record becomes a Song, and downloaded state and local path are copied onto it
     * afterwards.
     */
    public static ArrayList<Song> toSongs(List<SongDownloadInfo> list) {
        k_2.e(list, "list");
        ArrayList songs = new ArrayList();
        for (SongDownloadInfo songDownload : list) {
            // The argument order must match the Song constructor; thumbnail comes before photo
            // here.
            Song song = new Song(songDownload.getSongId(), songDownload.getArtistId(), songDownload.getAlbumId(), songDownload.getThumbnail(), songDownload.getPhoto(), songDownload.getDuration(), songDownload.getTitle(), songDownload.getArtists(), songDownload.getStream(), songDownload.getLastPlayed(), songDownload.getPlayedCount());
            song.setDownloaded(songDownload.isDownloaded());
            song.setSongPath(songDownload.getPath());
            songs.add(song);
        }
        return songs;
    }

    public static Song toSong(s_2 element) {
        String artistId;
        String artists;
        k_2.e(element, "element");
        // An "id" key holding JSON null falls back to "songId", just like a missing "id" key does.
        String id = element.k.containsKey("id") ? (element.s("id") instanceof r_2 ? element.s("songId").o() : element.s("id").o()) : element.s("songId").o();
        p_2 titleElement = element.s("title");
        String title = element.k.containsKey("title") ? (!(titleElement instanceof r_2) ? titleElement.o() : "") : "";
        p_2 artistElement = element.s("artist");
        // artist and album are nested objects; only their "id" is kept, and it is empty when the
        // object or its id is missing.
        if (element.k.containsKey("artist") && !(artistElement instanceof r_2)) {
            s_2 artistObject = artistElement.m();
            artistId = artistObject.k.containsKey("id") ? JsonStringReader.readJsonString(artistObject, "id", "getAsString(...)") : "";
        } else {
            artistId = "";
        }
        p_2 albumElement = element.s("album");
        String albumId = "";
        if (element.k.containsKey("album") && !(albumElement instanceof r_2)) {
            s_2 albumObject = albumElement.m();
            albumId = albumObject.k.containsKey("id") ? JsonStringReader.readJsonString(albumObject, "id", "getAsString(...)") : "";
        }
        p_2 photoElement = element.s("photo");
        String photo = element.k.containsKey("photo") ? (!(photoElement instanceof r_2) ? photoElement.o() : "") : "";
        p_2 thumbnailElement = element.s("thumbnail");
        String thumbnail = element.k.containsKey("thumbnail") ? (!(thumbnailElement instanceof r_2) ? thumbnailElement.o() : "") : "";
        p_2 artistsElement = element.s("artists");
        // "artists" is either an array (its first entry is used) or a single string
        if (element.k.containsKey("artists")) {
            if (artistsElement instanceof r_2) {
                artists = "";
            } else if (artistsElement instanceof n_2) {
                ArrayList<p_2> items = artistsElement.l().k;
                // For example, ["A","B"] gives "A", while [] or [null] gives an empty string.
                artists = items.size() == 0 ? "" : (items.get(0) instanceof r_2 ? "" : items.get(0).o());
            } else {
                artists = artistsElement.o();
            }
        } else {
            artists = "";
        }
        p_2 durationElement = element.s("duration");
        // duration is read as a number and cast to long, so any fractional part is cut off; it is
        // 0 when absent or JSON null.
        long duration = element.k.containsKey("duration") ? (!(durationElement instanceof r_2) ? (long) durationElement.e() : 0L) : 0L;
        p_2 streamElement = element.s("stream");
        String stream = element.k.containsKey("stream") ? (!(streamElement instanceof r_2) ? streamElement.o() : "") : "";
        k_2.b(id);
        // 1536 and null select the default values for the remaining constructor parameters
        return new Song(id, artistId, albumId, thumbnail, photo, duration, title, artists, stream, 0L, 0, 1536, null);
    }
}
