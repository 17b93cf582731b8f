/*
 * Binds music-video rows for a linear list and turns taps on each row into calls on the storage
 * callbacks. onBindViewHolder fills in the cover, title, artist, download state and keyword chips
 * from the entity at the holder's position. It then attaches one listener object per control:
 * PlayVideoClickListener, StartDownloadClickListener, StopDownloadClickListener,
 * ItemClickListener2, ItemLongClickListener and ArtistClickListener2. Each of these gets this
 * adapter and reaches the callbacks through its listener field, and PlayVideoClickListener reads
 * and writes the adapter's clickable flag and pendingPosition, so that state is shared across all
 * rows.
 */
package app.belvozo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppFonts;
import app.listeners.MusicVideoStorageCallbacks;
import app.obsalin.KeywordChip;
import app.profile.support.TimeFormatter;
import app.ui.binding.ObsaLinItemBinding;
import views.ViewUtils;

import com.bumptech.glide.request.RequestOptions;
import com.valnodex.R;
import com.valnodex.data.local.models.music_video.MusicVideoEntity;
import com.valnodex.utils.CustomGlideModule;

import kotlin.jvm.internal.Intrinsics;

public final class LinearMusicVideoAdapter extends MusicVideoAdapter {
    public final boolean compact;
    /**
     * Held as a Fragment, but the click listeners cast it back to MusicVideoStorageCallbacks, so
     * the object passed in must be both; a non-Fragment fails here with ClassCastException.
     */
    public final androidx.fragment.app.Fragment listener;
    public final AppFonts appFonts;

    public LinearMusicVideoAdapter(MusicVideoStorageCallbacks listener, boolean compact, AppFonts appFonts) {
        this.listener = (androidx.fragment.app.Fragment) listener;
        this.compact = compact;
        this.appFonts = appFonts;
    }

    /**
     * Uses the item's hashCode as its id, so two items with equal hash codes share an id.
     */
    @Override
    public final long getItemId(int position) {
        return this.items.get(position).hashCode();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearMusicVideoViewHolder viewHolder = (LinearMusicVideoViewHolder) holder;
        // Looks up the item at the holder's current binding position rather than at the position
        // argument.
        Object item = this.items.get(viewHolder.getBindingAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        MusicVideoEntity model = (MusicVideoEntity) item;
        ObsaLinItemBinding viewBinding = viewHolder.binding;
        RequestOptions placeholderOptions = CustomGlideModule.songPlaceholderOptions;
        CustomGlideModule.ImageLoader.load(model.getPhoto(), viewBinding.videoItemCover, null, 4);
        viewBinding.videoTitle.setText(model.getTitle());
        TextView videoArtist = viewBinding.videoArtist;
        videoArtist.setText(model.getArtists());
        // Downloaded: zeroes the progress in the model and the bar, then shows only the more
        // button.
        if (model.isDownloaded()) {
            model.setProgress(0);
            viewBinding.downloadProgress.setProgress(0);
            ViewUtils.hide(viewBinding.downloadVideoButton);
            ViewUtils.hide(viewBinding.downloading);
            ViewUtils.show(viewBinding.videoMore);
        } else if (model.isDownloading()) {
            // Downloading: shows the progress layout and animates the bar to the stored progress.
            viewHolder.showDownloading();
            viewBinding.downloadProgress.setProgress(model.getProgress(), true);
        } else {
            // Idle: zeroes the model's progress here, while showNotDownloaded zeroes the bar.
            model.setProgress(0);
            viewHolder.showNotDownloaded();
        }
        // The spinner is only hidden here; a loading entity leaves it as it was.
        if (!model.getLoadingItem()) {
            ViewUtils.hide(viewBinding.itemLoadingProgress);
        }
        ViewGroup keywordsContainer = viewBinding.keywordsContainer;
        // Clears chips from the previously bound entity so a recycled holder does not pile them
        // up.
        if (keywordsContainer.getChildCount() != 0) {
            keywordsContainer.removeAllViews();
        }
        // Integer division truncates: a duration of 185 gives 3 and a chip reading "3 min", while
        // anything under 60 gives 0 and no chip.
        int minutes = model.getDuration() / 60;
        if (minutes != 0) {
            Context keywordsContext = viewBinding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(keywordsContext, "getContext(...)");
            String durationText = minutes + " min";
            keywordsContainer.addView(new KeywordChip(keywordsContext, durationText));
        }
        // Chips are added in this order: duration, then Explicit, then release date.
        if (model.getExplicit()) {
            Context keywordsContext = viewBinding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(keywordsContext, "getContext(...)");
            keywordsContainer.addView(new KeywordChip(keywordsContext, "Explicit"));
        }
        if (model.getReleaseDate().length() > 0) {
            Context keywordsContext = viewBinding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(keywordsContext, "getContext(...)");
            String releaseText = TimeFormatter.formatTimestampAgo(model.getReleaseDate());
            keywordsContainer.addView(new KeywordChip(keywordsContext, releaseText));
        }
        // A tap and a long press on the root go to different listeners; the more button and the
        // long press both end in onVideoUpdated.
        viewBinding.getRoot().setOnClickListener(new PlayVideoClickListener(model, viewHolder, this));
        viewBinding.downloadVideoButton.setOnClickListener(new StartDownloadClickListener(model, viewHolder, this));
        viewBinding.downloading.setOnClickListener(new StopDownloadClickListener(model, viewHolder, this));
        viewBinding.videoMore.setOnClickListener(new ItemClickListener2(this, model));
        viewBinding.getRoot().setOnLongClickListener(new ItemLongClickListener(this, model));
        videoArtist.setOnClickListener(new ArtistClickListener2(this, model));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_linear_music_videos_layout, parent, false);
        return new LinearMusicVideoViewHolder(itemView, this.compact, this.appFonts);
    }

