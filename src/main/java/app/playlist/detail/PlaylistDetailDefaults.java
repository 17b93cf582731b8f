/*
 * Holds one int constant, DEFAULT_ALBUM_ART, whose value is zero.
 */
package app.playlist.detail;

public final class PlaylistDetailDefaults {
    public static final int DEFAULT_ALBUM_ART = 0;
}
