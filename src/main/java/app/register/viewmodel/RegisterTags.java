/*
 * Holds one int constant, DEFAULT_VALUE, set to zero.
 */
package app.register.viewmodel;

public final class RegisterTags {
    public static final int DEFAULT_VALUE = 0;
}
