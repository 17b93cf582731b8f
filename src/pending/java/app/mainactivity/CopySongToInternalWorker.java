package app.mainactivity;

import android.content.ContentResolver;

import java.io.File;

import app.media2.MediaStoreHelper;
import repository.DownloadRepository;
import utils.FileNameUtils;

@ck.e_2(c = "com.valnodex.ui.views.activity_main.MainViewModel$copySingleSongToInternal$2$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class CopySongToInternalWorker extends ck.j implements kk.p_2 {
    public final String name;
    public final String resultKey;
    public final String sourcePath;
    public final MainViewModel viewModel;

    public CopySongToInternalWorker(ak.e_2 continuation, MainViewModel mainViewModel, String str, String str2, String str3) {
        super(2, continuation);
        this.name = str;
        this.sourcePath = str2;
        this.viewModel = mainViewModel;
        this.resultKey = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CopySongToInternalWorker) (Object) create((xk.g0_2) obj, (ak.e_2) obj2)).invokeSuspend(vj.d0_2.a);
    }

    @Override
    public final ak.e_2<vj.d0_2> create(Object obj, ak.e_2<?> continuation) {
        MainViewModel mainViewModel = this.viewModel;
        String str = this.resultKey;
        return (ak.e_2<vj.d0_2>) (ak.e_2) new CopySongToInternalWorker(continuation, mainViewModel, this.name, this.sourcePath, str);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bk.a_2 coroutineSingletons = bk.a_2.COROUTINE_SUSPENDED;
        vj.p_2.b(obj);
        MainViewModel mainViewModel = this.viewModel;
        DownloadRepository downloadRepository = mainViewModel.downloadRepository;
        String str = this.name;
        String str2 = this.sourcePath;
        File file = downloadRepository.internalDir;
        ContentResolver contentResolver = downloadRepository.contentResolver;
        // Passing true selects the song branch; the video worker passes false with the same other
        // arguments.
        String saveToMediaDir = MediaStoreHelper.saveToMediaDir(true, str, str2, file, contentResolver);
        // A null path means the copy failed, so no download record is made and nothing is
        // reported.
        if (saveToMediaDir != null) {
            mainViewModel.downloadSong(this.resultKey, saveToMediaDir, FileNameUtils.getFileName(saveToMediaDir));
        }
        return vj.d0_2.a;
    }
}
