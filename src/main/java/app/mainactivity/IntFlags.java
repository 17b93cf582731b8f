/*
 * Holds two int constants, FIRST and SECOND, both 0.
 */
package app.mainactivity;

public final class IntFlags {
    public static final int FIRST = 0;
    public static final int SECOND = 0;
}
