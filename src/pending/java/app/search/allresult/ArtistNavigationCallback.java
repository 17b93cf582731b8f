/*
 * One function class that serves two unrelated callbacks, chosen by the int given to the
 * constructor. target must have the type its branch casts to, or invoke throws ClassCastException.
 * Type 0 opens the artist detail screen from the search results and returns Unit. Any other type
 * returns a Boolean instead.
 */
package app.search.allresult;

import android.os.Bundle;

import com.valnodex.data.local.models.artist.Artist;
import com.valnodex.ui.views.base_fragments.search.all_result.DeepSearchAllResultFragment;

import l5.h0_2;

import s5.r0_2;

import app.util.NavigationExtensions;

import lk.Intrinsics;

import screentime.AnalyticsEvent;

import screentime.AnalyticsLogger;

import vj.Unit;

import v5.o_2;

public final class ArtistNavigationCallback implements kk.Function1 {
    public final int type;
    public final Object target;

    public ArtistNavigationCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                DeepSearchAllResultFragment deepSearchAllResultFragment = (DeepSearchAllResultFragment) this.target;
                Artist artist = (Artist) obj;
                Intrinsics.checkNotNullParameter(artist, "artist");
                // The artist's name is recorded as a recent search before the bundle is built and
                // navigation is requested.
                deepSearchAllResultFragment.getSearchViewModel().addRecentSearch(artist.getName());
                Bundle bundle = new Bundle();
                bundle.putString("artistId", artist.getArtistId());
                bundle.putString("name", artist.getName());
                bundle.putString("photo", artist.getPhoto());
                // fromLibrary is false because this path starts from the search results, not from
                // the library.
                bundle.putBoolean("fromLibrary", false);
                AnalyticsLogger.attach(bundle, (AnalyticsEvent) deepSearchAllResultFragment.analyticsEvent.getValue());
                // Both the current destination deepSearchAllResults and the target
                // artistDetailFragment are passed along with the bundle.
                NavigationExtensions.navigateSafely(h0_2.a(deepSearchAllResultFragment), com.valnodex.R.id.deepSearchAllResults, com.valnodex.R.id.artistDetailFragment, bundle);
                return Unit.INSTANCE;
            }
            default: {
                o_2 navigatorState = (o_2) this.target;
                r0_2 destination = (r0_2) obj;
                Intrinsics.checkNotNullParameter(destination, "destination");
                // Returns the negation of containsKey on the target's k for the argument's l.e,
                // boxed as a Boolean rather than Unit.
                return Boolean.valueOf(!navigatorState.k.containsKey(destination.l.e));
            }
        }
    }
}
