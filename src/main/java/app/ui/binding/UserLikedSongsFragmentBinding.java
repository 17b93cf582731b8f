/*
 * Binds the liked-songs screen. The screen has two toolbars, a main one with back, filter, search,
 * shuffle and download-all icons and a page title, and a search one with an input field and a
 * clear icon. It also has a progress bar and the song list. inflate creates the layout and passes
 * it to bind, which checks fourteen ids in a fixed nested order. bind builds the binding from
 * twelve of those views and the root, or throws an exception naming the first id it could not
 * find. Screen code can swap between the two toolbars by changing the visibility of mainToolbar
 * and searchToolbar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class UserLikedSongsFragmentBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ImageView clearSearch;

    @NonNull
    public final ImageView detailDownloadAll;

    @NonNull
    public final ImageView detailShuffle;

    @NonNull
    public final ImageView filterBtn;

    /**
     * One of two ConstraintLayout toolbars; searchToolbar below holds the search input and its
     * clear icon.
     */
    @NonNull
    public final ConstraintLayout mainToolbar;

    @NonNull
    public final TextView pageTitle;

    /**
     * Cast to ProgressBar in bind, so the view under progress_bar must be a ProgressBar or one of
     * its subclasses.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView searchBtn;

    @NonNull
    public final ConstraintLayout searchToolbar;

    /**
     * searchView is an EditText, so the search text is read through getText rather than through a
     * search widget's query.
     */
    @NonNull
    public final EditText searchView;

    @NonNull
    public final RecyclerView userLikedSongsRecyclerView;

    /**
     * Thirteen arguments in field order. Six are ImageView and two are ConstraintLayout, so any
     * swap among backBtn, clearSearch, detailDownloadAll, detailShuffle, filterBtn and searchBtn,
     * or between the two toolbars, would compile and wire the wrong view.
     */
    public UserLikedSongsFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView backBtn,
            @NonNull ImageView clearSearch,
            @NonNull ImageView detailDownloadAll,
            @NonNull ImageView detailShuffle,
            @NonNull ImageView filterBtn,
            @NonNull ConstraintLayout mainToolbar,
            @NonNull TextView pageTitle,
            @NonNull ProgressBar progressBar,
            @NonNull ImageView searchBtn,
            @NonNull ConstraintLayout searchToolbar,
            @NonNull EditText searchView,
            @NonNull RecyclerView userLikedSongsRecyclerView) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.clearSearch = clearSearch;
        this.detailDownloadAll = detailDownloadAll;
        this.detailShuffle = detailShuffle;
        this.filterBtn = filterBtn;
        this.mainToolbar = mainToolbar;
        this.pageTitle = pageTitle;
        this.progressBar = progressBar;
        this.searchBtn = searchBtn;
        this.searchToolbar = searchToolbar;
        this.searchView = searchView;
        this.userLikedSongsRecyclerView = userLikedSongsRecyclerView;
    }

    /**
     * The ids run in alphabetical order from back_btn to user_liked_songs_recycler_view, each
     * lookup nested in the success branch of the one before. The first null ends the search, so
     * only one missing id is ever reported even when several are absent.
     */
    public static UserLikedSongsFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Any failed check breaks out of this block. Because id is reassigned just before each
        // lookup, it still holds the failing id when the throw runs.
        missingId:
        {
            // A missing back_btn is the one case with no break: control leaves the block by its
            // end and reaches the same throw with id set to R.id.back_btn.
            id = R.id.back_btn;
            ImageView backBtn =
                (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backBtn != null) {
                id = R.id.clear_search;
                ImageView clearSearch =
                    (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (clearSearch != null) {
                    id = R.id.detail_download_all;
                    ImageView detailDownloadAll =
                        (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (detailDownloadAll != null) {
                        id = R.id.detail_shuffle;
                        ImageView detailShuffle =
                            (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (detailShuffle != null) {
                            id = R.id.filter_btn;
                            ImageView filterBtn =
                                (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (filterBtn != null) {
                                id = R.id.main_toolbar;
                                ConstraintLayout mainToolbar =
                                    (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (mainToolbar != null) {
                                    id = R.id.page_title;
                                    TextView pageTitle =
                                        (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (pageTitle != null) {
                                        id = R.id.progress_bar;
                                        // Example: if progress_bar and search_view are both
                                        // absent, the exception names progress_bar because its
                                        // check comes earlier.
                                        ProgressBar progressBar =
                                            (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                        if (progressBar != null) {
                                            id = R.id.search_btn;
                                            ImageView searchBtn =
                                                (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (searchBtn != null) {
                                                id = R.id.search_toolbar;
                                                ConstraintLayout searchToolbar =
                                                    (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (searchToolbar != null) {
                                                    id = R.id.search_view;
                                                    EditText searchView =
                                                        (EditText) ViewBindings.findChildViewById(rootView, id);
                                                    if (searchView != null) {
                                                        // The toolbar id is cast to AppBarLayout here, while
                                                        // ReportIssueBottomSheetBinding casts the same id to
                                                        // ConstraintLayout. Each cast must match the view
                                                        // class in its own layout, or ClassCastException
                                                        // follows.
                                                        id = R.id.toolbar;
                                                        // toolbar is required for bind to succeed, but the
                                                        // binding keeps only the two inner toolbars, not
                                                        // this AppBarLayout.
                                                        AppBarLayout toolbar =
                                                            (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (toolbar != null) {
                                                            id = R.id.user_liked_songs_recycler_view;
                                                            RecyclerView userLikedSongsRecyclerView =
                                                                (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                            if (userLikedSongsRecyclerView != null) {
                                                                // The root is cast to ConstraintLayout only after
                                                                // all fourteen lookups have succeeded; the result
                                                                // holds twelve children plus the root.
                                                                return new UserLikedSongsFragmentBinding(
                                                                    (ConstraintLayout) rootView
                                                                    , backBtn
                                                                    , clearSearch
                                                                    , detailDownloadAll
                                                                    , detailShuffle
                                                                    , filterBtn
                                                                    , mainToolbar
                                                                    , pageTitle
                                                                    , progressBar
                                                                    , searchBtn
                                                                    , searchToolbar
                                                                    , searchView
                                                                    , userLikedSongsRecyclerView);
                                                            }
                                                            else {
                                                                // missing userLikedSongsRecyclerView
                                                                break missingId;
                                                            }
                                                        }
                                                        else {
                                                            // missing toolbar
                                                            break missingId;
                                                        }
                                                    }
                                                    else {
                                                        // missing searchView
                                                        break missingId;
                                                    }
                                                }
                                                else {
                                                    // missing searchToolbar
                                                    break missingId;
                                                }
                                            }
                                            else {
                                                // missing searchBtn
                                                break missingId;
                                            }
                                        }
                                        else {
                                            // missing progressBar
                                            break missingId;
                                        }
                                    }
                                    else {
                                        // missing pageTitle
                                        break missingId;
                                    }
                                }
                                else {
                                    // missing mainToolbar
                                    break missingId;
                                }
                            }
                            else {
                                // missing filterBtn
                                break missingId;
                            }
                        }
                        else {
                            // missing detailShuffle
                            break missingId;
                        }
                    }
                    else {
                        // missing detailDownloadAll
                        break missingId;
                    }
                }
                else {
                    // missing clearSearch
                    break missingId;
                }
            }
            else {
                // missing backBtn
            }
        }
        // Reached only after a break. getResourceName gives the full name of the failing id, such
        // as search_toolbar, for the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static UserLikedSongsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UserLikedSongsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies the root's layout params, and false leaves attaching to the flag
        // below.
        View root = inflater.inflate(R.layout.fragment_user_liked_songs, parent, false);
        // With true the root is added to parent before binding, so parent must be non-null; the
        // one-argument overload always skips this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns rootView typed as ConstraintLayout, the view a fragment can return as its content.
     */
    @NonNull public ConstraintLayout getRoot() {
        return rootView;
    }
}
