/*
 * Exposes the Android SDK level as a nullable Integer, read once by reflection when the nested
 * SdkInt class is first initialized. The lookup needs no compile-time Android dependency, and any
 * failure during it leaves the value null.
 */
package app.compat;

import platform.PlatformBase;

public final class VersionCompat extends PlatformBase {
    // Reads Build.VERSION.SDK_INT reflectively; null when it is missing or not positive.
    public static final class SdkInt {
        public static final Integer SDK_INT;

        static {
            Integer num = null;
            try {
                Object object = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (object instanceof Integer) {
                    num = (Integer) object;
                } else {
                    num = null;
                }
            } catch (Throwable unused) {
            }
            SDK_INT = num != null && num.intValue() > 0 ? num : null;
        }
    }
}
