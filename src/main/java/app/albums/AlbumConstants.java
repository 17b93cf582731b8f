/*
 * Holds one int constant, FETCH_ONLY, whose value is zero.
 */
package app.albums;

public final class AlbumConstants {
    public static final int FETCH_ONLY = 0;
}
