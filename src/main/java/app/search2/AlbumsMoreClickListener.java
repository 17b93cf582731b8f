/*
 * Click handler for the albums section's "view all" control. It packs the full album list and the
 * search analytics event into a bundle, then navigates from the search screen to the deep search
 * results screen. The section view is used only to look up its navigation controller, so it must
 * sit inside a navigation host when clicked.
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

public final class AlbumsMoreClickListener implements View.OnClickListener {
    public final List albums;
    public final AnalyticsEvent searchArgs;
    public final AlbumsSectionView container;

    public AlbumsMoreClickListener(List list, AnalyticsEvent analyticsEvent, AlbumsSectionView albumsSectionView) {
        this.albums = list;
        this.searchArgs = analyticsEvent;
        this.container = albumsSectionView;
    }

    @Override
    public final void onClick(View it) {
        // Album result type, with the list in the album slot and the other list slots left null.
        SearchAllResult result =
                new SearchAllResult(DeepSearchAllResultFragment.ResultType.Album,
                        null, this.albums, null, null, null, 58, null);
        Bundle args = new Bundle();
        AnalyticsLogger.putEvent(args, this.searchArgs);
        args.putParcelable("valuesDto", result);
        NavigationExtensions
                .navigate(Navigation.findNavController(this.container), R.id.searchFragment, R.id.deepSearchAllResults, args);
    }
}
