/*
 * Declares the injection entry point for a PhoneNumberVerificationFragment's dependencies.
 */
package verification;

public interface PhoneInjectionTarget {
    void inject(PhoneNumberVerificationFragment fragment);
}
