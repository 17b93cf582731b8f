/*
 * Zero-argument function that returns the SearchFragment it was built with; OwnerSupplier wraps it
 * to yield that fragment as a ViewModelStoreOwner.
 */
package com.valnodex.ui.views.base_fragments.search;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda implements Function0 {
    public final SearchFragment fragment;

    public FragmentSupplier(SearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
