/*
 * First step of copying a song into app storage. invokeSuspend does nothing except start
 * CopySongToInternalFileJob on the view model's scope with the IO dispatcher, passing on the
 * source Uri, display name and mime type. It then returns Unit at once, without waiting for that
 * job. The chain is this job, then CopySongToInternalFileJob, then UpdatePathAfterCopyJob, and
 * each step is its own coroutine on the same view-model scope.
 */
package app.mylibrary;

import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import launchers.CoroutineLaunchers;

@DebugMetadata(c = "com.valnodex.ui.views.my_library.MyLibraryViewModel$copySingleSongToInternal$2", f = "MyLibraryViewModel.kt", l = {}, m = "invokeSuspend")
public final class CopySongToInternalJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String $displayName;
    public final String $mimeType;
    public final String $sourceUri;
    public final MyLibraryViewModel this$0;

    // The parameter order matches CopySongToInternalFileJob's constructor: continuation, source,
    // display name, mime type, view model.
    public CopySongToInternalJob(Continuation continuation, String str, String str2, String str3, MyLibraryViewModel viewModel) {
        super(2, continuation);
        this.this$0 = viewModel;
        this.$sourceUri = str;
        this.$displayName = str2;
        this.$mimeType = str3;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CopySongToInternalJob(continuation, this.$sourceUri, this.$displayName, this.$mimeType, this.this$0);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((CopySongToInternalJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MyLibraryViewModel viewModel = this.this$0;
        CoroutineScope coroutineScope = ViewModelKt.getViewModelScope(viewModel);
        // A null continuation is passed because the new job is started fresh by launch, not
        // resumed from this one.
        CoroutineLaunchers.launch(coroutineScope, Dispatchers.getIO(), new CopySongToInternalFileJob(null, this.$sourceUri, this.$displayName, this.$mimeType, viewModel), 2);
        return Unit.INSTANCE;
    }
}
