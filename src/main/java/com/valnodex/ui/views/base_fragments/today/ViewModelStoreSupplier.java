/*
 * Supplies the ViewModelStore for the Today view model. It resolves the lazy owner that
 * TodayFragment builds from OwnerSupplier and returns that owner's store; the lazy fixes the owner
 * on its first call.
 */
package com.valnodex.ui.views.base_fragments.today;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Object ownerLazy;

    public ViewModelStoreSupplier(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue()).getViewModelStore();
    }
}
