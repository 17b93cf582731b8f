/*
 * Moves one downloaded song file into the device's music collection. It reads the content resolver
 * and download directory from the view model's download repository. It passes them, with the file
 * path, file name and target folder, to MediaStoreHelper.moveToMusic. It also passes a
 * MoveSongCallback carrying the song id, so the new URI and title can be written back to that
 * song. The body does not suspend and returns Unit.
 */
package app.mylibrary;

import android.content.ContentResolver;

import java.io.File;

import app.repository.DownloadRepository;
import app.media2.MediaStoreHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.valnodex.ui.views.my_library.MyLibraryViewModel$moveSingleSongToExternal$1", f = "MyLibraryViewModel.kt", l = {}, m = "invokeSuspend")
public final class MoveSingleSongCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MyLibraryViewModel viewModel;

    public final String filePath;

    public final String fileName;

    public final String folderName;

    public final String songId;

    public MoveSingleSongCoroutine(MyLibraryViewModel myLibraryViewModel, String filePath, String fileName, String folderName, String songId, Continuation<? super MoveSingleSongCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = myLibraryViewModel;
        this.filePath = filePath;
        this.fileName = fileName;
        this.folderName = folderName;
        this.songId = songId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy keeps all four strings, so every run of the coroutine moves the same file for
        // the same song.
        return (Continuation<Unit>) (Continuation) new MoveSingleSongCoroutine(this.viewModel, this.filePath, this.fileName, this.folderName, this.songId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MoveSingleSongCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MyLibraryViewModel myLibraryViewModel = this.viewModel;
        DownloadRepository downloadRepository = myLibraryViewModel.getDownloadRepository();
        ContentResolver contentResolver = downloadRepository.getContentResolver();
        File downloadDirectory = downloadRepository.getDownloadDir();
        // The callback is built before the move so it can be handed to the helper. It records a
        // result only when it is later called with both a URI and a title.
        MoveSongCallback callback = new MoveSongCallback(myLibraryViewModel, this.songId);
        MediaStoreHelper.moveToMusic(contentResolver, downloadDirectory, this.filePath, this.fileName, this.folderName, callback);
        return Unit.INSTANCE;
    }
}
