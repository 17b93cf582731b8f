/*
 * Holds one int constant, DEFAULT_SORT, whose value is zero.
 */
package app.mylibrary.mysongs;

public final class MySongsSortConstants {
    public static final int DEFAULT_SORT = 0;
}
