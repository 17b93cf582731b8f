/*
 * Holds a single int constant, DEFAULT_VALUE, equal to zero.
 */
package app.playlist;

public final class PlaylistDefaults {
    public static final int DEFAULT_VALUE = 0;
}
