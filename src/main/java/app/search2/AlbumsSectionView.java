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

import app.album.AlbumListAdapter;
import app.core.AppFonts;
import app.search.AlbumItemClickRef;
import app.ui.binding.SearchResultBinding;
import kotlin.jvm.internal.Intrinsics;
import screentime.AnalyticsEvent;
import views.ViewUtils;

import java.util.List;

/**
 * View container displaying an "Albums" section (title + list of albums).
 *
 * <p>The view inflates a shared layout (section title + RecyclerView),
 * configures the RecyclerView with the given albums adapter, and binds a click
 * handler to the "View All" button when there are more than five albums.
 */

@SuppressLint("ViewConstructor")
public final class AlbumsSectionView extends ConstraintLayout {

    /**
     * Creates the "Albums" section and fills it with the given albums.
     */

    public AlbumsSectionView(Context context, List albums, boolean rightAlign, AppFonts fonts,
                             Typeface typeface, AnalyticsEvent searchArgs,
                             AlbumItemClickRef onAlbumClicked) {
        // Throws at once if typeface is null, before any layout is inflated.
        super(context);
        Intrinsics.checkNotNullParameter(typeface, "typeface");
        AlbumListAdapter albumsAdapter =
                new AlbumListAdapter(rightAlign, fonts, false, onAlbumClicked);
        // Inflates with attachToParent true, so the section layout becomes this view's child.
        SearchResultBinding root =
                SearchResultBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(root, "inflate(...)");

        View allResults = root.allResults;
        TextView title = root.title;
        title.setText(context.getString(R.string.albums));
        title.setTypeface(typeface);
        title.setGravity(rightAlign ? Gravity.RIGHT : Gravity.LEFT);
        RecyclerView recyclerView = root.recyclerView;
        // Rows stack vertically in the parent's scroll; nested scrolling is turned off so this
        // list does not scroll separately.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(albumsAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Every album is handed to the adapter; the "View more" check below only controls the
        // button.
        albumsAdapter.addAlbums(albums);


        // "View more" affordance: show when there are many items and hide otherwise
        if (albums.size() > 5) {
            ViewUtils.show(allResults);
            // The listener holds the same list, so the full results screen gets every album.
            allResults.setOnClickListener(new AlbumsMoreClickListener(albums, searchArgs, this));
        } else {
            ViewUtils.hide(allResults);
        }
    }
}
