/*
 * Asks the media store to delete each URI queued in the activity's pendingUris list, then empties
 * the list. Each deletion goes through MediaStoreHelper with the activity's content resolver and
 * its delete intent-sender launcher. create copies the coroutine for a new continuation and invoke
 * runs that copy. The body has no suspension points, so a single call does all the work.
 */
package app.mylibrary;

import android.content.ContentResolver;
import android.net.Uri;

import com.valnodex.ui.views.my_library.MyLibraryActivity;

import java.util.ArrayList;

import app.media2.MediaStoreHelper;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.valnodex.ui.views.my_library.MyLibraryActivity$initResultLaunchers$1$1", f = "MyLibraryActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteUrisCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MyLibraryActivity activity;

    public DeleteUrisCoroutine(MyLibraryActivity myLibraryActivity, Continuation<? super DeleteUrisCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = myLibraryActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteUrisCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs it at once with Unit as
        // the resume value.
        return ((DeleteUrisCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MyLibraryActivity myLibraryActivity = this.activity;
        // This is the activity's own list, not a copy, so clearing it below empties the queue the
        // activity sees.
        ArrayList<Uri> arrayList = myLibraryActivity.pendingUris;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure.
        ResultKt.throwOnFailure(obj);
        try {
            // The size is read once. If the list grows during the loop, the new entries are
            // skipped; if it shrinks, get throws and the catch below takes over.
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Uri uri = arrayList.get(i);
                i++;
                ContentResolver contentResolver = myLibraryActivity.getContentResolver();
                Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                ActivityResultLauncher<IntentSenderRequest> launcher = myLibraryActivity.deleteIntentSenderLauncher;
                // If the launcher was never registered, the exception thrown here is caught below,
                // and no URI from this point on is deleted.
                if (launcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deleteIntentSenderLauncher");
                    throw null;
                }
                MediaStoreHelper.deleteMediaFile(contentResolver, launcher, uri);
            }
            // Reached only when every delete call returned normally. If any call throws, all URIs
            // stay queued, including ones already handed off. For example, with three URIs and a
            // failure on the second: the first is sent, the third is not, and all three remain in
            // the list.
            arrayList.clear();
        } catch (Exception e) {
            // Failures are printed and swallowed, and the coroutine still completes with Unit.
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
