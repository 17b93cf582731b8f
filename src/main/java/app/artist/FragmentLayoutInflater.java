/*
 * Kotlin lambda that inflates the artist-detail view binding from the fragment's own layout
 * inflater. Each call inflates a new binding and returns it after a non-null check on the inflate
 * result.
 */
package app.artist;

import app.ui.binding.FragmentArtistDetailBinding;

import com.valnodex.ui.views.details.artist_detail.ArtistDetailFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/* Function0: Kotlin lambda */
public final class FragmentLayoutInflater implements Function0 {

    public final ArtistDetailFragment fragment;

    @Override
    public final Object invoke() {
        // Uses the fragment's layout inflater, so the inflated views get whatever context that
        // inflater carries.
        FragmentArtistDetailBinding inflate = FragmentArtistDetailBinding.inflate(this.fragment.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    public FragmentLayoutInflater(ArtistDetailFragment fragment) {
        this.fragment = fragment;
    }
}
