/*
 * Holds one int constant, ZERO, which javac inlines at every use.
 */
package app.profile;

public final class IntZeroConstantsA {
    public static final int ZERO = 0;
}
