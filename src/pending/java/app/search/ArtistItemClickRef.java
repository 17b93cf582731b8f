package app.search;

import com.valnodex.data.local.models.artist.Artist;
import com.valnodex.ui.views.base_fragments.search.SearchFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ArtistItemClickRef extends FunctionReferenceImpl implements Function1 {
    public ArtistItemClickRef(SearchFragment searchFragment) {
        super(1, searchFragment, SearchFragment.class, "onArtistItemClick", "onArtistItemClick(Lcom/valnodex/data/local/models/artist/Artist;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        Artist artist = (Artist) o;
        Intrinsics.checkNotNullParameter(artist, "p0");
        // Opening is handled by the fragment, which also records the analytics.
        SearchFragment.openArtist((SearchFragment) this.receiver, artist);
        return Unit.INSTANCE;
    }
}
