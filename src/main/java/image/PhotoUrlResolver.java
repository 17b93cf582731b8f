package image;

import com.valnodex.data.local.models.playlist.Playlist;

/** Written from its callers (missing): the image URL of a playlist, its photo, else its thumbnail (as app.media.SongKeys.imageUrl). */
public final class PhotoUrlResolver {
    public static String resolve(Playlist playlist) {
        // An empty photo means none, so the thumbnail is used, even when it is empty too.
        return playlist.getPhoto().isEmpty() ? playlist.getThumbnail() : playlist.getPhoto();
    }
}
