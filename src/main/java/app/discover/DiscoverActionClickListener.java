/*
 * Routes a click to one of two actions by kind. Kind 0 asks the DiscoverFragment to load its
 * content again. Any other kind sends a back press through the target fragment's activity.
 */
package app.discover;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;

import com.valnodex.ui.views.base_fragments.discover.DiscoverFragment;

public final class DiscoverActionClickListener implements android.view.View.OnClickListener {

    public final int kind;
    public final Fragment target; // DiscoverFragment | UserLikedSongsFragment

    public DiscoverActionClickListener(Fragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View v) {
        // Kind 0 casts target to DiscoverFragment, so pairing kind 0 with any other fragment
        // throws ClassCastException on click.
        if (kind == 0) {
            ((DiscoverFragment) target).loadContent();
        } else {
            ComponentActivity activity = target.getActivity();
            // A detached fragment has no activity, so the back press is silently skipped.
            if (activity != null) {
                OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                if (dispatcher != null) {
                    dispatcher.onBackPressed();
                }
            }
        }
    }
}
