/*
 * Connects the adapter_artist_component_layout layout to typed fields. inflate builds the view
 * tree and passes its root to bind. bind looks up the name text and the thumbnail image by ID and
 * wraps them, together with the root, in a holder with final public fields. If either lookup
 * returns null, bind throws a NullPointerException that names the absent ID.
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

import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class ArtistComponentBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView artistName;

    public final ImageView artistThumbnail;

    public ArtistComponentBinding(ConstraintLayout rootView, TextView artistName,
            ImageView artistThumbnail) {
        this.rootView = rootView;
        this.artistName = artistName;
        this.artistThumbnail = artistThumbnail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArtistComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArtistComponentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so a non-null parent only supplies layout parameters
        // and attaching is done by hand below. Passing true for attachToParent therefore needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.adapter_artist_component_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArtistComponentBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before it searches, so a break leaves id pointing at the view that was
        // not found. For example, if artist_name is found but artist_thumbnail is not, the message
        // ends with the resource name for artist_thumbnail, in the form
        // "<package>:id/artist_thumbnail".
        missingId: {
            id = R.id.artist_name;
            TextView artistName = ViewBindings.findChildViewById(rootView, id);
            if (artistName == null) {
                break missingId;
            }

            id = R.id.artist_thumbnail;
            ImageView artistThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (artistThumbnail == null) {
                break missingId;
            }

            return new ArtistComponentBinding((ConstraintLayout) rootView, artistName,
                    artistThumbnail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
