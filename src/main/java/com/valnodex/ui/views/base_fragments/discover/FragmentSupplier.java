/*
 * Returns on every invoke the DiscoverFragment it was built with. It is the innermost link of the
 * owner chain that DiscoverFragment's lazy view model resolves through.
 */
package com.valnodex.ui.views.base_fragments.discover;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda implements Function0 {
    public final DiscoverFragment fragment;

    public FragmentSupplier(DiscoverFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        return this.fragment;
    }
}
