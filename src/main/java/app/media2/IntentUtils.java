package app.media2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import java.io.File;

/** Intent helpers: the checks PermissionUtils makes before it offers a settings screen, and sharing. */
public final class IntentUtils {
    private IntentUtils() {
    }

    /** True when some activity on the device answers the intent. */
    public static boolean canHandle(Intent intent, Context context) {
        // From API 30, resolveActivity also returns null for activities the app's package
        // visibility hides, so false can mean hidden as well as absent.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * Shares a downloaded video with its caption (the video menus' share row), as the song menu
     * shares a song: a file of the app's folders goes through the FileProvider, a video moved to
     * the shared Movies collection by its content uri. Any failure is only logged.
     */
    public static void shareVideo(Context context, String videoPath, String text) {
        try {
            Uri uri = videoPath.startsWith("content://") ? Uri.parse(videoPath)
                    : FileProvider.getUriForFile(context, "com.valnodex.provider", new File(videoPath));
            new ShareCompat.IntentBuilder(context)
                    .setType("video/*")
                    .setStream(uri)
                    .setText(text)
                    .setChooserTitle(com.valnodex.R.string.share_choose_title)
                    .startChooser();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
