/*
 * Zero-argument function that inflates a new AuthMethodBinding with the fragment's layout inflater
 * on each invoke. The inflater is read at call time, not at construction.
 */
package auth;

import app.ui.binding.AuthMethodBinding;

import com.valnodex.ui.views.activity_auth.AuthMethodFragment;

import kotlin.jvm.functions.Function0;

public final class LayoutBindingProvider implements Function0 {
    public final AuthMethodFragment fragment;

    public LayoutBindingProvider(AuthMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return AuthMethodBinding.inflate(fragment.getLayoutInflater());
    }
}
