/*
 * Passes a stored song to MediaStoreHelper.moveToMusic and ties the helper's result back to the
 * song's id in the view model. invokeSuspend is reached through invoke and create like the other
 * suspend lambdas here. It takes the content resolver and download directory from the view model's
 * download repository and hands them over with the path, title and artists. Results return through
 * a PairForwarder bound to the song id, which calls moveSongFile only when both strings it
 * receives are non-null.
 */
package app.mainactivity;

import android.content.ContentResolver;

import java.io.File;

import app.media2.MediaStoreHelper;
import app.repository.DownloadRepository;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.valnodex.ui.views.activity_main.MainViewModel$moveSingleSongToExternal$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class MoveSongToExternalCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String songPath;
    public final String title;
    public final String songId;
    public final String artists;
    public final MainViewModel viewModel;

    // Order is view model, path, title, artists, id, continuation, and create rebuilds in the same
    // order. MenuActionHandler passes a null continuation, which launch replaces when it calls
    // create.
    public MoveSongToExternalCoroutine(MainViewModel mainViewModel, String str, String str2, String str3, String str4, Continuation<? super MoveSongToExternalCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = mainViewModel;
        this.songPath = str;
        this.title = str2;
        this.artists = str3;
        this.songId = str4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MoveSongToExternalCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        MainViewModel mainViewModel = this.viewModel;
        return (Continuation<Unit>) (Continuation) new MoveSongToExternalCoroutine(mainViewModel, this.songPath, this.title, this.artists, this.songId, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MainViewModel mainViewModel = this.viewModel;
        DownloadRepository downloadRepository = mainViewModel.getDownloadRepository();
        String str = this.songPath;
        String str2 = this.title;
        String str3 = this.artists;
        String str4 = this.songId;
        ContentResolver contentResolver = downloadRepository.getContentResolver();
        File file = downloadRepository.getDownloadDir();
        // The forwarder carries the song id, so the helper's two-string callback can be matched to
        // this song.
        PairForwarder pairForwarder = new PairForwarder(mainViewModel, str4);
        MediaStoreHelper.moveToMusic(contentResolver, file, str, str2, str3, pairForwarder);
        return Unit.INSTANCE;
    }
}
