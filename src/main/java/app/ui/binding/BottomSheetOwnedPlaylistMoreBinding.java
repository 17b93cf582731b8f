/*
 * Binds the views of the owned-playlist bottom sheet layout to typed fields, so callers can reach
 * them without their own lookups. Either inflate method builds the layout and passes its root to
 * bind. bind searches the root's descendants by resource ID and throws a NullPointerException
 * naming the first absent required view; otherwise it calls the constructor with what it found.
 * Four fields may be null because bind accepts their absence, and every other field is guaranteed
 * present once an instance exists.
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

import com.google.android.material.button.MaterialButton;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once by the constructor, so a binding stays tied to the single view
 * tree it was built from and holds no other state.
 */
public final class BottomSheetOwnedPlaylistMoreBinding {
    /**
     * bind casts the view it receives to ConstraintLayout, so a root of any other type fails with
     * ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout changeCover;

    @NonNull
    public final ConstraintLayout changeTitle;

    @NonNull
    public final ConstraintLayout changeToPrivate;

    @NonNull
    public final ConstraintLayout changeToPublic;

    /**
     * Nullable because bind looks up clone_playlist without a presence check. Callers must test it
     * before use, and the same holds for cover, subtitle and title.
     */
    @Nullable
    public final ConstraintLayout clonePlaylist;

    @Nullable
    public final ImageView cover;

    @NonNull
    public final ConstraintLayout deletePlaylist;

    @NonNull
    public final ConstraintLayout editPlaylist;

    /**
     * Held only as View, so callers that need methods of a more specific type must cast it
     * themselves.
     */
    @NonNull
    public final View itemsContainer;

    @NonNull
    public final MaterialButton neverMind;

    @NonNull
    public final ConstraintLayout reportIssue;

    @NonNull
    public final ConstraintLayout shareFiles;

    @NonNull
    public final ConstraintLayout shareLink;

    @Nullable
    public final TextView subtitle;

    @Nullable
    public final TextView title;

    public BottomSheetOwnedPlaylistMoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout changeCover, @NonNull ConstraintLayout changeTitle,
            @NonNull ConstraintLayout changeToPrivate, @NonNull ConstraintLayout changeToPublic,
            @Nullable ConstraintLayout clonePlaylist, @Nullable ImageView cover,
            @NonNull ConstraintLayout deletePlaylist, @NonNull ConstraintLayout editPlaylist,
            @NonNull View itemsContainer, @NonNull MaterialButton neverMind,
            @NonNull ConstraintLayout reportIssue, @NonNull ConstraintLayout shareFiles,
            @NonNull ConstraintLayout shareLink, @Nullable TextView subtitle,
            @Nullable TextView title) {
        this.rootView = rootView;
        this.changeCover = changeCover;
        this.changeTitle = changeTitle;
        this.changeToPrivate = changeToPrivate;
        this.changeToPublic = changeToPublic;
        this.clonePlaylist = clonePlaylist;
        this.cover = cover;
        this.deletePlaylist = deletePlaylist;
        this.editPlaylist = editPlaylist;
        this.itemsContainer = itemsContainer;
        this.neverMind = neverMind;
        this.reportIssue = reportIssue;
        this.shareFiles = shareFiles;
        this.shareLink = shareLink;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attachment, so the inflated root has
     * no parent from which to derive layout parameters.
     */
    @NonNull
    public static BottomSheetOwnedPlaylistMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is given to the inflater only to supply layout parameters, and attachment there is
     * always false. Passing attachToParent as true therefore requires a non-null parent, because
     * addView is then called on it directly.
     */
    @NonNull
    public static BottomSheetOwnedPlaylistMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_owned_playlist_more_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so when a required view is missing the root has already
        // been added to parent before the exception is thrown.
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds the required IDs, not only one produced by inflate.
     * ViewBindings.findChildViewById searches below rootView and does not match rootView's own ID.
     */
    @NonNull
    public static BottomSheetOwnedPlaylistMoreBinding bind(@NonNull View rootView) {
        // Looks up every required child in order; the first missing one is reported by name.
        // Views looked up without a check are optional and may be null.
        int id;
        // Each failed check breaks out of this labeled block with id set to the view just sought,
        // which skips the return. Only a run that passes every check reaches the constructor.
        missingId: {
            id = R.id.change_cover;
            ConstraintLayout changeCover = ViewBindings.findChildViewById(rootView, R.id.change_cover);
            if (changeCover == null) {
                break missingId;
            }

            // Icons like this one must exist for bind to succeed but are kept in no field. Their
            // checks only make the layout fail early when an icon is removed.
            id = R.id.change_cover_icon;
            ImageView changeCoverIcon = ViewBindings.findChildViewById(rootView, R.id.change_cover_icon);
            if (changeCoverIcon == null) {
                break missingId;
            }

            id = R.id.change_title;
            ConstraintLayout changeTitle = ViewBindings.findChildViewById(rootView, R.id.change_title);
            if (changeTitle == null) {
                break missingId;
            }

            id = R.id.change_title_icon;
            ImageView changeTitleIcon = ViewBindings.findChildViewById(rootView, R.id.change_title_icon);
            if (changeTitleIcon == null) {
                break missingId;
            }

            id = R.id.change_to_private;
            ConstraintLayout changeToPrivate = ViewBindings.findChildViewById(rootView, R.id.change_to_private);
            if (changeToPrivate == null) {
                break missingId;
            }

            id = R.id.change_to_private_icon;
            ImageView changeToPrivateIcon = ViewBindings.findChildViewById(rootView, R.id.change_to_private_icon);
            if (changeToPrivateIcon == null) {
                break missingId;
            }

            id = R.id.change_to_public;
            ConstraintLayout changeToPublic = ViewBindings.findChildViewById(rootView, R.id.change_to_public);
            if (changeToPublic == null) {
                break missingId;
            }

            id = R.id.change_to_public_icon;
            ImageView changeToPublicIcon = ViewBindings.findChildViewById(rootView, R.id.change_to_public_icon);
            if (changeToPublicIcon == null) {
                break missingId;
            }

            ImageView cloneIcon = ViewBindings.findChildViewById(rootView, R.id.clone_icon);

            // No id assignment or null check comes before this lookup, so a missing clone_playlist
            // is passed to the constructor as null instead of ending bind.
            ConstraintLayout clonePlaylist = ViewBindings.findChildViewById(rootView, R.id.clone_playlist);

            ImageView cover = ViewBindings.findChildViewById(rootView, R.id.cover);

            id = R.id.delete_icon;
            ImageView deleteIcon = ViewBindings.findChildViewById(rootView, R.id.delete_icon);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.delete_playlist;
            ConstraintLayout deletePlaylist = ViewBindings.findChildViewById(rootView, R.id.delete_playlist);
            if (deletePlaylist == null) {
                break missingId;
            }

            id = R.id.edit_playlist;
            ConstraintLayout editPlaylist = ViewBindings.findChildViewById(rootView, R.id.edit_playlist);
            if (editPlaylist == null) {
                break missingId;
            }

            id = R.id.edit_playlist_icon;
            ImageView editPlaylistIcon = ViewBindings.findChildViewById(rootView, R.id.edit_playlist_icon);
            if (editPlaylistIcon == null) {
                break missingId;
            }

            // A required view, so a layout whose items_container is absent fails here even though
            // every row above it was found.
            id = R.id.items_container;
            View itemsContainer = ViewBindings.findChildViewById(rootView, R.id.items_container);
            if (itemsContainer == null) {
                break missingId;
            }

            ConstraintLayout moreHeader = ViewBindings.findChildViewById(rootView, R.id.more_header);

            id = R.id.never_mind;
            MaterialButton neverMind = ViewBindings.findChildViewById(rootView, R.id.never_mind);
            if (neverMind == null) {
                break missingId;
            }

            ImageView reportIcon = ViewBindings.findChildViewById(rootView, R.id.report_icon);

            id = R.id.report_issue;
            ConstraintLayout reportIssue = ViewBindings.findChildViewById(rootView, R.id.report_issue);
            if (reportIssue == null) {
                break missingId;
            }

            ImageView reportProblemIcon = ViewBindings.findChildViewById(rootView, R.id.report_problem_icon);

            id = R.id.share_album_files_icon;
            ImageView shareAlbumFilesIcon = ViewBindings.findChildViewById(rootView, R.id.share_album_files_icon);
            if (shareAlbumFilesIcon == null) {
                break missingId;
            }

            id = R.id.share_files;
            ConstraintLayout shareFiles = ViewBindings.findChildViewById(rootView, R.id.share_files);
            if (shareFiles == null) {
                break missingId;
            }

            id = R.id.share_icon;
            ImageView shareIcon = ViewBindings.findChildViewById(rootView, R.id.share_icon);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.share_link;
            ConstraintLayout shareLink = ViewBindings.findChildViewById(rootView, R.id.share_link);
            if (shareLink == null) {
                break missingId;
            }

            TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);

            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);

            // Reached only when every checked lookup succeeded; the cast of rootView is the last
            // point at which bind can still fail.
            return new BottomSheetOwnedPlaylistMoreBinding((ConstraintLayout) rootView, changeCover,
                    changeTitle, changeToPrivate, changeToPublic, clonePlaylist, cover, deletePlaylist,
                    editPlaylist, itemsContainer, neverMind, reportIssue, shareFiles, shareLink,
                    subtitle, title);
        }
        // id still holds the last ID assigned before the break. For example, a layout that has
        // change_cover but lacks change_cover_icon produces a message ending in
        // change_cover_icon's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // An exception is thrown rather than null returned, so callers never receive a partly
        // bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
