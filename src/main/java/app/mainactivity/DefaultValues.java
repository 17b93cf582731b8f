/*
 * Holds one int constant, DEFAULT, whose value is 0.
 */
package app.mainactivity;

public final class DefaultValues {
    public static final int DEFAULT = 0;
}
