package app.mainactivity;

import androidx.lifecycle.LifecycleOwnerKt;

import com.valnodex.ui.views.activity_main.MainActivity;

/**
 * Checks that the package id and discount are not null, then shows the purchase sheet in the
 * activity's lifecycle scope.
 */
public final class DiscountPurchaseHandler implements kk.p_2 {
    public final MainActivity activity;

    public DiscountPurchaseHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String packageId = (String) obj;
        String discount = (String) obj2;
        int i = MainActivity.NO_FLAGS;
        lk.k_2.e(packageId, "packageId");
        lk.k_2.e(discount, "discount");
        MainActivity mainActivity = this.activity;
        // Launched in the lifecycle scope, so it is cancelled if the activity is destroyed.
        ja.a_2.f(LifecycleOwnerKt.getLifecycleScope(mainActivity), null, new ShowPurchaseSheetCoroutine(mainActivity, packageId, discount, null), 3);
        return vj.d0_2.a;
    }
}
