/*
 * Holds three constant arrays of integer ids that callers read by index. Within each array the
 * values run in ascending order.
 */
package app.component;

// Attribute id arrays used for styleable lookups.
public final class StyleableIds {
    /**
     * Six entries, so indexes 0 to 5 are valid.
     */
    public static final int[] attrIdsPrimary = new int[]{
            2130969318,
            2130969322,
            2130969593,
            2130969598,
            2130969607,
            2130969611,
    };

    /**
     * Two entries, indexes 0 and 1.
     */
    public static final int[] attrIdsSecondary = new int[]{
            2130968646,
            2130969241,
    };

    /**
     * Seventeen entries: three small values followed by fourteen larger ones.
     */
    public static final int[] attrIdsTertiary = new int[]{
            16843056,
            16843090,
            16843660,
            2130968576,
            2130968577,
            2130968578,
            2130968579,
            2130968580,
            2130968581,
            2130968582,
            2130968583,
            2130968584,
            2130968585,
            2130968586,
            2130968587,
            2130968588,
            2130968589,
    };

}
