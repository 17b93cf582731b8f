/*
 * Coroutine body that deletes a batch of song Uris along two routes. Each Uri whose string
 * contains the download repository's cache directory path is treated as a local file. Every other
 * Uri is deleted through MediaStore. The MediaStore group goes out in a single
 * MediaStoreHelper.deleteMediaFiles call. The cached group is then deleted file by file, and a
 * failure on one file does not stop the rest. create and invoke follow the usual pattern of
 * copying the captured values into a fresh instance and running it at once.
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
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

@DebugMetadata(c = "com.valnodex.ui.views.my_library.MyLibraryViewModel$requestToDeleteFiles$1", f = "MyLibraryViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteFilesJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ActivityResultLauncher<IntentSenderRequest> $deleteLauncher;
    public final ContentResolver $resolver;
    // Mixed list: it may hold MediaStore Uris and cache-directory paths side by side;
    // invokeSuspend sorts them.
    public final ArrayList<Uri> $uris;
    // Needed only to reach the download repository's cache directory.
    public final MyLibraryViewModel this$0;

    public DeleteFilesJob(ArrayList list, ContentResolver contentResolver, ActivityResultLauncher activityResultLauncher, MyLibraryViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.$uris = list;
        this.$resolver = contentResolver;
        this.$deleteLauncher = activityResultLauncher;
        this.this$0 = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteFilesJob(this.$uris, this.$resolver, this.$deleteLauncher, this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DeleteFilesJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // arrayList collects the Uris bound for MediaStore; arrayList2 collects the
        // cache-directory ones.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (Uri uri : this.$uris) {
            String uri2 = uri.toString();
            Intrinsics.checkNotNullExpressionValue(uri2, "toString(...)");
            // The cache path is read again for each Uri, so every Uri is compared against the
            // current value.
            String absolutePath = this.this$0.getDownloadRepository().getCacheDir().getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            if (StringsKt.contains(uri2, absolutePath, false)) {
                arrayList2.add(uri);
            } else {
                arrayList.add(uri);
            }
        }
        // Skips the MediaStore call when every Uri was local or the input list was empty.
        if (!arrayList.isEmpty()) {
            MediaStoreHelper.deleteMediaFiles(this.$resolver, this.$deleteLauncher, arrayList);
        }
        // The local deletions run after the MediaStore call has been issued, in input order.
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            String uri3 = ((Uri) it.next()).toString();
            Intrinsics.checkNotNullExpressionValue(uri3, "toString(...)");
            try {
                File file = new File(uri3);
                if (file.exists()) {
                    // The result of delete is ignored; a missing file is skipped silently.
                    file.delete();
                }
            } catch (Exception e) {
                // A failure on one file is printed and the loop moves on to the next Uri.
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
