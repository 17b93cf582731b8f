/*
 * Binds the item_select_lyric layout, a FrameLayout root holding one TextView with id
 * tv_lyric_line, which is exposed as lyricLine. inflate creates the tree without attaching it,
 * attaches it to parent only on request, and then calls bind. bind throws a NullPointerException
 * naming the id if the TextView is missing, and a ClassCastException if the root is not a
 * FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class SelectLyricItemBinding {
    @NonNull public final FrameLayout root;
    @NonNull public final TextView lyricLine;

    public SelectLyricItemBinding(@NonNull FrameLayout root, @NonNull TextView lyricLine) {
        this.root = root;
        this.lyricLine = lyricLine;
    }

    @NonNull public FrameLayout getRootLayout() { return root; }
    @NonNull public View getRoot() { return root; }

    @NonNull public static SelectLyricItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    /**
     * When attachToParent is true, parent must not be null, because addView is called on it
     * directly.
     */
    @NonNull public static SelectLyricItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_select_lyric, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static SelectLyricItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.tv_lyric_line; // <TextView>
        TextView lyricLine = ViewBindings.findChildViewById(rootView, id);
        if (lyricLine == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        return new SelectLyricItemBinding((FrameLayout) rootView, lyricLine);
    }
}
