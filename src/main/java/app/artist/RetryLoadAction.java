/*
 * Kotlin lambda that asks the artist-detail fragment to retry loading and returns Unit.
 */
package app.artist;

import com.valnodex.ui.views.details.artist_detail.ArtistDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Function0: Kotlin lambda */
public final class RetryLoadAction implements Function0 {

    public final ArtistDetailFragment fragment;

    @Override
    public final Object invoke() {
        this.fragment.retryLoad();
        return Unit.INSTANCE;
    }

    public RetryLoadAction(ArtistDetailFragment fragment) {
        this.fragment = fragment;
    }
}
