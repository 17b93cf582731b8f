/*
 * A Function0 that invokes the wrapped FragmentOwnerProvider and returns its result cast to
 * ViewModelStoreOwner; RegisterFragment wraps it in LazyKt.lazy, so it runs at most once per Lazy.
 */
package com.valnodex.ui.views.activity_auth.register;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerStoreProvider extends Lambda implements Function0 {

    public final FragmentOwnerProvider ownerProvider;

    public OwnerStoreProvider(final FragmentOwnerProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public Object invoke() {
        return (ViewModelStoreOwner) ownerProvider.invoke();
    }
}
