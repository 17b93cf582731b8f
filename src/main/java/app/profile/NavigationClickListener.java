/*
 * Click handler shared by two screens through variant. Variant 0 moves the LoginFragment's
 * navigation along the sign-in to sign-up action. Any other variant opens a fixed channel link
 * from a SettingAboutFragment. Each branch casts the fragment, so the fragment type must match the
 * variant.
 */
package app.profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valnodex.R;
import com.valnodex.ui.views.activity_auth.login.LoginFragment;
import com.valnodex.ui.views.setting.about.SettingAboutFragment;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;

public final class NavigationClickListener implements View.OnClickListener {
    public final int variant;
    public final Fragment fragment;

    public NavigationClickListener(final Fragment fragment, final int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.variant) {
            case 0: {
                // findNavController throws IllegalStateException when the fragment is not inside a
                // NavHostFragment; the null passes no arguments to the destination.
                NavHostFragment.findNavController((LoginFragment) this.fragment).navigate(R.id.action_signInFragment_to_signUpFragment, null);
                return;
            }
            default: {
                Context context = ((SettingAboutFragment) this.fragment).requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                final Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://t.me/example_channel"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }
        }
    }
}
