/*
 * Supplies the CreationExtras a ViewModelLazy uses when it builds a view model. Each invoke
 * resolves the shared owner Lazy and returns that owner's default creation extras if it offers a
 * default factory. Any other owner gets CreationExtras.Empty, so the result is never null.
 */
package com.valnodex.ui.views.base_fragments.discover;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
    public final Object $viewModelProducer$delegate;

    public CreationExtrasSupplier(Lazy ownerLazy) {
        super(0);
        this.$viewModelProducer$delegate = ownerLazy;
    }

    @Override // functions.Function0
    public final Object invoke() {
        Object extras;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        // The Lazy is stored as Object and cast back here, so passing a non-Lazy would fail with
        // ClassCastException.
        Object value = ((Lazy) this.$viewModelProducer$delegate).getValue();
        if (value instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) value;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        if (hasDefaultViewModelProviderFactory != null) {
            extras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
            return extras;
        }
        extras = CreationExtras.Empty.INSTANCE;
        return extras;
    }
}
