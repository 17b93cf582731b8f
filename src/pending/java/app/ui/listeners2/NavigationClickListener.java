/*
 * Runs the action chosen at construction: action 0 dismisses a MusicVideoSortPreferences sheet,
 * and any other value invokes a PurchaseDialogFragment's secondaryAction. The target must match
 * the action's type or the cast throws.
 */
package app.ui.listeners2;

import android.view.View;

import androidx.fragment.app.p_2;

import app.purchase.PurchaseDialogFragment;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final p_2 target;

    public NavigationClickListener(p_2 fragmentLogic, int i) {
        this.action = i;
        this.target = fragmentLogic;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        p_2 fragment = this.target;
        switch (i) {
            case 0:
                ((MusicVideoSortPreferences) fragment).dismissSheet();
                return;
            default:
                ((PurchaseDialogFragment) fragment).secondaryAction.invoke();
                return;
        }
    }
}
