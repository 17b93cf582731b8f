/*
 * Holds one shared constant, the starting index of zero.
 */
package app.albumdetail;

public final class AlbumDetailDefaults {
    public static final int INITIAL_INDEX = 0;
}
