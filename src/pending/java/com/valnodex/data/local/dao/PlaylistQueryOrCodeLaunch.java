/*
 * Kind 0 passes the captured String to PlaylistDao_Impl.getDownloadState$lambda$6. Other kinds
 * treat captured as MainActivity. They take a String code and launch OffCodeDialogCoroutine for it
 * in the activity's lifecycle scope, then return d0_2.a.
 */
package com.valnodex.data.local.dao;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.valnodex.ui.views.activity_main.MainActivity;

import ja.a_2;

import kk.l_2;

import collections.k_2;

import app.mainactivity.OffCodeDialogCoroutine;

import n6.b_2;

import vj.d0_2;

public final class PlaylistQueryOrCodeLaunch implements l_2 {
    // Selects which function body invoke runs.
    public final int kind;
    /**
     * A String for kind 0, the MainActivity otherwise.
     */
    public final Object captured;

    public PlaylistQueryOrCodeLaunch(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return PlaylistDao_Impl.getDownloadState$lambda$6((String) this.captured, (b_2) obj);
            default:
                String code = (String) obj;
                k_2.e(code, "code");
                // The lifecycle scope is cancelled when the activity is destroyed, so a coroutine
                // still running then stops with it.
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope((MainActivity) this.captured);
                a_2.f(lifecycleScope, null, new OffCodeDialogCoroutine((MainActivity) this.captured, code, null), 3);
                return d0_2.a;
        }
    }
}
