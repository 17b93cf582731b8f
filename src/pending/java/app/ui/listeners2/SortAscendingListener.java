/*
 * Runs the action chosen at construction on a target that must match it. Action 0 selects
 * ascending order on a MusicVideoSortPreferences sheet by showing its check and hiding the
 * descending one; any other value calls updateDialog(false, false) on a PurchaseDialogFragment.
 */
package app.ui.listeners2;

import android.view.View;

import androidx.fragment.app.p_2;

import app.ui.binding.ObsaLinFilterSheetBinding;
import app.purchase.PurchaseDialogFragment;

public final class SortAscendingListener implements View.OnClickListener {
    public final int action;
    public final p_2 target;

    public SortAscendingListener(p_2 fragmentLogic, int i) {
        this.action = i;
        this.target = fragmentLogic;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        p_2 fragment = this.target;
        switch (i) {
            case 0:
                MusicVideoSortPreferences preferences = (MusicVideoSortPreferences) fragment;
                ObsaLinFilterSheetBinding obsaLinFilterSheetBinding = preferences.binding;
                // A null binding ends this branch by calling lk.k_2.j and then throwing, so
                // sortOrder is left unchanged.
                if (obsaLinFilterSheetBinding == null) {
                    lk.k_2.j("binding");
                    throw null;
                }
                obsaLinFilterSheetBinding.orderWithAscCheck.setVisibility(0);
                ObsaLinFilterSheetBinding obsaLinFilterSheetBinding2 = preferences.binding;
                if (obsaLinFilterSheetBinding2 == null) {
                    lk.k_2.j("binding");
                    throw null;
                }
                obsaLinFilterSheetBinding2.orderWithDescCheck.setVisibility(8);
                // sortOrder is stored for ApplyFilterListener to pass to onApply; it is not
                // applied here.
                preferences.sortOrder = MusicVideoSortPreferences.SortOrder.Ascending;
                return;
            default:
                ((PurchaseDialogFragment) fragment).updateDialog(false, false);
                return;
        }
    }
}
