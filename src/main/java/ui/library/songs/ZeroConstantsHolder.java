/*
 * Holds a single integer constant equal to zero.
 */
package ui.library.songs;

public final class ZeroConstantsHolder {
    public static final int ZERO_VALUE = 0;
}
