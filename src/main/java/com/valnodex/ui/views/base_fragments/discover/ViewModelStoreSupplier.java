/*
 * Gives a ViewModelLazy its ViewModelStore by resolving the shared owner Lazy on each invoke and
 * returning that owner's store.
 */
package com.valnodex.ui.views.base_fragments.discover;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Object $viewModelProducer$delegate;

    public ViewModelStoreSupplier(Lazy ownerLazy) {
        super(0);
        this.$viewModelProducer$delegate = ownerLazy;
    }

    @Override // functions.Function0
    public final Object invoke() {
        Object value = ((Lazy) this.$viewModelProducer$delegate).getValue();
        // The owner must be a ViewModelStoreOwner; any other value fails this cast with
        // ClassCastException.
        return ((ViewModelStoreOwner) value).getViewModelStore();
    }
}
