/*
 * Gives ViewModelLazy its ViewModelStore, read from the shared lazy owner on each call, so the
 * view model is held in that owner's store.
 */
package com.valnodex.ui.views.setting.telegram_bot;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class StoreProvider extends Lambda implements Function0 {
    public final Object ownerLazy;

    public StoreProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) ((Lazy) ownerLazy).getValue()).getViewModelStore();
    }
}
