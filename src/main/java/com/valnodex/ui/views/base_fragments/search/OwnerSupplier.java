/*
 * Zero-argument function that calls the wrapped FragmentSupplier and casts the result to
 * ViewModelStoreOwner; SearchFragment feeds it to a NONE-mode lazy, so the owner is resolved once,
 * on first use.
 */
package com.valnodex.ui.views.base_fragments.search;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerSupplier extends Lambda implements Function0 {
    public final FragmentSupplier fragmentSupplier;

    public OwnerSupplier(FragmentSupplier fragmentSupplier) {
        super(0);
        this.fragmentSupplier = fragmentSupplier;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner)this.fragmentSupplier.invoke();
    }
}
