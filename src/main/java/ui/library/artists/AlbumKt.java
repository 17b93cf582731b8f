package ui.library.artists;

import com.valnodex.data.local.models.album.Album;
import com.valnodex.data.local.models.artist.Artist;
import com.valnodex.data.local.models.playlist.Playlist;

public final class AlbumKt {
    public static final int NONE = 0;
    public static final int EMPTY = 0;

    /**
     * Gets the photo of the album or the thumbnail if the photo is empty
     */
    public static String photoOrThumbnail(final Album album) {
        String photo = album.getPhoto();
        // A null photo would throw here; only an empty string falls back to the thumbnail, which
        // may itself be empty.
        if (photo.isEmpty()) {
            photo = album.getThumbnail();
        }
        return photo;
    }

    /**
     * The artist's photo, or its thumbnail when the photo is empty.
     */
    public static String photoOrThumbnail(final Artist artist) {
        String photo = artist.getPhoto();
        if (photo.isEmpty()) {
            photo = artist.getThumbnail();
        }
        return photo;
    }

    /**
     * The playlist's photo, or its thumbnail when the photo is empty.
     */
    public static String photoOrThumbnail(final Playlist playlist) {
        String photo = playlist.getPhoto();
        if (photo.isEmpty()) {
            photo = playlist.getThumbnail();
        }
        return photo;
    }
}
