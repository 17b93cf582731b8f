/*
 * Callbacks for taps on Today content: opening an album, artist, playlist, section or song, or
 * showing options for an item given as JSON.
 */
package today;

import com.valnodex.data.local.models.album.Album;
import com.valnodex.data.local.models.artist.Artist;
import com.valnodex.data.local.models.playlist.Playlist;

import com.google.gson.JsonObject;
import app.songlist.SongsAdapter;

public interface TodayItemListener {
    void openAlbum(Album album);

    void openArtist(Artist artist);

    void openPlaylist(Playlist playlist);

    void openSection(String sectionId);

    void openSong(String albumId, SongsAdapter adapter);

    void showOptions(JsonObject jsonBody);
}
