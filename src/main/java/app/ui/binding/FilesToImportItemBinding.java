/*
 * Binds one entry of the list of files offered for import: an album-art image plus artist,
 * file-name and title texts under a ConstraintLayout root. inflate creates the row and passes it
 * to bind. bind requires all four children and builds the binding from them, or throws an
 * exception naming the first id it failed to find. The binding keeps a field for every id it
 * checks.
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

import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class FilesToImportItemBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView albumArt;

    @NonNull
    public final TextView artist;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final TextView title;

    public FilesToImportItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView albumArt,
            @NonNull TextView artist,
            @NonNull TextView fileName,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.albumArt = albumArt;
        this.artist = artist;
        this.fileName = fileName;
        this.title = title;
    }

    /**
     * Checks album_art, artist, file_name and title in that order, so a missing album_art is
     * reported even if later ids are missing too.
     */
    public static FilesToImportItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks to the throw with id still set to the lookup that failed.
        missingId:
        {
            id = R.id.album_art;
            ImageView albumArt =
                (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (albumArt != null) {
                id = R.id.artist;
                TextView artist =
                    (TextView) ViewBindings.findChildViewById(rootView, id);
                if (artist != null) {
                    id = R.id.file_name;
                    TextView fileName =
                        (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (fileName != null) {
                        id = R.id.title;
                        TextView title =
                            (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            // The root cast happens only after all four children were found; a
                            // root of another class throws ClassCastException here.
                            return new FilesToImportItemBinding(
                                (ConstraintLayout) rootView
                                , albumArt
                                , artist
                                , fileName
                                , title);
                        }
                        else {
                            // missing title
                            break missingId;
                        }
                    }
                    else {
                        // missing fileName
                        break missingId;
                    }
                }
                else {
                    // missing artist
                    break missingId;
                }
            }
            else {
                // missing albumArt
            }
        }
        // Converts the failing id to its full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FilesToImportItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FilesToImportItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only; the row is not attached by this call.
        View root = inflater.inflate(R.layout.adapter_files_to_import, parent, false);
        // With true the row is added to parent before it is bound, so parent must then be
        // non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull public ConstraintLayout getRoot() {
        return rootView;
    }
}
