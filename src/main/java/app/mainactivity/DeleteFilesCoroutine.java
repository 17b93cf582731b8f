/*
 * Coroutine body that deletes a batch of URIs. It sorts them by whether their text contains the
 * download repository's cache directory path. URIs outside the cache are sent to MediaStoreHelper
 * in one call, which may need the launcher. URIs inside it are deleted as plain files, and each
 * failure there is printed and skipped. The body never suspends and returns Unit.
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
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.util.ArrayList;

@DebugMetadata(c = "com.valnodex.ui.views.activity_main.MainViewModel$requestToDeleteFiles$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds Uri elements, and each one is cast to Uri in the loop.
    public final ArrayList uris;
    public final ContentResolver resolver;
    public final ActivityResultLauncher<IntentSenderRequest> launcher;
    public final MainViewModel viewModel;

    public DeleteFilesCoroutine(ArrayList arrayList, ContentResolver contentResolver, ActivityResultLauncher activityResultLauncher, MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.uris = arrayList;
        this.resolver = contentResolver;
        this.launcher = activityResultLauncher;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new DeleteFilesCoroutine(this.uris, this.resolver, this.launcher, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteFilesCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // MediaStore candidates: URIs that do not contain the cache directory path.
        ArrayList arrayList = new ArrayList();
        // Cache files: URIs whose text contains the cache directory path.
        ArrayList fileUris = new ArrayList();
        for (Object obj2 : this.uris) {
            String string = ((Uri) obj2).toString();
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            String absolutePath = this.viewModel.getDownloadRepository().getCacheDir().getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            if (!StringsKt.contains(string, absolutePath, false)) {
                arrayList.add(obj2);
            } else {
                fileUris.add(obj2);
            }
        }
        // Skipped for an empty list, so a batch that is all cache files makes no MediaStore call
        // and launches nothing.
        if (!arrayList.isEmpty()) {
            MediaStoreHelper.deleteMediaFiles(this.resolver, this.launcher, arrayList);
        }
        for (Object obj3 : fileUris) {
            String string2 = ((Uri) obj3).toString();
            Intrinsics.checkNotNullExpressionValue(string2, "toString(...)");
            try {
                // The File is built from the full URI string, scheme included.
                File file = new File(string2);
                if (file.exists()) {
                    // An exception on one file is printed and the loop goes on to the next, and
                    // the delete() result is not checked.
                    file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
