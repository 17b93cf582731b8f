/*
 * Resets one video's row in the fragment's adapter to not downloaded, clearing its stored path,
 * for the video with this id.
 */
package app.library.obsalin;

public final class VideoIdRemovalRunnable implements Runnable {
    public final LibraryObsaLinFragment fragment;
    public final String videoId;

    public VideoIdRemovalRunnable(LibraryObsaLinFragment fragment, String videoId) {
        this.fragment = fragment;
        this.videoId = videoId;
    }

    @Override
    public final void run() {
        this.fragment.mVideosAdapter.updateDownloadState(this.videoId, (String)null, false);
    }
}
