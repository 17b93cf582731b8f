/*
 * Supplies the creation extras for a ViewModelLazy. It resolves the owner Lazy and returns that
 * owner's default creation extras, or the empty extras when the owner lacks a default factory.
 * SearchFragment builds one on the same owner Lazy as its store supplier.
 */
package com.valnodex.ui.views.base_fragments.search;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
    public final Object ownerLazy;

    public CreationExtrasSupplier(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.ownerLazy).getValue();
        // Reading the Lazy here rather than in the constructor defers resolving the owner until
        // the ViewModel is first requested.
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
        if (factoryOwner != null) {
            return factoryOwner.getDefaultViewModelCreationExtras();
        }

        return CreationExtras.Empty.INSTANCE;
    }
}
