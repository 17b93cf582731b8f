package app.purchase;

import app.ui.binding.BottomSheetPurchaseLayoutBinding;

import com.valnodex.data.remote.responses.purchase.PackageFeature;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Carries one slide-advance step; the direction lives in the fragment's autoScrolling flag.
 */
public final  class AutoScrollTask implements Runnable {
    public final  PurchaseDialogFragment fragment;
    public final  int page;

    public AutoScrollTask(PurchaseDialogFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    // Moves the slides forward or backward, turning around at either end.
    @Override
    public final  void run()
    {
        PurchaseDialogFragment ref = this.fragment;
        int i = this.page;
        int newPage;
        if (ref.autoScrolling) {
            newPage = i + 1;
            List<PackageFeature> features = fragment.response.getFeatures();
            // Flips direction on reaching the last slide, so the next step goes back. With three
            // slides pages run 0,1,2,1,0,1.
            if (newPage == features.size() - 1) {
                ref.autoScrolling = !ref.autoScrolling;
            }
        } else {
            int newPage1 = i + -1;
            // Flips back to forward on reaching the first slide.
            if (newPage1 == 0) {
                ref.autoScrolling = !ref.autoScrolling;
            }
            newPage = newPage1;
        }
        BottomSheetPurchaseLayoutBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Moving the pager fires PageChangeCallback again, which schedules the next step.
        binding.slidesPager.b(newPage, true);
    }
}
