/*
 * Builds media item URIs for stream-backed songs, which StreamPlaybackCoordinator recognises by
 * their scheme.
 */
package app.playback;

import android.net.Uri;

import androidx.annotation.NonNull;

public final class StreamUriFactory {

    /** Scheme/authority for stream-backed media items. */
    public static final String STREAM_SCHEME = "sparse-stream";
    public static final String STREAM_AUTHORITY_SONG = "song";

    @NonNull
    public static Uri buildSongUri(@NonNull String songId) {
        Uri build = new Uri.Builder()
            .scheme(STREAM_SCHEME)
            .authority(STREAM_AUTHORITY_SONG)
            .appendPath(songId)
            .build();
        return build;
    }
}
