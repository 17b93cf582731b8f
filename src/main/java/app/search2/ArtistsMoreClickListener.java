/*
 * Click handler for the artists section's "view all" control. It puts the full artist list and the
 * search analytics event into a bundle, then navigates from the search screen to the deep search
 * results screen. The section view only serves to find the navigation controller, so it must be
 * inside a navigation host when the click arrives.
 */
package app.search2;

import android.os.Bundle;
import android.view.View;

import com.valnodex.R;
import com.valnodex.data.remote.responses.SearchAllResult;
import com.valnodex.ui.views.base_fragments.search.all_result.DeepSearchAllResultFragment;

import java.util.List;

import screentime.AnalyticsEvent;
import screentime.AnalyticsLogger;
import extensions.NavigationExtensions;
import androidx.navigation.Navigation;

public final class ArtistsMoreClickListener implements View.OnClickListener {
    public final List artists;
    public final AnalyticsEvent searchArgs;
    public final ArtistsSectionView container;

    public ArtistsMoreClickListener(List list, AnalyticsEvent analyticsEvent,
                                    ArtistsSectionView artistsSectionView) {
        this.artists = list;
        this.searchArgs = analyticsEvent;
        this.container = artistsSectionView;
    }

    @Override
    public final void onClick(View it) {
        // Artist result type, with the list in the artist slot and the other list slots null.
        SearchAllResult result = new SearchAllResult(
                DeepSearchAllResultFragment.ResultType.Artist, null, null,
                this.artists, null, null, 54, null);
        Bundle args = new Bundle();
        AnalyticsLogger.putEvent(args, this.searchArgs);
        args.putParcelable("valuesDto", result);
        NavigationExtensions
                .navigate(Navigation.findNavController(this.container), R.id.searchFragment, R.id.deepSearchAllResults, args);
    }
}
