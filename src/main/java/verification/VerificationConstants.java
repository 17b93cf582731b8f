/*
 * Holds DEFAULT_CODE_TYPE, a single int constant equal to zero.
 */
package verification;

public final class VerificationConstants {
    public static final int DEFAULT_CODE_TYPE = 0;
}
