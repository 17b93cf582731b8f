/*
 * Static helpers that fold a long into an int hash and make a read-only copy of a hash map.
 */
package com.melvilia.sdk;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class PrimitiveHashUtils {
    public static int hashLong(long value) {
        // XORs the high 32 bits into the low 32 before truncating, so both halves affect the hash;
        // e.g. 0x100000001 gives 0.
        return (int) (value ^ (value >>> 32));
    }

    public static <K, V> Map<K, V> unmodifiableCopy(HashMap<K, V> map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
