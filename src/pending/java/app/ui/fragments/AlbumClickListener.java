/*
 * Dispatches clicks by kind. Kind 0 sends Pause to a FragmentInjector's callback and then calls h0
 * on it. Every other kind sends GoToAlbum to a SongActionDelegate and calls h0. The target's class
 * must match the kind's cast, or the click throws ClassCastException.
 */
package app.ui.fragments;

import android.view.View;

import sheet.SparseBottomSheetDialogFragment;
import ui.hilt.SongActionDelegate;

public final class AlbumClickListener implements View.OnClickListener {
    public final int kind;
    public final SparseBottomSheetDialogFragment target;

    public AlbumClickListener(SparseBottomSheetDialogFragment sparseBottomSheetDialogFragment, int i) {
        this.kind = i;
        this.target = sparseBottomSheetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FragmentInjector injector = (FragmentInjector) this.target;
                injector.callback.invoke(FragmentInjector.FragmentAction.Pause);
                injector.h0();
                return;
            default:
                SongActionDelegate delegate = (SongActionDelegate) this.target;
                delegate.callback.invoke(SongActionDelegate.SongAction.GoToAlbum);
                delegate.h0();
                return;
        }
    }
}
