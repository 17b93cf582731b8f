/*
 * Holds one int constant, ZERO, which javac inlines at every use.
 */
package app.profile;

public final class IntZeroConstantsB {
    public static final int ZERO = 0;
}
