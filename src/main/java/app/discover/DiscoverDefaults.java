/*
 * Holds one shared constant, the default index of zero.
 */
package app.discover;

public final class DiscoverDefaults {

    public static final int DEFAULT_INDEX = 0;
}
