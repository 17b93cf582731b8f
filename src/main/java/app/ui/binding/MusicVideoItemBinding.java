/*
 * Exposes the views of the adapter_horiznotal_music_videos_layout item: the cover image, title,
 * artist, keywords row, more button, download button, download progress indicator, downloading
 * container and loading progress bar. inflate creates the tree from the layout, adds it to parent
 * only when asked, and passes it to bind. bind checks twelve child ids in a fixed order and stops
 * with a NullPointerException at the first one absent. It then builds the binding from nine of
 * those children plus the root, cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code adapter_horiznotal_music_videos_layout.xml}.
 */
public final class MusicVideoItemBinding {

    /**
     * Both root and downloading are ConstraintLayouts: root is the whole item, while downloading
     * is the child found under the downloading id.
     */
    @NonNull public final ConstraintLayout root;
    @NonNull public final CircularProgressIndicator downloadProgress;
    @NonNull public final ImageView downloadVideoButton;
    @NonNull public final ConstraintLayout downloading;
    @NonNull public final ProgressBar itemLoadingProgress;
    @NonNull public final LinearLayout keywordsContainer;
    @NonNull public final TextView videoArtist;
    @NonNull public final ShapeableImageView videoItemCover;
    @NonNull public final ImageView videoMore;
    @NonNull public final TextView videoTitle;

    /**
     * Arguments map one to one onto the fields in the same order, and bind relies on that order.
     * Several parameters share a type (two ConstraintLayouts, two ImageViews, two TextViews), so
     * swapping two of them still compiles.
     */
    public MusicVideoItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CircularProgressIndicator downloadProgressView,
            @NonNull ImageView downloadVideoButtonView,
            @NonNull ConstraintLayout downloadingView,
            @NonNull ProgressBar itemLoadingProgressView,
            @NonNull LinearLayout keywordsContainerView,
            @NonNull TextView videoArtistView,
            @NonNull ShapeableImageView videoItemCoverView,
            @NonNull ImageView videoMoreView,
            @NonNull TextView videoTitleView
    ) {
        this.root = rootView;
        this.downloadProgress = downloadProgressView;
        this.downloadVideoButton = downloadVideoButtonView;
        this.downloading = downloadingView;
        this.itemLoadingProgress = itemLoadingProgressView;
        this.keywordsContainer = keywordsContainerView;
        this.videoArtist = videoArtistView;
        this.videoItemCover = videoItemCoverView;
        this.videoMore = videoMoreView;
        this.videoTitle = videoTitleView;
    }

    @NonNull public ConstraintLayout getRootLayout() { return root; }
    /**
     * Returns the same instance as getRootLayout, typed as View.
     */
    @NonNull public View getRoot() { return root; }

    @NonNull public static MusicVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull public static MusicVideoItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout is inflated with attachToRoot false so the returned view is the item's root;
        // with true the inflater would return parent, and bind would search the wrong tree. parent
        // may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.adapter_horiznotal_music_videos_layout, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static MusicVideoItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.download_progress;
        CircularProgressIndicator downloadProgress = ViewBindings.findChildViewById(rootView, id);
        // getResourceName turns the numeric id into its package:id/name form for the message,
        // ending in id/download_progress here. It reads the names through rootView's Resources.
        if (downloadProgress == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.download_video_button;
        ImageView downloadVideoButton = ViewBindings.findChildViewById(rootView, id);
        if (downloadVideoButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.downloading;
        ConstraintLayout downloading = ViewBindings.findChildViewById(rootView, id);
        if (downloading == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.item_loading_progress;
        ProgressBar itemLoadingProgress = ViewBindings.findChildViewById(rootView, id);
        if (itemLoadingProgress == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.keywords_container;
        LinearLayout keywordsContainer = ViewBindings.findChildViewById(rootView, id);
        if (keywordsContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // titles_container, video_action_container and video_item_cover_container must exist, so a
        // layout lacking any one of them fails bind, although none of the three reaches the
        // constructor.
        id = R.id.titles_container;
        ConstraintLayout titlesContainer = ViewBindings.findChildViewById(rootView, id);
        if (titlesContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.video_action_container;
        ConstraintLayout videoActionContainer = ViewBindings.findChildViewById(rootView, id);
        if (videoActionContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.video_artist;
        TextView videoArtist = ViewBindings.findChildViewById(rootView, id);
        if (videoArtist == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.video_item_cover;
        // The assignment casts the found view to ShapeableImageView, so the view under
        // video_item_cover must be that class or a subclass.
        ShapeableImageView videoItemCover = ViewBindings.findChildViewById(rootView, id);
        if (videoItemCover == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.video_item_cover_container;
        ConstraintLayout videoItemCoverContainer = ViewBindings.findChildViewById(rootView, id);
        if (videoItemCoverContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.video_more;
        ImageView videoMore = ViewBindings.findChildViewById(rootView, id);
        if (videoMore == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.video_title;
        TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
        if (videoTitle == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The root is cast to ConstraintLayout; a root of another class throws a
        // ClassCastException here, after all twelve lookups have succeeded.
        return new MusicVideoItemBinding(
                (ConstraintLayout) rootView, downloadProgress, downloadVideoButton, downloading,
                itemLoadingProgress, keywordsContainer, videoArtist, videoItemCover, videoMore, videoTitle
        );
    }
}
