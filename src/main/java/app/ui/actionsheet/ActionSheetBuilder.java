package app.ui.actionsheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.functions.Function1;

/**
 * The request of an image cropper library that exists nowhere (written from its callers, the
 * playlist detail's change-cover rows): the intent it builds asks the system's picker for an image
 * (the aspect and size options are kept, nothing crops), and {@link CropResultContract} hands the
 * result on as the cropper does, a file: the picked image copied into the cache folder, which is
 * what ChangeCoverJob uploads.
 */
public final class ActionSheetBuilder {
    public final Activity activity;
    public float widthRatio;
    public float heightRatio;
    public boolean fullWidth;

    /** The same options under the names the user's playlist screen (PlaylistActionHandler) sets. */
    public float aspectX;
    public float aspectY;
    public boolean cropEnabled;

    public ActionSheetBuilder(Activity activity) {
        this.activity = activity;
    }

    /** Hands the picker's intent to the callback, which launches it. */
    public void setCallback(Function1<? super Intent, ?> callback) {
        // Only the MIME type is set on the picker's intent. The aspect, size and crop fields are
        // never read here, so any image type the picker offers can come back.
        callback.invoke(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
    }

    /** setCallback under the name PlaylistActionHandler calls it by. */
    public void createIntent(Function1<? super Intent, ?> callback) {
        setCallback(callback);
    }

    /** Launches the builder's intent; a picked image comes back as a file uri in the result's data. */
    public static final class CropResultContract extends ActivityResultContract<Intent, ActivityResult> {
        private static Context context;

        @Override
        public Intent createIntent(Context context, Intent input) {
            // parseResult gets no Context, so the one from the last launch is kept for it. It is
            // the application context, so no activity is held.
            this.context = context.getApplicationContext();
            return input;
        }

        @Override
        public ActivityResult parseResult(int resultCode, Intent intent) {
            Uri picked = intent == null ? null : intent.getData();
            // A cancelled pick, a result without data, or a contract never launched in this
            // process returns the result unchanged.
            if (resultCode != Activity.RESULT_OK || picked == null || context == null) {
                return new ActivityResult(resultCode, intent);
            }
            // The name is fixed, so each pick overwrites the previous copy.
            File file = new File(context.getCacheDir(), "cropped_cover.png");
            try (InputStream in = context.getContentResolver().openInputStream(picked);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) return new ActivityResult(Activity.RESULT_CANCELED, null);
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the copy.
                for (int n = in.read(buffer); n > 0; n = in.read(buffer)) out.write(buffer, 0, n);
            } catch (Exception e) {
                // A uri that cannot be opened or a failed write reports a cancel with no data.
                return new ActivityResult(Activity.RESULT_CANCELED, null);
            }
            // The code stays RESULT_OK, and the data now points at the cached copy, not the picked
            // uri.
            return new ActivityResult(resultCode, new Intent().setData(Uri.fromFile(file)));
        }
    }
}
