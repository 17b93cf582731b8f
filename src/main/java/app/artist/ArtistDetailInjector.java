package app.artist;

import com.valnodex.ui.views.details.artist_detail.ArtistDetailFragment;

public interface ArtistDetailInjector {
    /**
     * Fills the fragment's injected fields.
     */
    void inject(ArtistDetailFragment fragment);
}
