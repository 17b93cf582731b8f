package com.valnodex.ui.views.setting.telegram_bot;

import androidx.lifecycle.ViewModelStoreOwner;

import kk.a_2;

import lk.l_2;

/**
 * Casts the provided fragment to ViewModelStoreOwner; the cast holds because fragments implement
 * that interface.
 */
public final class OwnerProvider extends l_2 implements a_2 {
    public final FragmentProvider fragmentProvider;

    public OwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) fragmentProvider.invoke();
    }
}
