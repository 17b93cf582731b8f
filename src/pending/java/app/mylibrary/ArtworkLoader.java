/*
 * Runnable-style task that fills in missing artwork for songs from an image cache. For each song
 * with an empty artwork path, it looks up a cached image Uri keyed by SongKeys.keyFor. On a hit
 * with a non-null path, it records an Artwork entry holding the song id and that path. If at least
 * one entry was found, the list is posted to the main thread inside a VideoAdapterTask bound to
 * the view model.
 */
package app.mylibrary;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.search2.VideoAdapterTask;
import com.bumptech.glide.request.RequestOptions;
import com.valnodex.data.local.models.Artwork;
import com.valnodex.data.local.models.song.Song;
import com.valnodex.utils.CustomGlideModule;
import keys.SongKeys;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class ArtworkLoader implements Function0<Unit> {
    public final Context $context;
    public final ArrayList<Song> $toLoad;
    public final MyLibraryViewModel this$0;

    public ArtworkLoader(ArrayList<Song> arrayList, Context context, MyLibraryViewModel viewModel) {
        this.$toLoad = arrayList;
        this.$context = context;
        this.this$0 = viewModel;
    }

    @Override
    public final Unit invoke() {
        ArrayList arrayList = new ArrayList();
        ArrayList<Song> arrayList2 = this.$toLoad;
        int size = arrayList2.size();
        // The bound is the smaller of the starting size and the current last index, so the loop
        // stops early if the list shrinks while it runs.
        for (int i = 0; i < size && i <= CollectionsKt.getLastIndex(arrayList2); i++) {
            Song song = arrayList2.get(i);
            Song song2 = song;
            // Songs that already have an artwork path are skipped, so only missing artwork is
            // looked up.
            if (song2.getArtworkPath().length() == 0) {
                Context context = this.$context;
                RequestOptions requestOptions = CustomGlideModule.songPlaceholderOptions;
                Uri cachedUri = CustomGlideModule.ImageLoader.getCachedUri(context, SongKeys.keyFor(song2));
                if (cachedUri != null) {
                    String path = cachedUri.getPath();
                    if (path != null) {
                        // The id 0 is passed for every entry, and each entry pairs the song id
                        // with the cached file path.
                        arrayList.add(new Artwork(0, song2.getSongId(), path));
                    }
                }
            }
        }
        // An empty result posts nothing to the main thread.
        if (!arrayList.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(new VideoAdapterTask(this.this$0, arrayList, 1));
        }
        return Unit.INSTANCE;
    }
}
