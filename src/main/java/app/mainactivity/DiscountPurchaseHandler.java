/*
 * Two-argument callback that takes a package id and a discount, both Strings. It opens the
 * purchase sheet for them by launching ShowPurchaseSheetCoroutine in the activity's lifecycle
 * scope, so the job is cancelled when the activity is destroyed.
 */
package app.mainactivity;

import androidx.lifecycle.LifecycleOwnerKt;

import com.valnodex.ui.views.activity_main.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DiscountPurchaseHandler implements Function2 {
    public final MainActivity activity;

    public DiscountPurchaseHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String packageId = (String) obj;
        String discount = (String) obj2;
        int i = MainActivity.NO_FLAGS;
        // Null arguments throw here, before any coroutine starts. A non-String argument has
        // already failed in the casts above.
        Intrinsics.checkNotNullParameter(packageId, "packageId");
        Intrinsics.checkNotNullParameter(discount, "discount");
        MainActivity mainActivity = this.activity;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowPurchaseSheetCoroutine(mainActivity, packageId, discount, null));
        return Unit.INSTANCE;
    }
}
