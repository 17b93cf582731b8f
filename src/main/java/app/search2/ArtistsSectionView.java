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

import app.search.ArtistItemClickRef;
import app.core.AppFonts;
import app.ui.binding.SearchResultBinding;
import ui.artist.UserArtistsAdapter;
import kotlin.jvm.internal.Intrinsics;
import screentime.AnalyticsEvent;
import views.ViewUtils;

import java.util.List;

/**
 * View container displaying an "Artists" section (title + list of artists).
 *
 * <p>The view inflates a shared layout (section title + RecyclerView),
 * configures the RecyclerView with the given artists adapter, and binds a click
 * handler to the "View All" button when there are more than three artists.
 */

@SuppressLint("ViewConstructor")
public final class ArtistsSectionView extends ConstraintLayout {

    /**
     * Creates the "Artists" section and fills it with the given artists.
     */

    public ArtistsSectionView(Context context, List artists, boolean rightAlign, AppFonts fonts,
                              Typeface typeface, AnalyticsEvent searchArgs,
                              ArtistItemClickRef onArtistClicked) {
        super(context);
        // Throws at once if typeface is null, before any layout is inflated.
        Intrinsics.checkNotNullParameter(typeface, "typeface");
        UserArtistsAdapter artistsAdapter =
                new UserArtistsAdapter(rightAlign, fonts, false, onArtistClicked);
        // Inflates with attachToParent true, so the section layout becomes this view's child.
        SearchResultBinding root =
                SearchResultBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(root, "inflate(...)");
        View allResults = root.allResults;

        TextView title = root.title;
        title.setText(context.getString(R.string.artists));
        title.setTypeface(typeface);

        title.setGravity(rightAlign ? Gravity.RIGHT : Gravity.LEFT);
        RecyclerView recyclerView = root.recyclerView;
        // Rows stack vertically in the parent's scroll; nested scrolling is turned off so this
        // list does not scroll separately.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(artistsAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        // Every artist is handed to the adapter; the "View more" check below only controls the
        // button.
        artistsAdapter.setArtists(artists);
        // "View more" affordance: show when there are many items and hide otherwise
        if (artists.size() > 3) {
            ViewUtils.show(allResults);
            allResults.setOnClickListener(new ArtistsMoreClickListener(artists, searchArgs, this));
        } else {
            ViewUtils.hide(allResults);
        }
    }
}
