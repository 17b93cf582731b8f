package app.media2;

import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

/**
 * The storage check that asks nothing (moved out of PermissionUtils, whose request paths need the
 * permission dialogs: the auth screens only check).
 */
public final class StoragePermission
{

    /**
     * Checks without asking. From API 33 it needs both audio and video access, whatever the media
     * type.
     */
    public static boolean hasStoragePermission(FragmentActivity activity)
    {
        // Up to Android 10 both read and write access are required. 0 is
        // PackageManager.PERMISSION_GRANTED.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
            if(ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0)
                return true;
            else
                return false;
        // Android 11 and 12 check read access only. From Android 13 the media permissions replace
        // it.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            return ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0;
        else
            return ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_AUDIO") == 0 && ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VIDEO") == 0;
    }

}
