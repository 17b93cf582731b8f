/*
 * Second step of copying a song into app storage. It calls MediaStoreHelper.saveToMediaDir with
 * the source Uri string, the display name, and the download repository's cache directory and
 * content resolver. A null result ends the job without doing anything more. A non-null result is
 * taken as the saved path: its file name is derived and UpdatePathAfterCopyJob is launched.
 * CopySongToInternalJob starts this job, and this job in turn starts the path update.
 */
package app.mylibrary;

import androidx.lifecycle.ViewModelKt;

import app.media2.MediaStoreHelper;
import helpers.FileNameUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import launchers.CoroutineLaunchers;

@DebugMetadata(c = "com.valnodex.ui.views.my_library.MyLibraryViewModel$copySingleSongToInternal$2$1", f = "MyLibraryViewModel.kt", l = {}, m = "invokeSuspend")
public final class CopySongToInternalFileJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String $displayName;
    public final String $mimeType;
    public final String $sourceUri;
    public final MyLibraryViewModel this$0;

    // The argument order is source, display name, mime type, view model, and the fields are
    // assigned to match; create relies on this same order.
    public CopySongToInternalFileJob(Continuation continuation, String str, String str2, String str3, MyLibraryViewModel viewModel) {
        super(2, continuation);
        this.$sourceUri = str;
        this.$displayName = str2;
        this.this$0 = viewModel;
        this.$mimeType = str3;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CopySongToInternalFileJob(continuation, this.$sourceUri, this.$displayName, this.$mimeType, this.this$0);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((CopySongToInternalFileJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The work runs inside this coroutine; a null return ends the job without launching the
        // follow-up.
        String saveToMediaDir = MediaStoreHelper.saveToMediaDir(true, this.$sourceUri, this.$displayName, this.this$0.downloadRepository.cacheDir, this.this$0.downloadRepository.contentResolver);
        if (saveToMediaDir != null) {
            String fileName = FileNameUtils.getFileName(saveToMediaDir);
            // Throws if FileNameUtils.getFileName returned null, so no update is launched in that
            // case.
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            MyLibraryViewModel viewModel = this.this$0;
            CoroutineScope coroutineScope = ViewModelKt.getViewModelScope(viewModel);
            // This is a separate coroutine on the view model's scope and IO dispatcher, so this
            // job returns without waiting for the path update.
            CoroutineLaunchers.launch(coroutineScope, Dispatchers.getIO(), new UpdatePathAfterCopyJob(null, this.$mimeType, saveToMediaDir, fileName, viewModel), 2);
        }
        return Unit.INSTANCE;
    }
}
