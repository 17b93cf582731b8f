/*
 * Builds the playlists block of the search results. It inflates the shared section layout into
 * itself, titles it, and fills a vertical list with the playlists through PlaylistAdapter. A "view
 * all" control appears only when there are more than five playlists, and its listener carries the
 * same list and analytics event to the deep results screen. All work happens in the constructor,
 * so each instance shows one fixed list.
 */
package app.search2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodex.R;

import app.search.PlaylistItemClickRef;
import app.core.AppFonts;
import app.ui.binding.SearchResultBinding;
import kotlin.jvm.internal.Intrinsics;
import screentime.AnalyticsEvent;
import views.ViewUtils;
import app.playlist.ui.PlaylistAdapter;

import java.util.List;

@SuppressLint("ViewConstructor")
public final class PlaylistsSectionView extends ConstraintLayout {
    public PlaylistsSectionView(Context context,
                                List playlists,
                                boolean rightAlign,
                                AppFonts fonts,
                                Typeface typeface,
                                AnalyticsEvent searchArgs,
                                PlaylistItemClickRef onPlaylistClicked) {
        super(context);
        // Only typeface is null-checked here; a null typeface throws before anything is inflated.
        Intrinsics.checkNotNullParameter(typeface, "typeface");
        PlaylistAdapter playlistsAdapter =
                new PlaylistAdapter(rightAlign, fonts, false, onPlaylistClicked);
        // attachToParent is true, so the inflated layout becomes a child of this view at once.
        SearchResultBinding root =
                SearchResultBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(root, "inflate(...)");
        View allResults = root.allResults;
        TextView title = root.title;
        title.setText(context.getString(R.string.playlists));
        title.setTypeface(typeface);

        // rightAlign also went to the adapter above; here true gives a right-aligned title and
        // false a left-aligned one.
        title.setGravity(rightAlign ? Gravity.RIGHT : Gravity.LEFT);


        // Recycler list of playlists
        RecyclerView recyclerView = root.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(playlistsAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        playlistsAdapter.setPlaylists(playlists);

        // "View more" affordance: show when there are many items and hide otherwise
        if (playlists.size() > 5) {
            // Exactly five playlists keeps the control hidden; six shows it.
            ViewUtils.show(allResults);
            allResults.setOnClickListener(
                    new PlaylistsMoreClickListener(playlists, searchArgs, this));
        } else {
            ViewUtils.hide(allResults);
        }
    }
}
