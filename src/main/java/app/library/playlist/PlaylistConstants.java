/*
 * Holds one integer constant, DEFAULT_VALUE, whose value is zero.
 */
package app.library.playlist;

public final class PlaylistConstants {
    public static final int DEFAULT_VALUE = 0;
}
