/*
 * Kind 0 forwards to LyricDao_Impl.getAllLyrics$lambda$7. Other kinds act as a ViewModel
 * initializer: they build a SavedStateHandle from the CreationExtras and wrap it in d_2.a_2.
 */
package com.valnodex.data.local.dao;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.viewmodel.CreationExtras;

import kk.l_2;

import collections.k_2;

import n6.b_2;

import v5.d_2;

public final class LyricDaoQueryOrSavedState implements l_2 {
    // Selects which function body invoke runs.
    public final int kind;

    public LyricDaoQueryOrSavedState(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.kind) {
            case 0:
                return LyricDao_Impl.getAllLyrics$lambda$7((b_2) it);
            default:
                CreationExtras extras = (CreationExtras) it;
                k_2.e(extras, "$this$initializer");
                // createSavedStateHandle throws if the extras lack the owner and view-model keys
                // it reads.
                return new d_2.a_2(SavedStateHandleSupport.createSavedStateHandle(extras));
        }
    }
}
