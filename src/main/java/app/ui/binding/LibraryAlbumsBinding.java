/*
 * Holds typed references to the views of the fragment_library_albums layout: the search input and
 * its clear icon, the filter button and filter panel, the album RecyclerView, the no-album text,
 * the NoInternetConnectionLayout and the shimmer_layout view. inflate builds the tree from that
 * layout without attaching it during inflation, adds it to the parent only on request, and then
 * hands it to bind. bind looks up the eight child ids in turn and throws a NullPointerException
 * naming the first id it cannot find. It then casts the root to RelativeLayout and passes
 * everything to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;
import com.valnodex.ui.components.NoInternetConnectionLayout;

/**
 * ViewBinding for {@code fragment_library_albums.xml}.
 */
public final class LibraryAlbumsBinding {

    @NonNull public final RelativeLayout root;
    @NonNull public final ImageView clearSearch;
    @NonNull public final MaterialButton filterButton;
    @NonNull public final ConstraintLayout filterLayout;
    @NonNull public final TextView noAlbumFound;
    @NonNull public final NoInternetConnectionLayout noInternetConnection;
    @NonNull public final AppCompatEditText searchInput;
    /**
     * This field is typed as a plain View and is looked up without a narrower type, so any view
     * class the layout places under shimmer_layout is accepted.
     */
    @NonNull public final View shimmerLayout;
    @NonNull public final RecyclerView userAlbumsRecyclerView;

    /**
     * Parameter order differs from field order: the shimmer view comes first and the root third.
     * The first parameter accepts any View, so the compiler cannot catch a wrong view passed
     * there, and bind's argument list has to follow this signature.
     */
    public LibraryAlbumsBinding(
            @NonNull View shimmerLayoutView,
            @NonNull ImageView clearSearchView,
            @NonNull RelativeLayout rootView,
            @NonNull TextView noAlbumFoundView,
            @NonNull AppCompatEditText searchInputView,
            @NonNull ConstraintLayout filterLayoutView,
            @NonNull RecyclerView userAlbumsRecyclerViewView,
            @NonNull MaterialButton filterButtonView,
            @NonNull NoInternetConnectionLayout noInternetConnectionView
    ) {
        this.root = rootView;
        this.clearSearch = clearSearchView;
        this.filterButton = filterButtonView;
        this.filterLayout = filterLayoutView;
        this.noAlbumFound = noAlbumFoundView;
        this.noInternetConnection = noInternetConnectionView;
        this.searchInput = searchInputView;
        this.shimmerLayout = shimmerLayoutView;
        this.userAlbumsRecyclerView = userAlbumsRecyclerViewView;
    }

    @NonNull public RelativeLayout getRootLayout() { return root; }
    /**
     * Returns the same RelativeLayout as getRootLayout, widened to View.
     */
    @NonNull public View getRoot() { return root; }

    @NonNull public static LibraryAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull public static LibraryAlbumsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation never attaches here. The addView below does the attaching, so that bind
        // receives the layout's own root rather than the parent. If attachToParent is true and
        // parent is null, addView throws.
        View root = inflater.inflate(R.layout.fragment_library_albums, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static LibraryAlbumsBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.clear_search;
        ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
        if (clearSearch == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.filter_btn;
        MaterialButton filterButton = ViewBindings.findChildViewById(rootView, id);
        if (filterButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.filter_layout;
        ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
        if (filterLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.no_album_founded;
        TextView noAlbumFound = ViewBindings.findChildViewById(rootView, id);
        if (noAlbumFound == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.no_internet_connection;
        // The generic return type is cast to NoInternetConnectionLayout at this assignment, so a
        // view of another class under this id fails with a ClassCastException here rather than
        // later.
        NoInternetConnectionLayout noInternet = ViewBindings.findChildViewById(rootView, id);
        if (noInternet == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.search_input;
        AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
        if (searchInput == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.shimmer_layout;
        View shimmer = ViewBindings.findChildViewById(rootView, id);
        if (shimmer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.user_albums_recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The root cast throws a ClassCastException if the layout's root is not a RelativeLayout.
        // It runs only after every child lookup has succeeded.
        return new LibraryAlbumsBinding(
                shimmer, clearSearch, (RelativeLayout) rootView, noAlbumFound, searchInput,
                filterLayout, recyclerView, filterButton, noInternet
        );
    }
}
