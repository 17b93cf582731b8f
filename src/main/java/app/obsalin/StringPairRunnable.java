/*
 * Runnable that passes its two strings, in constructor order, as the arguments to updateVideoPath
 * on ObsaLinComponent's videosAdapter. The adapter is looked up at run time, and an unset one
 * throws UninitializedPropertyAccessException. Only the constructor order decides which string is
 * which, so callers must supply them in the order updateVideoPath expects.
 */
package app.obsalin;

import app.belvozo.MusicVideoAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class StringPairRunnable implements Runnable {
    public final String first;
    public final ObsaLinComponent fragment;
    public final String second;

    public StringPairRunnable(ObsaLinComponent obsaLinFragment, String str, String str2) {
        this.fragment = obsaLinFragment;
        this.first = str;
        this.second = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MusicVideoAdapter videosAdapter = this.fragment.videosAdapter;
        if (videosAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videosAdapter");
            throw null;
        }
        videosAdapter.updateVideoPath(this.first, this.second);
    }
}
