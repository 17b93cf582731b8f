/*
 * Dispatches clicks by kind: 0 calls h0 on a FragmentInjector, 1 sends CopyToInternalStorage to a
 * SongActionDelegate, and 2 sends Delete to an ItemEditSheet. Any other kind acts on a
 * ThemeFragment. Each cast must match the target's class or the click throws ClassCastException.
 */
package app.ui.fragments;

import android.view.View;

import androidx.fragment.app.p_2;

import app.dialog.rationale.ThemeFragment;
import app.ui.ItemEditSheet;
import ui.hilt.SongActionDelegate;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final p_2 target;

    public ActionClickListener(p_2 fragment, int i) {
        this.kind = i;
        this.target = fragment;
    }

    @Override 
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((FragmentInjector) this.target).h0();
                return;
            case 1:
                SongActionDelegate delegate = (SongActionDelegate) this.target;
                delegate.callback.invoke(SongActionDelegate.SongAction.CopyToInternalStorage);
                delegate.h0();
                return;
            case 2:
                ItemEditSheet sheetInjector = (ItemEditSheet) this.target;
                sheetInjector.callback.invoke(ItemEditSheet.ItemEditAction.Delete);
                sheetInjector.i0(false, false);
                return;
            default:
                ThemeFragment fragment = (ThemeFragment) this.target;
                // Here i0(false, false) runs before the callback, the reverse of kinds 1 and 2,
                // which invoke their callback first.
                fragment.i0(false, false);
                fragment.callback.invoke();
                return;
        }
    }
}
