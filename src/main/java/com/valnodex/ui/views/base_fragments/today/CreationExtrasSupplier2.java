/*
 * Supplies the creation extras for the Today view model's ViewModelLazy. It reads the owner shared
 * through ownerLazy and returns that owner's default extras if it can provide them, or the empty
 * extras if not. TodayFragment gives this class the same lazy owner it gives
 * ViewModelStoreSupplier and its factory supplier.
 */
package com.valnodex.ui.views.base_fragments.today;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier2 extends Lambda implements Function0 {
    /**
     * Typed Object but always holds the Lazy passed to the constructor, which invoke casts back.
     */
    public final Object ownerLazy;

    public CreationExtrasSupplier2(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue();
        // Owners that cannot provide default extras get CreationExtras.Empty instead.
        HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasFactory != null) {
            return hasFactory.getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
