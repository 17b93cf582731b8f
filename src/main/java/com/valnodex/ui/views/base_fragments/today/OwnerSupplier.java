/*
 * Yields the ViewModelStoreOwner for the Today view model by invoking a FragmentSupplier and
 * casting the fragment it returns. TodayFragment wraps it in an unsynchronized lazy, so it runs
 * once, on first use.
 */
package com.valnodex.ui.views.base_fragments.today;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerSupplier extends Lambda implements Function0 {
    public final FragmentSupplier fragmentSupplier;

    public OwnerSupplier(FragmentSupplier fragmentSupplier) {
        super(0);
        this.fragmentSupplier = fragmentSupplier;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.fragmentSupplier.invoke();
    }
}
