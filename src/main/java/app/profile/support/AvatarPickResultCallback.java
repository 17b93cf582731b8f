/*
 * Receives the result of an avatar pick and starts a ChangeAvatarJob on the profile view model,
 * but only when the result is RESULT_OK and carries an intent with a data URI. The job gets the
 * content resolver, the picked URI and its display name. Any other result, such as a cancelled
 * pick, is ignored.
 */
package app.profile.support;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import com.valnodex.ui.views.profile.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;
import app.media2.CoroutineErrors;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import androidx.documentfile.provider.DocumentFile;
import kotlinx.coroutines.BuildersKt;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class AvatarPickResultCallback implements ActivityResultCallback {
    public final ProfileFragment fragment;

    public AvatarPickResultCallback(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(final Object o) {
        // The cast assumes the launcher was registered for ActivityResult; another result type
        // throws ClassCastException.
        ActivityResult result = (ActivityResult) o;
        Intrinsics.checkNotNullParameter(result, "it");
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    ProfileFragment profileFragment = this.fragment;
                    ProfileViewModel viewModel = profileFragment.getViewModel();
                    // DocumentFile reads the display name of the picked URI; a null name makes the
                    // next check throw NullPointerException.
                    String name = DocumentFile.fromSingleUri(profileFragment.requireContext(), data).getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    ContentResolver contentResolver = profileFragment.requireContext().getContentResolver();
                    Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                    CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // plus adds CoroutineErrors.handler to the IO dispatcher context, and
                    // viewModelScope ties the job's lifetime to the view model rather than to the
                    // fragment.
                    BuildersKt.launch(viewModelScope, Dispatchers.getIO().plus(CoroutineErrors.handler), kotlinx.coroutines.CoroutineStart.DEFAULT, new ChangeAvatarJob(contentResolver, data, name, viewModel));
                }
            }
        }
    }
}
