/*
 * Copies a song into the media directory on the thread it runs on, which is the IO dispatcher when
 * CopySongToInternalCoroutine launches it. invokeSuspend reads the cache directory and content
 * resolver from the view model's download repository and calls saveToMediaDir with the song flag.
 * If a path comes back, it reports that path to the view model together with the file name taken
 * from it. The body never suspends, so an exception from the helper propagates out of the launched
 * job.
 */
package app.mainactivity;

import android.content.ContentResolver;

import java.io.File;

import app.media2.MediaStoreHelper;
import app.repository.DownloadRepository;
import app.util.FileNameUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.valnodex.ui.views.activity_main.MainViewModel$copySingleSongToInternal$2$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class CopySongToInternalWorker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String name;
    public final String resultKey;
    public final String sourcePath;
    public final MainViewModel viewModel;

    public CopySongToInternalWorker(Continuation continuation, MainViewModel mainViewModel, String str, String str2, String str3) {
        super(2, continuation);
        this.name = str;
        this.sourcePath = str2;
        this.viewModel = mainViewModel;
        this.resultKey = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CopySongToInternalWorker) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        MainViewModel mainViewModel = this.viewModel;
        String str = this.resultKey;
        return (Continuation<Unit>) (Continuation) new CopySongToInternalWorker(continuation, mainViewModel, this.name, this.sourcePath, str);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MainViewModel mainViewModel = this.viewModel;
        DownloadRepository downloadRepository = mainViewModel.getDownloadRepository();
        String str = this.name;
        String str2 = this.sourcePath;
        File file = downloadRepository.getCacheDir();
        ContentResolver contentResolver = downloadRepository.getContentResolver();
        // true selects the song variant of saveToMediaDir, where the video job passes false.
        String saveToMediaDir = MediaStoreHelper.saveToMediaDir(true, str, str2, file, contentResolver);
        if (saveToMediaDir != null) {
            // downloadSong gets the result key, the full returned path and the name FileNameUtils
            // derives from that path. A null path skips the call entirely.
            mainViewModel.downloadSong(this.resultKey, saveToMediaDir, FileNameUtils.getFileName(saveToMediaDir));
        }
        return Unit.INSTANCE;
    }
}
