/*
 * Kind 0 queries a cache entry keyed by the captured String. Other kinds merge the captured String
 * with the String argument.
 */
package com.valnodex.data.local.dao;

import kk.l_2;

import collections.k_2;

import n6.b_2;

import app.regex.s_2;

import w.e_2;

public final class CacheQueryOrFallback implements l_2 {
    // Selects which function body invoke runs.
    public final int kind;
    public final String captured;

    public CacheQueryOrFallback(String str, int i) {
        this.kind = i;
        this.captured = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CacheDao_Impl.queryCacheEntry(this.captured, (b_2) obj);
            default:
                String number = (String) obj;
                k_2.e(number, "it");
                // When s_2.z(number) holds, the longer string wins and number wins ties. For
                // example, captured "abc" and number "ab" give "abc". Otherwise the result is
                // e_2.a(captured, number).
                return s_2.z(number) ? number.length() < this.captured.length() ? this.captured : number : e_2.a(this.captured, number);
        }
    }
}
