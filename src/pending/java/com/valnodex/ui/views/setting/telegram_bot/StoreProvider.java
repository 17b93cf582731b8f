package com.valnodex.ui.views.setting.telegram_bot;

import androidx.lifecycle.ViewModelStoreOwner;

import kk.a_2;

import lk.l_2;

import vj.h_2;

/**
 * Returns the owner's store, so the view model lives as long as that owner.
 */
public final class StoreProvider extends l_2 implements a_2 {
    public final Object ownerLazy;

    public StoreProvider(h_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) ((h_2) ownerLazy).getValue()).getViewModelStore();
    }
}
