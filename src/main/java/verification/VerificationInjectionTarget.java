/*
 * Injection entry point that VerificationBaseFragment casts its generated component to.
 */
package verification;

public interface VerificationInjectionTarget {
    void inject(AccountVerificationFragment fragment);
}
