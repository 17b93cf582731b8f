package ui.library.artists;

import com.valnodex.data.local.models.album.Album;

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
}
