/*
 * Holds one int constant, DEFAULT_VALUE, set to 0.
 */
package app.library.likedsongs;

public final class LikedSongsConstants {
   public static final int DEFAULT_VALUE = 0;
}
