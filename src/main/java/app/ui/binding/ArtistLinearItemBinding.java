/*
 * Binds the row layout adapter_artist_linear_layout to typed fields. inflate creates the row and
 * passes its root to bind. bind resolves five child views in a fixed order and stores them in
 * final public fields for a caller to fill. The first lookup that returns null stops the chain and
 * raises a NullPointerException naming that ID, so the holder is only built once all five views
 * are found. The root must be a ConstraintLayout, or the cast in bind throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class ArtistLinearItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView artistName;

    public final ShapeableImageView artistThumbnail;

    public final TextView followed;

    public final ImageButton deleteButton;

    public final TextView dataType;

    /**
     * The parameter order differs from the field order: deleteButton comes first and rootView
     * fifth. Positional calls must follow this parameter list, not the order in which the fields
     * are declared.
     */
    public ArtistLinearItemBinding(ImageButton deleteButton,
            TextView artistName, TextView followed, TextView dataType, ConstraintLayout rootView, ShapeableImageView artistThumbnail) {
        this.rootView = rootView;
        this.artistName = artistName;
        this.artistThumbnail = artistThumbnail;
        this.followed = followed;
        this.deleteButton = deleteButton;
        this.dataType = dataType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArtistLinearItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArtistLinearItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the row. A parent, when given, only
        // shapes the layout parameters before the optional addView.
        View root = inflater.inflate(R.layout.adapter_artist_linear_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArtistLinearItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.artist_name;
            TextView artistName = ViewBindings.findChildViewById(rootView, id);
            if (artistName == null) {
                break missingId;
            }

            id = R.id.artist_thumbnail;
            ShapeableImageView artistThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (artistThumbnail == null) {
                break missingId;
            }

            id = R.id.followed;
            TextView followed = ViewBindings.findChildViewById(rootView, id);
            if (followed == null) {
                break missingId;
            }

            // The field names do not follow the layout IDs here: the delete button comes from
            // img_delete and the data type label from txtDataType. Renaming either ID in the
            // layout must be matched in these lookups.
            id = R.id.img_delete;
            ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.txtDataType;
            TextView dataType = ViewBindings.findChildViewById(rootView, id);
            if (dataType == null) {
                break missingId;
            }

            return new ArtistLinearItemBinding(deleteButton,
                    artistName, followed, dataType, (ConstraintLayout) rootView, artistThumbnail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
