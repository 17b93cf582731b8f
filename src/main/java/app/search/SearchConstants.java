/*
 * Holds a single int constant, INITIAL_PAGE, equal to 0.
 */
package app.search;

public final class SearchConstants {
    public static final int INITIAL_PAGE = 0;
}
