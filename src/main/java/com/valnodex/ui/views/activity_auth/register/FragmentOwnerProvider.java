/*
 * A Function0 that returns the RegisterFragment it was built with, serving as the first link in
 * that fragment's ViewModel owner chain.
 */
package com.valnodex.ui.views.activity_auth.register;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {

    public final RegisterFragment fragment;

    public FragmentOwnerProvider(final RegisterFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
