/*
 * Retry callback: each invoke reloads the album detail on the held fragment and returns Unit, so
 * it fits where a Kotlin no-argument function is expected.
 */
package app.albumdetail;

import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlbumDetailRetryAction implements Function0 {
    public final AlbumDetailFragment fragment;

    public AlbumDetailRetryAction(AlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        fragment.loadAlbumDetail();
        return Unit.INSTANCE;
    }
}
