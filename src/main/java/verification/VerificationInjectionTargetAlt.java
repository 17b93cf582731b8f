/*
 * Injection entry point for an EnterVerificationCodeFragment's dependencies.
 */
package verification;

public interface VerificationInjectionTargetAlt {
    void inject(EnterVerificationCodeFragment fragment);
}
