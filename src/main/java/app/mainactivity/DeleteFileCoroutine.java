/*
 * Coroutine body that deletes a single item given as a string. Strings ending in "mp3" are deleted
 * as plain files. Any other string is parsed as a URI and handed to MediaStoreHelper, together
 * with the launcher it may need for a system confirmation. The body never suspends: invoke builds
 * a fresh copy through create and runs it straight through.
 */
package app.mainactivity;

import android.content.ContentResolver;
import android.net.Uri;

import kotlin.coroutines.Continuation;
import app.media2.MediaStoreHelper;
import kotlin.text.StringsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

@DebugMetadata(c = "com.valnodex.ui.views.activity_main.MainViewModel$requestToDeleteFile$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;
    public final ContentResolver resolver;
    // Passed on to MediaStoreHelper so that a system intent can be launched from the activity.
    public final ActivityResultLauncher<IntentSenderRequest> launcher;

    public DeleteFileCoroutine(String str, ContentResolver contentResolver, ActivityResultLauncher<IntentSenderRequest> activityResultLauncher, Continuation<? super DeleteFileCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.path = str;
        this.resolver = contentResolver;
        this.launcher = activityResultLauncher;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a new instance with the same captured path, resolver and launcher bound
        // to the given continuation.
        return (Continuation) new DeleteFileCoroutine(this.path, this.resolver, this.launcher, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteFileCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        String str = this.path;
        // The match is case-sensitive because ignoreCase is false: "a.mp3" takes the file branch,
        // while "a.MP3" and "a.m4a" are parsed as URIs.
        if (StringsKt.endsWith(str, "mp3", false)) {
            try {
                File file = new File(str);
                if (file.exists()) {
                    // The boolean result of delete() is ignored, and an exception is printed and
                    // swallowed, so the caller never learns whether the deletion failed.
                    file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            MediaStoreHelper.deleteMediaFile(this.resolver, this.launcher, Uri.parse(str));
        }
        return Unit.INSTANCE;
    }
}
