/*
 * A Function0 that forces the shared owner Lazy and returns that owner's ViewModelStore, which
 * ViewModelLazy uses to find or keep RegisterViewModel.
 */
package com.valnodex.ui.views.activity_auth.register;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Object ownerLazy;

    public ViewModelStoreProvider(final Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public Object invoke() {
        return ((ViewModelStoreOwner) ((Lazy) ownerLazy).getValue()).getViewModelStore();
    }
}
