/*
 * Holds one int constant, DEFAULT_VALUE, set to zero.
 */
package app.mylibrary.mysongs;

public final class MySongsDefaultConstants {
    public static final int DEFAULT_VALUE = 0;
}
