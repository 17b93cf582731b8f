/*
 * Zero-argument function that resolves the owner Lazy on each call and returns that owner's
 * ViewModelStore. It is the store producer for SearchFragment's SearchViewModel, so that ViewModel
 * lives in the fragment's own store.
 */
package com.valnodex.ui.views.base_fragments.search;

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
        return ((ViewModelStoreOwner)((Lazy)this.ownerLazy).getValue()).getViewModelStore();
    }
}
