/*
 * Coroutine body that deletes a single song given as a path string. A path ending in "mp3" is
 * removed as a plain file. Any other string is parsed as a Uri and passed, with the resolver and
 * launcher, to MediaStoreHelper.deleteMediaFile. create copies the three captured values into a
 * fresh instance, and invoke runs that copy's invokeSuspend. That method never returns
 * COROUTINE_SUSPENDED, so the whole deletion runs in one pass.
 */
package app.mylibrary;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import app.media2.MediaStoreHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

@DebugMetadata(c = "com.valnodex.ui.views.my_library.MyLibraryViewModel$requestToDeleteFile$1", f = "MyLibraryViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteFileJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Only used on the non-mp3 branch, where it is passed to MediaStoreHelper together with the
    // resolver.
    public final ActivityResultLauncher<IntentSenderRequest> $deleteLauncher;
    public final String $path;
    public final ContentResolver $resolver;

    public DeleteFileJob(String str, ContentResolver contentResolver, ActivityResultLauncher<IntentSenderRequest> activityResultLauncher, Continuation<? super DeleteFileJob> continuation) {
        super(2, (Continuation) continuation);
        this.$path = str;
        this.$resolver = contentResolver;
        this.$deleteLauncher = activityResultLauncher;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteFileJob(this.$path, this.$resolver, this.$deleteLauncher, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DeleteFileJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so a failed start never reaches
        // the deletion.
        ResultKt.throwOnFailure(obj);
        String str = this.$path;
        if (StringsKt.endsWith(str, "mp3", false)) {
            try {
                File file = new File(str);
                if (file.exists()) {
                    // The boolean from delete is ignored, so a file that cannot be removed still
                    // ends the job normally.
                    file.delete();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            } catch (Exception e) {
                e.printStackTrace();
                return Unit.INSTANCE;
            }
        }
        // Uri.parse does not check the scheme, so any string that is not an mp3 path reaches
        // MediaStore as it is.
        MediaStoreHelper.deleteMediaFile(this.$resolver, this.$deleteLauncher, Uri.parse(str));
        return Unit.INSTANCE;
    }
}
