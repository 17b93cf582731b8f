/*
 * Handles the result of a delete-confirmation request. On RESULT_OK it shows the "file deleted"
 * message; on Android 10 (API 29) only, it first starts PendingDeletionCoroutine to delete the
 * URIs the activity has queued. Any other result code shows the "can't delete" message instead.
 */
package app.mainactivity;

import android.app.Activity;
import android.os.Build;

import androidx.lifecycle.LifecycleOwnerKt;

import com.valnodex.R;
import com.valnodex.ui.views.activity_main.MainActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import helpers.KeyboardHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DeleteResultHandler implements ActivityResultCallback {
    public final MainActivity activity;

    public DeleteResultHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = MainActivity.NO_FLAGS;
        // The result is cast to ActivityResult, and a null result throws here.
        Intrinsics.checkNotNullParameter((ActivityResult) obj, "it");
        if (((ActivityResult) obj).getResultCode() == Activity.RESULT_OK) {
            // The check is an exact equality with API 29, so newer and older versions never start
            // the pending deletion from here.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                // The coroutine runs in the activity's lifecycle scope and is cancelled when the
                // activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PendingDeletionCoroutine(this.activity, null));
            }
            KeyboardHelper.showMessage(this.activity, R.string.file_deleted);
            return;
        }
        KeyboardHelper.showMessage(this.activity, R.string.cant_delete_file);
    }
}
