/*
 * Gives typed access to the create-playlist dialog's card root, its two buttons and the title
 * input field. inflate builds the layout and calls bind. bind confirms that five child ids exist
 * before it constructs the binding, and otherwise throws an exception that names the first missing
 * id. Callers read playlistTitle for the entered text and attach listeners to the two buttons
 * through these final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class CreatePlaylistDialogBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final EditText playlistTitle;

    /**
     * Takes the views in field order; two of the arguments are MaterialButton, so swapping
     * cancelButton and confirmButton would still compile and would wire each listener to the wrong
     * button.
     */
    public CreatePlaylistDialogBinding(
            @NonNull MaterialCardView rootView,
            @NonNull MaterialButton cancelButton,
            @NonNull MaterialButton confirmButton,
            @NonNull EditText playlistTitle) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.playlistTitle = playlistTitle;
    }

    /**
     * Checks cancel_button, confirm_button, inputs_container, playlist_add_icon and playlist_title
     * in that order. The first null result ends the search, so when several ids are missing only
     * the earliest one in this order is reported.
     */
    public static CreatePlaylistDialogBinding bind(@NonNull View rootView) {
        int id;
        // A break from any nested else lands after this block with id set to the lookup that
        // failed.
        missingId:
        {
            id = R.id.cancel_button;
            MaterialButton cancelButton =
                (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                id = R.id.confirm_button;
                MaterialButton confirmButton =
                    (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (confirmButton != null) {
                    id = R.id.inputs_container;
                    ConstraintLayout inputsContainer =
                        (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    // inputs_container and the playlist_add_icon checked next are required for
                    // bind to succeed, yet neither is kept in a field.
                    if (inputsContainer != null) {
                        id = R.id.playlist_add_icon;
                        ImageView playlistAddIcon =
                            (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (playlistAddIcon != null) {
                            id = R.id.playlist_title;
                            EditText playlistTitle =
                                (EditText) ViewBindings.findChildViewById(rootView, id);
                            if (playlistTitle != null) {
                                // The root cast runs last. A layout whose top element is not a
                                // MaterialCardView throws ClassCastException here even though all
                                // children were found.
                                return new CreatePlaylistDialogBinding(
                                    (MaterialCardView) rootView
                                    , cancelButton
                                    , confirmButton
                                    , playlistTitle);
                            }
                            else {
                                // missing playlistTitle
                                break missingId;
                            }
                        }
                        else {
                            // missing playlistAddIcon
                            break missingId;
                        }
                    }
                    else {
                        // missing inputsContainer
                        break missingId;
                    }
                }
                else {
                    // missing confirmButton
                    break missingId;
                }
            }
            else {
                // missing cancelButton
            }
        }
        // getResourceName gives the full resource name of the id that failed, which the exception
        // message then carries.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CreatePlaylistDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CreatePlaylistDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the inflater; attaching is decided by the flag
        // below.
        View root = inflater.inflate(R.layout.dialog_fragment_create_playlist, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException before bind
        // runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull public MaterialCardView getRoot() {
        return rootView;
    }
}
