/*
 * Runs one of two actions, chosen at construction, on a target that must be of the matching type.
 * Action 0 selects descending order on a MusicVideoSortPreferences sheet. Any other value starts a
 * purchase from a PurchaseDialogFragment using the package that its PackagesAdapter has selected,
 * with one path for a package whose type is "freeTrial" and another for all other packages.
 */
package app.ui.listeners2;

import android.view.View;

import androidx.fragment.app.p_2;

import com.valnodex.R;
import com.valnodex.data.remote.responses.purchase.PackagePrices;

import app.ui.binding.ObsaLinFilterSheetBinding;
import app.mainactivity.DiscountPurchaseHandler;
import app.purchase.PackagesAdapter;
import app.purchase.PurchaseDialogFragment;
import util.KeyboardHelper;

public final class SortDescendingOrPurchaseListener implements View.OnClickListener {
    public final int action;
    public final p_2 target;

    public SortDescendingOrPurchaseListener(p_2 fragmentLogic, int i) {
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
                // A null binding ends the branch by calling lk.k_2.j and then throwing, so neither
                // check view nor sortOrder changes.
                if (obsaLinFilterSheetBinding == null) {
                    lk.k_2.j("binding");
                    throw null;
                }
                obsaLinFilterSheetBinding.orderWithAscCheck.setVisibility(8);
                ObsaLinFilterSheetBinding obsaLinFilterSheetBinding2 = preferences.binding;
                if (obsaLinFilterSheetBinding2 == null) {
                    lk.k_2.j("binding");
                    throw null;
                }
                obsaLinFilterSheetBinding2.orderWithDescCheck.setVisibility(0);
                // The ascending check was hidden and the descending check shown first; the order
                // is only stored here, for ApplyFilterListener to use.
                preferences.sortOrder = MusicVideoSortPreferences.SortOrder.Descending;
                return;
            default:
                PurchaseDialogFragment purchaseDialogFragment = (PurchaseDialogFragment) fragment;
                PackagesAdapter packagesAdapter = purchaseDialogFragment.packagesAdapter;
                // A null packagesAdapter ends the branch the same way, by calling lk.k_2.j and
                // then throwing, before any purchase step.
                if (packagesAdapter == null) {
                    lk.k_2.j("packagesAdapter");
                    throw null;
                }
                PackagePrices packagePrices = packagesAdapter.selectedPrices;
                // selectedPrices is null while no package has been chosen, and the else branch
                // shows the please_choose_a_package message and does nothing else.
                if (packagePrices != null) {
                    // When lk.k_2.a returns true for the package type and "freeTrial", extraInfo
                    // is invoked and ticketInfo is not; in both paths updateDialog(false, false)
                    // follows.
                    if (lk.k_2.a(packagePrices.getType(), "freeTrial")) {
                        purchaseDialogFragment.extraInfo.invoke();
                        purchaseDialogFragment.updateDialog(false, false);
                    } else {
                        DiscountPurchaseHandler discountPurchaseHandler = purchaseDialogFragment.ticketInfo;
                        PackagesAdapter packagesAdapter2 = purchaseDialogFragment.packagesAdapter;
                        if (packagesAdapter2 == null) {
                            lk.k_2.j("packagesAdapter");
                            throw null;
                        }
                        PackagePrices packagePrices2 = packagesAdapter2.selectedPrices;
                        lk.k_2.b(packagePrices2);
                        // ticketInfo gets the selected package's id together with the fragment's
                        // selectedCode.
                        discountPurchaseHandler.invoke(packagePrices2.getId(), purchaseDialogFragment.selectedCode);
                        purchaseDialogFragment.updateDialog(false, false);
                    }
                } else {
                    // No package is selected, so no callback runs and the dialog is left as it
                    // was.
                    KeyboardHelper.showMessage(purchaseDialogFragment, R.string.please_choose_a_package);
                }
                return;
        }
    }
}
