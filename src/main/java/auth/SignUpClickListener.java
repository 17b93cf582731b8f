/*
 * Click handler that moves from the auth method destination to the sign-up destination through the
 * fragment's NavController, passing an empty bundle.
 */
package auth;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.valnodex.R;
import com.valnodex.ui.views.activity_auth.AuthMethodFragment;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

public final class SignUpClickListener implements View.OnClickListener {
    public final AuthMethodFragment fragment;

    public SignUpClickListener(AuthMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NavController navController = NavHostFragment.findNavController(fragment);
        // bundleOf with zero pairs gives an empty Bundle.
        Bundle bundle = BundleKt.bundleOf(
                Arrays.copyOf(new Pair[0], 0)
        );
        Intrinsics.checkNotNullParameter(navController, "<this>");
        NavDestination destination = navController.getCurrentDestination();
        // The action is taken only when the current destination has it. A repeat tap after
        // navigation has started is dropped instead of making navigate throw
        // IllegalArgumentException.
        if (destination != null && destination.getAction(R.id.action_authMethodFragment_to_signUpFragment) != null)
            navController.navigate(R.id.action_authMethodFragment_to_signUpFragment, bundle);
    }
}
