package app.search;

import com.valnodex.data.local.models.artist.Artist;
import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ArtistItemClickReference extends FunctionReferenceImpl
        implements Function1 {
    public ArtistItemClickReference(SearchFragment fragment) {
        // The name and signature strings passed to super describe onArtistItemClick, the target
        // that receives the Artist.
        super(1,
                fragment,
                SearchFragment.class,
                "onArtistItemClick",
                "onArtistItemClick(Lcom/valnodex/data/local/models/artist/Artist;)V",
                0);
    }

    @Override
    public final Object invoke(Object obj) {
        Artist artist = (Artist) obj;
        // A null artist is rejected before opening it.
        Intrinsics.checkNotNullParameter(artist, "p0");

        com.valnodex.ui.views.base_fragments.search.SearchFragment.openArtist(
                (SearchFragment) receiver, artist);

        return Unit.INSTANCE;
    }
}
