/*
 * Click listener shared by two different screens, chosen by an int kind given at construction. The
 * owner is kept as a plain Fragment and cast inside onClick, so the caller has to pair each kind
 * with the matching fragment type.
 */
package app.search;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnodex.R;
import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import app.dialog.AiAssistantFragment;
import views.ViewUtils;
import androidx.fragment.app.Fragment;

/**
 * Shared click listener: kind 0 stops listening in the search screen, any other kind dismisses the assistant dialog.
 */
public final class SearchSwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment owner;

    public SearchSwitchClickListener(Fragment owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Kind 0 requires owner to be a SearchFragment; any other owner throws
                // ClassCastException here.
                SearchFragment fragment = (SearchFragment) this.owner;
                fragment.stopShazam(fragment.getString(R.string.tap_to_listen));
                ConstraintLayout shazamContainer = fragment.getBinding().shazamContainer;
                ViewUtils.hide(shazamContainer);
                return;
            }
            // Every non-zero kind requires owner to be an AiAssistantFragment.
            default:
                ((AiAssistantFragment) this.owner).dismiss();
                return;
        }
    }
}
