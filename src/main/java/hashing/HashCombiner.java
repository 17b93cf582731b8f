package hashing;

/**
 * One step of a data-class hash, as the generated args classes fold their fields: adds the
 * string's hash to the running hash, then multiplies by the multiplier.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(int hash, int multiplier, String value) {
        // Int arithmetic wraps on overflow, and a null value throws. Example: hash 0, multiplier
        // 31, "a" (hashCode 97) gives (0 + 97) * 31 = 3007.
        return (hash + value.hashCode()) * multiplier;
    }
}
