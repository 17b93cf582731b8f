/*
 * Supplies the darkBlue color as a boxed Integer; requireContext throws IllegalStateException if
 * the fragment has no context.
 */
package verification;

import com.valnodex.R;

public final class ContextColorProvider implements kotlin.jvm.functions.Function0 {
    public final AccountVerificationFragment fragment;

    public ContextColorProvider(AccountVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(fragment.requireContext().getColor(R.color.darkBlue));
    }
}
