/*
 * Marks the row for a download's tag as downloading in the fragment's adapter, so later progress
 * updates and clears can find that row by the same tag.
 */
package app.library.obsalin;

import com.tonyodev.fetch2.Download;

import app.belvozo.MusicVideoAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class VideoTagRunnable implements Runnable {
    public final LibraryObsaLinFragment fragment;
    public final Download item;

    public VideoTagRunnable(LibraryObsaLinFragment fragment, Download item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void run() {
        MusicVideoAdapter adapter = this.fragment.mVideosAdapter;
        String tag = item.getTag();
        // A null tag throws NullPointerException, so untagged downloads never reach the adapter.
        Intrinsics.checkNotNull(tag);
        adapter.markDownloading(tag);
    }
}