    public static final class LinearMusicVideoViewHolder extends RecyclerView.ViewHolder {
        public final ObsaLinItemBinding binding;

        /**
         * Fonts are applied once here because compact is fixed for the adapter; binding never
         * touches typefaces.
         */
        public LinearMusicVideoViewHolder(View itemView, boolean compact, AppFonts appFonts) {
            super(itemView);
            Intrinsics.checkNotNullParameter(appFonts, "appFonts");
            ObsaLinItemBinding bind = ObsaLinItemBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
            this.binding = bind;
            bind.videoTitle.setTypeface(appFonts.getBoldFont(compact));
            bind.videoArtist.setTypeface(appFonts.getProFont(compact));
        }

        public final void showDownloading() {
            ImageView downloadVideoButton = this.binding.downloadVideoButton;
            Intrinsics.checkNotNullExpressionValue(downloadVideoButton, "downloadVideoButton");
            ViewUtils.hide(downloadVideoButton);
            ConstraintLayout downloading = this.binding.downloading;
            Intrinsics.checkNotNullExpressionValue(downloading, "downloading");
            ViewUtils.show(downloading);
            ImageView videoMore = this.binding.videoMore;
            Intrinsics.checkNotNullExpressionValue(videoMore, "videoMore");
            ViewUtils.hide(videoMore);
        }

        /**
         * Also resets the progress bar, so callers such as StopDownloadClickListener leave no
         * stale progress showing.
         */
        public final void showNotDownloaded() {
            this.binding.downloadProgress.setProgress(0);
            ImageView downloadVideoButton = this.binding.downloadVideoButton;
            Intrinsics.checkNotNullExpressionValue(downloadVideoButton, "downloadVideoButton");
            ViewUtils.show(downloadVideoButton);
            ConstraintLayout downloading = this.binding.downloading;
            Intrinsics.checkNotNullExpressionValue(downloading, "downloading");
            ViewUtils.hide(downloading);
            ImageView videoMore = this.binding.videoMore;
            Intrinsics.checkNotNullExpressionValue(videoMore, "videoMore");
            ViewUtils.hide(videoMore);
        }
    }
}
