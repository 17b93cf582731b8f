/*
 * Keeps a reference to one EnterVerificationCodeFragment and does nothing else.
 */
package verification;

public final class FragmentHolder {
    public final EnterVerificationCodeFragment owner;

    public FragmentHolder(EnterVerificationCodeFragment owner) {
        super();
        this.owner = owner;
    }
}
