/*
 * Reads required values out of a Bundle by key and fails, rather than returning a default, when
 * the key has no usable value. Primitive getters tell a stored value from an absent one by reading
 * twice with opposite sentinels, while object getters treat null as absent. Each failing path
 * passes the key to j6.b_2.a and then leaves by an exception.
 */
package app.profile.support;

import android.os.Build;
import android.os.Bundle;
import java.util.ArrayList;

public final class BundleArgs {
    public static final int UNSET = 0;

    public static final float getFloatArg(String key, Bundle bundle) {
        lk.k_2.e(key, "key");
        float value = bundle.getFloat(key, Float.MIN_VALUE);
        // The first read returns MIN_VALUE both when that value is stored and when the key is
        // missing or holds another type. The second read returns MAX_VALUE only in the missing
        // case, because a stored MIN_VALUE comes back as itself. So a real MIN_VALUE is still
        // returned.
        if (value == Float.MIN_VALUE && bundle.getFloat(key, Float.MAX_VALUE) == Float.MAX_VALUE) {
            j6.b_2.a(key);
            // If j6.b_2.a returns, throw null still raises NullPointerException, so a missing key
            // never yields a value.
            throw null;
        }
        return value;
    }

    public static final int getIntArg(String key, Bundle bundle) {
        lk.k_2.e(key, "key");
        int value = bundle.getInt(key, Integer.MIN_VALUE);
        // This is the same two-sentinel check as getFloatArg, here with the int bounds; getLongArg
        // repeats it with the long bounds.
        if (value == Integer.MIN_VALUE && bundle.getInt(key, Integer.MAX_VALUE) == Integer.MAX_VALUE) {
            j6.b_2.a(key);
            throw null;
        }
        return value;
    }

    public static final int[] getIntArrayArg(String key, Bundle bundle) {
        lk.k_2.e(key, "key");
        int[] ints = bundle.getIntArray(key);
        if (ints == null) {
            j6.b_2.a(key);
            throw null;
        }
        return ints;
    }

    public static final long getLongArg(String key, Bundle bundle) {
        lk.k_2.e(key, "key");
        long value = bundle.getLong(key, Long.MIN_VALUE);
        if (value == Long.MIN_VALUE && bundle.getLong(key, Long.MAX_VALUE) == Long.MAX_VALUE) {
            j6.b_2.a(key);
            throw null;
        }
        return value;
    }

    public static final ArrayList getParcelableListArg(Bundle bundle, String key, lk.e_2 type) {
        lk.k_2.e(key, "key");
        Class clazz = jk.a_2.a(type);
        ArrayList parcelableArrayList;
        // From API 34 the lookup goes through v1.c_2.a_2.c with the class obtained from
        // jk.a_2.a(type). Older releases use the untyped getParcelableArrayList.
        if (Build.VERSION.SDK_INT >= 34) {
            parcelableArrayList = v1.c_2.a_2.c(bundle, key, clazz);
        } else {
            parcelableArrayList = bundle.getParcelableArrayList(key);
        }
        if (parcelableArrayList == null) {
            j6.b_2.a(key);
            throw null;
        }
        return parcelableArrayList;
    }

    public static final Bundle getBundleArg(String key, Bundle bundle) {
        lk.k_2.e(key, "key");
        Bundle nested = bundle.getBundle(key);
        if (nested == null) {
            j6.b_2.a(key);
            throw null;
        }
        return nested;
    }

    public static final String getStringArg(String key, Bundle bundle) {
        lk.k_2.e(key, "key");
        String value = bundle.getString(key);
        if (value == null) {
            j6.b_2.a(key);
            throw null;
        }
        return value;
    }

    public static final ArrayList getStringArrayListArg(String key, Bundle bundle) {
        lk.k_2.e(key, "key");
        ArrayList stringArrayList = bundle.getStringArrayList(key);
        if (stringArrayList == null) {
            j6.b_2.a(key);
            throw null;
        }
        return stringArrayList;
    }

    public static final boolean isNullValue(String key, Bundle bundle) {
        lk.k_2.e(key, "key");
        // A missing key gives false. Only a key that is present with a null value gives true, a
        // case the getters above would report as missing.
        return bundle.containsKey(key) && bundle.get(key) == null;
    }
}
