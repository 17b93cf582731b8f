/*
 * Passes a download's progress to the fragment's adapter, keyed by the download's tag, which is
 * the same key used by markDownloading and clearDownloading.
 */
package app.library.obsalin;

import com.tonyodev.fetch2.Download;

import app.belvozo.MusicVideoAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class VideoProgressRunnable implements Runnable {
    public final LibraryObsaLinFragment fragment;
    public final Download item;

    public VideoProgressRunnable(LibraryObsaLinFragment fragment, Download item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void run() {
        MusicVideoAdapter adapter = this.fragment.mVideosAdapter;
        int progress = item.getProgress();
        String tag = item.getTag();
        // A download without a tag throws NullPointerException here instead of updating a row.
        Intrinsics.checkNotNull(tag);
        adapter.updateProgress(progress, tag);
    }
}
