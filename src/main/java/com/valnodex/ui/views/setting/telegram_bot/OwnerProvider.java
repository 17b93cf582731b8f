/*
 * Resolves the view-model owner by invoking FragmentProvider and casting the result to
 * ViewModelStoreOwner; a result that does not implement that interface throws ClassCastException.
 */
package com.valnodex.ui.views.setting.telegram_bot;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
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
