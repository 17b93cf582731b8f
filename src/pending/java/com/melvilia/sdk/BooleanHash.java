/*
 * Hash helper that returns the same values as Boolean.hashCode, 1231 for true and 1237 for false,
 * plus a builder for a one-entry mutable HashMap.
 */
package com.melvilia.sdk;

import java.util.HashMap;

import rc.a_2;

public final class BooleanHash {
    public static int hashBoolean(boolean value) {
        return value ? 1231 : 1237;
    }

    public static HashMap singletonHashMap(Class key, a_2 value) {
        HashMap result = new HashMap<>();
        result.put(key, value);
        return result;
    }
}
