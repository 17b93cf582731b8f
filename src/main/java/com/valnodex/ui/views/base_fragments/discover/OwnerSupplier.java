/*
 * Forwards invoke to the wrapped FragmentSupplier, so the owner given to DiscoverFragment's owner
 * Lazy is that fragment itself.
 */
package com.valnodex.ui.views.base_fragments.discover;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerSupplier extends Lambda implements Function0 {
    public final FragmentSupplier fragmentSupplier;

    public OwnerSupplier(FragmentSupplier fragmentSupplier) {
        super(0);
        this.fragmentSupplier = fragmentSupplier;
    }

    @Override // functions.Function0
    public final Object invoke() {
        return this.fragmentSupplier.invoke();
    }
}
