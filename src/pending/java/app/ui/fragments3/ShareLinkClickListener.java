/*
 * Forwards any click to the held CloneActionDelegate as its ShareLink action; the clicked view is
 * ignored.
 */
package app.ui.fragments3;

import android.view.View;

public final class ShareLinkClickListener implements View.OnClickListener {
    public ShareLinkClickListener(CloneActionDelegate fragment) {
        this.fragment = fragment;
    }
    public final CloneActionDelegate fragment;
    @Override public final void onClick(View view) {
        fragment.onActionClicked(CloneActionDelegate.Action.ShareLink);
    }
}
