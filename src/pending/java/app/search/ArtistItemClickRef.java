package app.search;

import com.valnodex.data.local.models.artist.Artist;
import com.valnodex.ui.views.base_fragments.search.SearchFragment;

public final class ArtistItemClickRef extends lk.j implements kk.l_2 {
    public ArtistItemClickRef(SearchFragment searchFragment) {
        super(1, searchFragment, SearchFragment.class, "onArtistItemClick", "onArtistItemClick(Lcom/valnodex/data/local/models/artist/Artist;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        Artist artist = (Artist) o;
        lk.k_2.e(artist, "p0");
        // Opening is handled by the fragment, which also records the analytics.
        SearchFragment.openArtist((SearchFragment) this.l, artist);
        return vj.d0_2.a;
    }
}
