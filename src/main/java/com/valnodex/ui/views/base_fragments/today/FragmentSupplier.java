/*
 * Zero-argument function that returns the TodayFragment it was built with; OwnerSupplier calls it
 * to get the fragment as the view model owner.
 */
package com.valnodex.ui.views.base_fragments.today;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda implements Function0 {
    public final TodayFragment fragment;

    public FragmentSupplier(TodayFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
