/*
 * Opens a settings dialog from the profile screen only when the network is reachable, and
 * otherwise shows the no-internet message. The dialog gets a ProfileRefreshAction bound to the
 * same fragment, so its confirm path works through that fragment's view models.
 */
package app.profile.support;

import android.view.View;
import androidx.fragment.app.FragmentManager;
import com.valnodex.R;
import com.valnodex.ui.views.profile.ProfileFragment;
import app.dialog.BaseDialogFragment;
import app.media2.NetworkHelper;
import helpers.KeyboardHelper;
import app.ui.SettingsFragment;

public final class NetworkGatedClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public NetworkGatedClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NetworkHelper networkHelper = this.fragment.networkHelper;
        // networkHelper is assigned after construction. Reading it before then throws
        // UninitializedPropertyAccessException naming the property, so the click does nothing
        // else.
        if (networkHelper == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("networkHelper");
            throw null;
        }
        if (networkHelper.isConnected()) {
            BaseDialogFragment dialog = new SettingsFragment(new ProfileRefreshAction(this.fragment));
            FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
            // The dialog is added to the fragment's child FragmentManager, so it belongs to the
            // profile fragment rather than to the activity.
            dialog.showSafely(childFragmentManager);
        } else {
            ProfileFragment profileFragment = this.fragment;
            String string = profileFragment.getString(R.string.no_internet);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            KeyboardHelper.showMessage(profileFragment, string);
        }
    }
}
