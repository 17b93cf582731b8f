/*
 * Click handler for the playlists section's "view all" control. It places the full playlist list
 * and the search analytics event in a bundle, then navigates from the search screen to the deep
 * search results screen. The section view is used only to find its navigation controller, so it
 * must be inside a navigation host at click time.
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

public final class PlaylistsMoreClickListener implements View.OnClickListener {
    public final List playlists;
    public final AnalyticsEvent searchArgs;
    public final PlaylistsSectionView container;

    public PlaylistsMoreClickListener(List list, AnalyticsEvent analyticsEvent, PlaylistsSectionView playlistsSectionView) {
        this.playlists = list;
        this.searchArgs = analyticsEvent;
        this.container = playlistsSectionView;
    }

    @Override
    public final void onClick(View it) {
        // Playlist result type, with the list in the playlist slot and the other list slots null.
        SearchAllResult result =
                new SearchAllResult(DeepSearchAllResultFragment.ResultType.Playlist,
                        null, null, null, this.playlists, null, 46, null);
        Bundle args = new Bundle();
        AnalyticsLogger.putEvent(args, this.searchArgs);
        args.putParcelable("valuesDto", result);
        NavigationExtensions
                .navigate(Navigation.findNavController(this.container), R.id.searchFragment, R.id.deepSearchAllResults, args);
    }
}
