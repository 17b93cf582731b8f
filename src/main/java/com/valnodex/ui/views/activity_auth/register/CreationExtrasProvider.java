/*
 * A Function0 that, when invoked, forces the lazy owner and returns its default CreationExtras, or
 * CreationExtras.Empty if the owner does not implement HasDefaultViewModelProviderFactory.
 * RegisterFragment passes it to ViewModelLazy.
 */
package com.valnodex.ui.views.activity_auth.register;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class CreationExtrasProvider extends Lambda implements Function0 {

    /**
     * Held as Object and cast back to Lazy on each invoke; the Lazy caches its value, so each call
     * sees the same owner.
     */
    public final Object ownerLazy;

    public CreationExtrasProvider(final Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public Object invoke() {
        final ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) ownerLazy).getValue();
        HasDefaultViewModelProviderFactory ownerWithFactory = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            ownerWithFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            ownerWithFactory = null;
        }
        if (ownerWithFactory != null) {
            return ownerWithFactory.getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
