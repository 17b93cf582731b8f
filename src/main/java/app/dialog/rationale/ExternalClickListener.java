/*
 * Reports the external choice from FetchManager's sheet and closes it.
 */
package app.dialog.rationale;

import android.view.View;

import storage.StorageLocation;

public final class ExternalClickListener implements View.OnClickListener {
    public final FetchManager fragment;

    public ExternalClickListener(FetchManager fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FetchManager fragment = this.fragment;
        // The callback gets StorageLocation.External before dismissSheet runs, so the choice is
        // delivered first.
        fragment.callback.invoke(StorageLocation.External);
        fragment.dismissSheet(false, false);
    }
}
