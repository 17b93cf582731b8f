/*
 * Handles clicks for two screens, chosen by the variant given at construction. Variant 0 treats
 * the fragment as a LoginFragment and passes a back press to its activity's back dispatcher. Any
 * other variant treats it as a SettingAboutFragment and opens a fixed profile link in an external
 * viewer. Each branch casts the fragment, so its type must match the variant or a
 * ClassCastException follows.
 */
package app.profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valnodex.ui.views.activity_auth.login.LoginFragment;
import com.valnodex.ui.views.setting.about.SettingAboutFragment;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

public final class BackOrInstagramClickListener implements View.OnClickListener {
    public final int variant;
    public final Fragment fragment;

    public BackOrInstagramClickListener(final Fragment fragment, final int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Only 0 is matched explicitly; every other value, negative ones included, goes to the
        // link-opening branch.
        switch (this.variant) {
            default: {
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this branch needs an attached fragment.
                Context context = ((SettingAboutFragment) this.fragment).requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                final Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://www.instagram.com/example_profile/"));
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }
            case 0: {
                FragmentActivity activity = ((LoginFragment) this.fragment).getActivity();
                // Going back is skipped silently when the fragment is detached.
                if (activity != null) {
                    OnBackPressedDispatcher actionBarHelper = activity.getOnBackPressedDispatcher();
                    if (actionBarHelper != null) {
                        actionBarHelper.onBackPressed();
                    }
                }
                return;
            }
        }
    }
}
