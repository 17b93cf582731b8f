package app.mainactivity;

import android.content.ContentResolver;

import java.io.File;

import app.media2.MediaStoreHelper;
import repository.DownloadRepository;

@ck.e_2(c = "com.valnodex.ui.views.activity_main.MainViewModel$moveSingleSongToExternal$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class MoveSongToExternalCoroutine extends ck.j implements kk.p_2 {
    public final String songPath;
    public final String title;
    public final String songId;
    public final String artists;
    public final MainViewModel viewModel;

    // The constructor order is path, title, artists, id; callers must pass them in this order or
    // the fields end up swapped.
    public MoveSongToExternalCoroutine(MainViewModel mainViewModel, String str, String str2, String str3, String str4, ak.e_2<? super MoveSongToExternalCoroutine> continuation) {
        super(2, (ak.e_2) continuation);
        this.viewModel = mainViewModel;
        this.songPath = str;
        this.title = str2;
        this.artists = str3;
        this.songId = str4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MoveSongToExternalCoroutine) (Object) create((xk.g0_2) obj, (ak.e_2) obj2)).invokeSuspend(vj.d0_2.a);
    }

    @Override
    public final ak.e_2<vj.d0_2> create(Object obj, ak.e_2<?> continuation) {
        MainViewModel mainViewModel = this.viewModel;
        return (ak.e_2<vj.d0_2>) (ak.e_2) new MoveSongToExternalCoroutine(mainViewModel, this.songPath, this.title, this.artists, this.songId, (ak.e_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bk.a_2 coroutineSingletons = bk.a_2.COROUTINE_SUSPENDED;
        vj.p_2.b(obj);
        MainViewModel mainViewModel = this.viewModel;
        DownloadRepository downloadRepository = mainViewModel.downloadRepository;
        String str = this.songPath;
        String str2 = this.title;
        String str3 = this.artists;
        String str4 = this.songId;
        ContentResolver contentResolver = downloadRepository.contentResolver;
        File file = downloadRepository.externalDir;
        // Keyed by songId so that moveSongFile can match the moved file to its song entry.
        PairForwarder pairForwarder = new PairForwarder(mainViewModel, str4);
        MediaStoreHelper.moveToMusic(contentResolver, file, str, str2, str3, pairForwarder);
        return vj.d0_2.a;
    }
}
