/*
 * Holds DEFAULT_RESULT, a single int constant equal to zero.
 */
package verification;

public final class ResendConstants {
    public static final int DEFAULT_RESULT = 0;
}
