/*
 * Binds one row of the playlist-editing list, exposing the delete and move icons, the artist and
 * title texts and the rounded thumbnail. An adapter can inflate a row through inflate(inflater,
 * parent, false), or wrap an existing row view with bind. bind walks seven ids in a fixed nested
 * order and returns a binding only when every one is found. Otherwise it throws an exception
 * naming the first id that was missing. Holding a binding per row avoids repeating the id searches
 * each time a row is filled.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class EditPlaylistSongsItemBinding {
    /**
     * Root of the row; getRoot returns this same ConstraintLayout, which a list adapter can hand
     * over as the row's item view.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView deleteBtn;

    @NonNull
    public final ImageView moveBtn;

    @NonNull
    public final TextView songArtist;

    @NonNull
    public final ShapeableImageView songThumbnail;

    @NonNull
    public final TextView songTitle;

    /**
     * Arguments follow field order. deleteBtn and moveBtn share a type, as do songArtist and
     * songTitle, so swapping either pair compiles but crosses their roles.
     */
    public EditPlaylistSongsItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView deleteBtn,
            @NonNull ImageView moveBtn,
            @NonNull TextView songArtist,
            @NonNull ShapeableImageView songThumbnail,
            @NonNull TextView songTitle) {
        this.rootView = rootView;
        this.deleteBtn = deleteBtn;
        this.moveBtn = moveBtn;
        this.songArtist = songArtist;
        this.songThumbnail = songThumbnail;
        this.songTitle = songTitle;
    }

    /**
     * The lookup order is actions_container, delete_btn, move_btn, song_artist, song_play,
     * song_thumbnail and song_title. Example: if both move_btn and song_title are absent, the
     * exception names move_btn because its check comes first.
     */
    public static EditPlaylistSongsItemBinding bind(@NonNull View rootView) {
        int id;
        // Any failed check breaks out of this block and leaves id set to the id that failed, which
        // the throw below reports.
        missingId:
        {
            // actions_container must exist for bind to succeed, but the binding keeps no field for
            // it; song_play below is handled the same way.
            id = R.id.actions_container;
            ConstraintLayout actionsContainer =
                (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionsContainer != null) {
                id = R.id.delete_btn;
                ImageView deleteBtn =
                    (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (deleteBtn != null) {
                    id = R.id.move_btn;
                    ImageView moveBtn =
                        (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (moveBtn != null) {
                        id = R.id.song_artist;
                        TextView songArtist =
                            (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (songArtist != null) {
                            id = R.id.song_play;
                            ConstraintLayout songPlay =
                                (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (songPlay != null) {
                                id = R.id.song_thumbnail;
                                // The thumbnail is cast to ShapeableImageView. If a plain
                                // ImageView carries this id, the cast fails with
                                // ClassCastException instead of producing the missing-view
                                // message.
                                ShapeableImageView songThumbnail =
                                    (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                                if (songThumbnail != null) {
                                    id = R.id.song_title;
                                    TextView songTitle =
                                        (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (songTitle != null) {
                                        // The root is cast to ConstraintLayout only here, once
                                        // every child has been found.
                                        return new EditPlaylistSongsItemBinding(
                                            (ConstraintLayout) rootView
                                            , deleteBtn
                                            , moveBtn
                                            , songArtist
                                            , songThumbnail
                                            , songTitle);
                                    }
                                    else {
                                        // missing songTitle
                                        break missingId;
                                    }
                                }
                                else {
                                    // missing songThumbnail
                                    break missingId;
                                }
                            }
                            else {
                                // missing songPlay
                                break missingId;
                            }
                        }
                        else {
                            // missing songArtist
                            break missingId;
                        }
                    }
                    else {
                        // missing moveBtn
                        break missingId;
                    }
                }
                else {
                    // missing deleteBtn
                    break missingId;
                }
            }
            else {
                // missing actionsContainer
            }
        }
        // Runs only after a break from the block. getResourceName expands the failing id into its
        // full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static EditPlaylistSongsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditPlaylistSongsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root the parent's layout params while false leaves it detached,
        // as a list row must be until the list attaches it.
        View root = inflater.inflate(R.layout.adapter_edit_playlist_songs_layout, parent, false);
        // A true flag adds the row to parent at once, so parent must then be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull public ConstraintLayout getRoot() {
        return rootView;
    }
}
