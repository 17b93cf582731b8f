/*
 * Collects cached artwork for songs that have no artwork path and hands the results to the main
 * thread. For each such song it looks up a cached image URI under the song's key and turns a
 * usable file path into an Artwork entry. If at least one entry was found, it posts an
 * ArtworkUpdateTask with the list to the main looper.
 */
package app.mainactivity;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.songs.SongKeys;
import com.bumptech.glide.request.RequestOptions;
import com.valnodex.data.local.models.Artwork;
import com.valnodex.data.local.models.song.Song;
import com.valnodex.utils.CustomGlideModule;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

public final class ArtworkLoadTask implements Function0 {
    public final List songs;
    public final Context context;
    public final MainViewModel viewModel;

    public ArtworkLoadTask(List songs, Context context, MainViewModel viewModel) {
        this.songs = songs;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        List songs = this.songs;
        Context context = this.context;
        MainViewModel viewModel = this.viewModel;

        ArrayList list = new ArrayList();
        int size = songs.size();
        for (int i = 0; i < size; i++) {
            if (i > rk.d_2.c(songs)) break;
            Song song = (Song) songs.get(i);
            // Songs that already have an artwork path are skipped; only songs with an empty path
            // are looked up.
            if (song.getArtworkPath().length() == 0) {
                RequestOptions songOptions = CustomGlideModule.songPlaceholderOptions;
                String key = SongKeys.key(song);

                Uri uri = CustomGlideModule.ImageLoader.getCachedUri(context, key);
                // A missing cached URI, or a URI without a path, leaves the song out of the list
                // instead of adding an empty entry.
                if (uri != null) {
                    String absolutePath = uri.getPath();
                    if (absolutePath != null) {
                        // Each entry is Artwork(0, songId, path); the whole list is later handed
                        // to ArtworkUpdateTask.
                        list.add(new Artwork(0, song.getSongId(), absolutePath));
                    }
                }
            }
        }
        // When nothing was found, nothing is posted, so the main thread and the store step are not
        // involved.
        if (!list.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(new ArtworkUpdateTask(viewModel, list));
        }
        return Unit.INSTANCE;
    }
}
