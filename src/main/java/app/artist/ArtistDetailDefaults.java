/*
 * Holds one integer constant, ZERO, whose value is 0.
 */
package app.artist;

public final class ArtistDetailDefaults {
    public static final int ZERO = 0;
}
