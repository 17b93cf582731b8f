/*
 * Inflates a new VerificationCodeBinding from the fragment's layout inflater on each invoke; the
 * field named activity holds that fragment.
 */
package verification;

import app.ui.binding.VerificationCodeBinding;

public final class VerificationLayoutProvider implements kotlin.jvm.functions.Function0 {
    public final EnterVerificationCodeFragment activity;

    public VerificationLayoutProvider(EnterVerificationCodeFragment fragment) {
        this.activity = fragment;
    }

    @Override
    public final Object invoke() {
        return VerificationCodeBinding.inflate(this.activity.getLayoutInflater());
    }
}
