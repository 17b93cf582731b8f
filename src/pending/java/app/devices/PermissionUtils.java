/*
 * Static helpers: a check of a package name against a uid, and a null-tolerant call to h() that
 * ignores RemoteException.
 */
package app.devices;

import android.content.Context;
import android.os.RemoteException;

import o5.r_2;

public final class PermissionUtils {
    public static final int CLASS_ID = 0;

    /**
     * Returns 0 if str is among the packages listed for uid i, 2 if that uid has none, and 1 if
     * str is null or not listed.
     */
    public static int checkCallerPackage(Context context, String str, int i) {
        if (str == null) {
            return 1;
        }
        String[] packagesForUid = context.getPackageManager().getPackagesForUid(i);
        if (packagesForUid == null || packagesForUid.length == 0) {
            return 2;
        }
        for (String str2 : packagesForUid) {
            if (str2.equals(str)) {
                return 0;
            }
        }
        return 1;
    }

    public static void disconnectQuietly(r_2 remote) {
        try {
            if (remote != null) {
                remote.h();
            }
        } catch (RemoteException unused) {
        }
    }
}
