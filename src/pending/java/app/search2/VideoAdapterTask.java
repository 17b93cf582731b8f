/*
 * Runnable that picks one of two jobs by the kind set at construction, casting target and payload
 * to what that kind needs. Kind 0 marks a download tag in a search component's video adapter.
 * Every other kind treats target as a MyLibraryViewModel and payload as an ArrayList. It then
 * passes that view model's scope and a StoreArtworksJob over the list to ja.a_2.f.
 */
package app.search2;

import androidx.lifecycle.ViewModelKt;

import java.io.Serializable;
import java.util.ArrayList;

import app.belvozo.MusicVideoAdapter;
import app.mylibrary.MyLibraryViewModel;
import app.mylibrary.StoreArtworksJob;

import downloader.DownloadTask;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class VideoAdapterTask implements Runnable {
    public final Serializable payload;
    public final Object target;
    public final int kind;

    public VideoAdapterTask(Object object, Serializable serializable, int i) {
        this.kind = i;
        this.target = object;
        this.payload = serializable;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Serializable payload = this.payload;
        Object target = this.target;
        switch (i) {
            // Kind 0 needs target to be a SearchObsaLinComponent and payload to be a
            // DownloadTask.
            case 0:
                SearchObsaLinComponent host = (SearchObsaLinComponent) target;

                DownloadTask download = (DownloadTask) payload;
                MusicVideoAdapter adapter = host.videosAdapter;
                // Throws UninitializedPropertyAccessException when videosAdapter is unset; a null
                // tag fails the not-null check.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videosAdapter");
                    throw null;
                }
                String tag = download.getTag();
                Intrinsics.checkNotNull(tag);
                adapter.markDownloading(tag);
                return;
            default:
                // Any kind but 0 ends up here, e.g. 1 and 5 alike. A target or payload of the
                // wrong type throws ClassCastException.
                MyLibraryViewModel viewModel = (MyLibraryViewModel) target;
                ArrayList items = (ArrayList) payload;
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                fl.c_2 dispatcher = xk.y0_2.a;
                ja.a_2.f(scope, fl.b_2.k, new StoreArtworksJob(viewModel, items, null), 2);
                return;
        }
    }
}
