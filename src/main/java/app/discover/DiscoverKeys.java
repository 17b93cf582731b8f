/*
 * Holds one constant, the default index of zero.
 */
package app.discover;

public final class DiscoverKeys {

    public static final int DEFAULT_INDEX = 0;
}
