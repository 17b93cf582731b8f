/*
 * Builds a new FragmentProfileBinding on each invoke, using the profile fragment's layout
 * inflater. Nothing is cached here, so a caller that needs a single binding must keep the result.
 */
package app.profile.support;

import com.valnodex.ui.views.profile.ProfileFragment;

import app.ui.binding.FragmentProfileBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class ProfileBindingProvider implements Function0 {
    public final ProfileFragment fragment;

    public ProfileBindingProvider(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        FragmentProfileBinding binding = FragmentProfileBinding.inflate(this.fragment.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }
}
