/*
 * Binds the bottom_sheet_library_songs_select_done layout. inflate builds the tree and bind checks
 * twelve IDs in a fixed order, all of them required. Seven become final fields next to the root
 * ConstraintLayout: four action containers, the album cover, the item count text and the
 * never_mind button. The four action icons and select_done_header must also be present for bind to
 * return. The first absent ID raises a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class SongsSelectDoneBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * The action entries addToLibrary, addToPlaylist, downloadAll and removeFromLibrary are typed
     * as ConstraintLayout rather than as buttons. Callers work with them through container and
     * View methods.
     */
    public final ConstraintLayout addToLibrary;

    public final ConstraintLayout addToPlaylist;

    public final ImageView albumCover;

    public final ConstraintLayout downloadAll;

    public final TextView itemsCount;

    public final MaterialButton neverMind;

    public final ConstraintLayout removeFromLibrary;

    /**
     * Stores references as passed, without null checks. Only bind guarantees that each one is
     * non-null and comes from the same layout.
     */
    public SongsSelectDoneBinding(ConstraintLayout rootView, ConstraintLayout addToLibrary,
            ConstraintLayout addToPlaylist, ImageView albumCover, ConstraintLayout downloadAll,
            TextView itemsCount, MaterialButton neverMind, ConstraintLayout removeFromLibrary) {
        this.rootView = rootView;
        this.addToLibrary = addToLibrary;
        this.addToPlaylist = addToPlaylist;
        this.albumCover = albumCover;
        this.downloadAll = downloadAll;
        this.itemsCount = itemsCount;
        this.neverMind = neverMind;
        this.removeFromLibrary = removeFromLibrary;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SongsSelectDoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SongsSelectDoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; parent, if given, only supplies layout
        // parameters. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_library_songs_select_done, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SongsSelectDoneBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each action container is checked before its icon, and id holds the ID currently
            // being sought. If a layout lacks both add_to_library and add_to_library_icon, the
            // message names add_to_library. If only the icon is absent, it names
            // add_to_library_icon.
            id = R.id.add_to_library;
            ConstraintLayout addToLibrary = ViewBindings.findChildViewById(rootView, id);
            if (addToLibrary == null) {
                break missingId;
            }

            id = R.id.add_to_library_icon;
            ImageView addToLibraryIcon = ViewBindings.findChildViewById(rootView, id);
            if (addToLibraryIcon == null) {
                break missingId;
            }

            id = R.id.add_to_playlist;
            ConstraintLayout addToPlaylist = ViewBindings.findChildViewById(rootView, id);
            if (addToPlaylist == null) {
                break missingId;
            }

            id = R.id.add_to_playlist_icon;
            ImageView addToPlaylistIcon = ViewBindings.findChildViewById(rootView, id);
            if (addToPlaylistIcon == null) {
                break missingId;
            }

            id = R.id.album_cover;
            ImageView albumCover = ViewBindings.findChildViewById(rootView, id);
            if (albumCover == null) {
                break missingId;
            }

            id = R.id.download_all;
            ConstraintLayout downloadAll = ViewBindings.findChildViewById(rootView, id);
            if (downloadAll == null) {
                break missingId;
            }

            id = R.id.download_all_and_add_to_library_icon;
            ImageView downloadAllAndAddToLibraryIcon = ViewBindings.findChildViewById(rootView, id);
            if (downloadAllAndAddToLibraryIcon == null) {
                break missingId;
            }

            id = R.id.items_count;
            TextView itemsCount = ViewBindings.findChildViewById(rootView, id);
            if (itemsCount == null) {
                break missingId;
            }

            id = R.id.never_mind;
            MaterialButton neverMind = ViewBindings.findChildViewById(rootView, id);
            if (neverMind == null) {
                break missingId;
            }

            id = R.id.remove_from_library;
            ConstraintLayout removeFromLibrary = ViewBindings.findChildViewById(rootView, id);
            if (removeFromLibrary == null) {
                break missingId;
            }

            id = R.id.remove_from_library_icon;
            ImageView removeFromLibraryIcon = ViewBindings.findChildViewById(rootView, id);
            if (removeFromLibraryIcon == null) {
                break missingId;
            }

            id = R.id.select_done_header;
            ConstraintLayout selectDoneHeader = ViewBindings.findChildViewById(rootView, id);
            if (selectDoneHeader == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout, matching getRoot. Arguments
            // follow the constructor's parameter order.
            return new SongsSelectDoneBinding((ConstraintLayout) rootView, addToLibrary,
                    addToPlaylist, albumCover, downloadAll, itemsCount, neverMind,
                    removeFromLibrary);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
