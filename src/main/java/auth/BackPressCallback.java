/*
 * Back handler for the auth method screen that finishes the host activity and removes its task
 * from recents.
 */
package auth;

import androidx.activity.OnBackPressedCallback;

import com.valnodex.ui.views.activity_auth.AuthMethodFragment;

public final class BackPressCallback extends OnBackPressedCallback {
    public final AuthMethodFragment fragment;

    public BackPressCallback(AuthMethodFragment fragment) {
        // Created enabled, so it takes back presses as soon as it is registered.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        fragment.requireActivity().finishAndRemoveTask();
    }
}
