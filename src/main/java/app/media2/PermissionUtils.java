/*
 * Runtime-permission helpers that send the user to system screens or permission prompts.
 * showNotificationSettingsDialog builds a manufacturer-specific notification-settings intent and,
 * when something can handle it, wraps it in a SettingsFragment dialog.
 * checkAndRequestStoragePermission picks the storage or media permissions that match the API level
 * and MediaType. It shows a PreviewCardFragment leading to app settings when the system asks for a
 * rationale; otherwise it checks grants and can send a request with code 2345. Both methods cast
 * the Activity to FragmentActivity to show their dialogs.
 */
package app.media2;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.dialog.BaseDialogFragment;
import app.dialog.SettingsFragment;
import app.dialog.rationale.PreviewCardFragment;
import app.permission.PermissionFilter;
import app.permission.PermissionList;
import storage.StorageLocation;

import com.valnodex.utils.AppPreference;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionUtils
{

    public static void showNotificationSettingsDialog(Activity activity, AppPreference preference, boolean force)
    {
        try
        {
            // force bypasses the stored flag, which defaults to true, so the dialog can appear
            // until that key is stored as false.
            if(force || preference.prefs.getBoolean("allow_to_show_notification_dialog", true))
            {
                String manufacturer = Build.MANUFACTURER;
                Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
                Intent intent;
                // MIUI keeps app permissions in its own security center
                if("xiaomi".equals(manufacturer.toLowerCase(Locale.ROOT)))
                {
                    intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                    intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                    intent.putExtra("extra_pkgname", activity.getPackageName());
                } else
                {
                    // Other vendors use the standard per-app notification settings action, with
                    // the package passed in the platform extra.
                    intent = new Intent();
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                }
                // The dialog is skipped entirely when no activity resolves the intent.
                if(IntentUtils.canHandle(intent, activity))
                {
                    BaseDialogFragment dialog = new SettingsFragment(new NotificationPermissionCallback(preference, activity, intent));
                    // Requires a FragmentActivity; any other Activity throws ClassCastException,
                    // which, like every failure in this block, is only printed.
                    FragmentManager fragmentManager = ((FragmentActivity)activity).getSupportFragmentManager();
                    dialog.showSafely(fragmentManager);
                }
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Returns true only when storage is Internal or the needed permissions are already granted.
     * Every other path returns false, whether a rationale dialog was shown, a request was sent, or
     * nothing happened because request is false.
     */
    public static boolean checkAndRequestStoragePermission(StorageLocation storageType, Activity activity, boolean request, MediaType mediaType)
    {
        Intrinsics.checkNotNullParameter(storageType, "storageType");
        if(storageType == StorageLocation.Internal)
            return true;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean showRationale;
        // Rationale checks follow the API tier: up to 29 both legacy read and write, 30 to 32 read
        // only, 33 and up the media permissions that apply to mediaType (audio unless Video, video
        // unless Audio).
        if(sdkInt <= 29)
        {
            showRationale = activity.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")
                    || activity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
        } else
        if(sdkInt < 33)
        {
            showRationale = activity.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE");
        } else
        {
            showRationale = (mediaType != MediaType.Video && activity.shouldShowRequestPermissionRationale("android.permission.READ_MEDIA_AUDIO"))
                    || (mediaType != MediaType.Audio && activity.shouldShowRequestPermissionRationale("android.permission.READ_MEDIA_VIDEO"));
        }
        if(showRationale)
        {
            // When a rationale is due, the user gets an explanation dialog pointing to app
            // settings instead of a new request, and the grant checks below are skipped.
            BaseDialogFragment dialog = new PreviewCardFragment(new AppSettingsOpener(activity));
            FragmentManager fragmentManager = ((FragmentActivity)activity).getSupportFragmentManager();
            dialog.showSafely(fragmentManager);
            return false;
        }
        // Grant tiers split differently from the rationale tiers: below 29 both legacy permissions
        // are needed, 29 to 32 only read.
        if(sdkInt < 29)
        {
            boolean readGranted = ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0;
            boolean writeGranted = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
            if(readGranted && writeGranted)
                return true;
            if(request)
            {
                String permissions[] = new String[2];
                permissions[0] = "android.permission.READ_EXTERNAL_STORAGE";
                permissions[1] = "android.permission.WRITE_EXTERNAL_STORAGE";
                // Results reach the activity's permission callback under request code 2345, the
                // same code that every tier uses.
                ActivityCompat.requestPermissions(activity, permissions, 2345);
                return false;
            }
        } else
        if(sdkInt < 33)
        {
            if(ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0)
                return true;
            if(request)
            {
                String permissions[] = new String[1];
                permissions[0] = "android.permission.READ_EXTERNAL_STORAGE";
                ActivityCompat.requestPermissions(activity, permissions, 2345);
                return false;
            }
        } else
        {
            boolean audioGranted;
            boolean videoGranted;
            if(ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_AUDIO") == 0)
                audioGranted = true;
            else
                audioGranted = false;
            if(ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VIDEO") == 0)
                videoGranted = true;
            else
                videoGranted = false;
            boolean granted;
            // which media permissions are needed depends on the requested media type
            switch(mediaType.ordinal())
            {
            case 0:
                granted = audioGranted;
                break;

            case 1:
                granted = videoGranted;
                break;

            case 2:
                granted = audioGranted && videoGranted;
                break;

            default:
                throw new kotlin.NoWhenBranchMatchedException();
            }
            if(granted)
                return true;
            if(request)
            {
                PermissionList permissions = PermissionFilter.create();
                // Only missing permissions that apply to mediaType are added. With a mediaType
                // that is neither Audio nor Video, audio granted and video denied, only
                // READ_MEDIA_VIDEO is listed.
                if(!audioGranted && mediaType != MediaType.Video)
                    permissions.add("android.permission.READ_MEDIA_AUDIO");
                if(!videoGranted && mediaType != MediaType.Audio)
                    permissions.add("android.permission.READ_MEDIA_VIDEO");
                // The list returned by PermissionFilter.filter decides what is requested; when it
                // is empty no request goes out, and the method still returns false.
                PermissionList missing = PermissionFilter.filter(permissions);
                if(!missing.isEmpty())
                    ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 2345);
            }
        }
        return false;
    }
}
