/*
 * Coroutine body that passes a download-started event on. It hands MainViewModel.dispatchDownloads
 * a SongListApplier holding the download, its block list and the int value. The applier calls
 * onStarted with those three values on whatever FetchListener it receives. The body never
 * suspends, and invoke builds a fresh copy through create and runs it straight through.
 */
package app.mainactivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.tonyodev.fetch2.Download;
import kotlin.jvm.functions.Function2;
import com.tonyodev.fetch2core.DownloadBlock;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

@DebugMetadata(c = "com.valnodex.ui.views.activity_main.MainViewModel$onStarted$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnStartedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    // The started Download, passed as onStarted's first argument.
    public final Download songSource;
    // Its DownloadBlock list, passed on unchanged as onStarted's second argument.
    public final List<DownloadBlock> songs;
    // Passed on as onStarted's third argument.
    public final int position;

    public OnStartedCoroutine(MainViewModel mainViewModel, Download downloadTask, List<? extends DownloadBlock> list, int i, Continuation<? super OnStartedCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = mainViewModel;
        this.songSource = downloadTask;
        this.songs = (List<DownloadBlock>) list;
        this.position = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy keeps the same captured download, list and int, and only the continuation
        // changes.
        return (Continuation) new OnStartedCoroutine(this.viewModel, this.songSource, this.songs, this.position, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OnStartedCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the coroutine was resumed with a failure, before anything is
        // dispatched.
        ResultKt.throwOnFailure(obj);
        MainViewModel.dispatchDownloads(this.viewModel, new SongListApplier(this.songSource, this.songs, this.position));
        return Unit.INSTANCE;
    }
}
