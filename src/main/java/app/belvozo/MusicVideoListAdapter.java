/*
 * Horizontal list of music videos built on MusicVideoAdapter. Each bind fills a row from its
 * entity, picks one of three download looks, rebuilds the keyword chips and attaches new listeners
 * that send clicks to the ObsaLinComponent held in actions. The holder binds the views and sets
 * fonts once, so binds only touch per-item content. Download progress and state arrive through the
 * base-class methods, which notify rows and so trigger these binds again.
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

import app.profile.support.TimeFormatter;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.valnodex.R;
import com.valnodex.data.local.models.music_video.MusicVideoEntity;
import com.valnodex.utils.CustomGlideModule;

import app.core.AppFonts;
import app.obsalin.KeywordChip;
import app.obsalin.ObsaLinComponent;
import app.ui.binding.MusicVideoItemBinding;
import views.ViewUtils;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import kotlin.jvm.internal.Intrinsics;

public final class MusicVideoListAdapter extends MusicVideoAdapter<MusicVideoListAdapter.MusicVideoViewHolder> {
    /**
     * Receiver of every click callback; the listeners reach it through this field.
     */
    public final ObsaLinComponent actions;
    /**
     * Passed to each holder to choose the title and artist typefaces.
     */
    public final boolean bold;
    public final AppFonts appFonts;

    public MusicVideoListAdapter(
            final ObsaLinComponent actions,
            final boolean bold,
            final AppFonts appFonts
    ) {
        this.actions = actions;
        this.bold = bold;
        this.appFonts = appFonts;
    }

    @Override
    public final long getItemId(int position) {
        return this.items.get(position).hashCode();
    }

    @Override
    public final void onBindViewHolder(MusicVideoViewHolder holder, int position) {

        // The entity is read at the holder's current binding position rather than at the position
        // argument.
        Object item = this.items.get(holder.getBindingAdapterPosition());
        MusicVideoEntity entity = (MusicVideoEntity) item;

        MusicVideoItemBinding binding = holder.binding;
        RequestOptions options = CustomGlideModule.songPlaceholderOptions;
        String photo = entity.getPhoto();
        ShapeableImageView videoItemCover = binding.videoItemCover;
        View videoMore = binding.videoMore;
        View downloading = binding.downloading;
        View downloadVideoButton = binding.downloadVideoButton;
        CircularProgressIndicator downloadProgress = binding.downloadProgress;
        ViewGroup keywordsContainer = binding.keywordsContainer;
        CustomGlideModule.ImageLoader.load(photo, videoItemCover, null, 4);
        binding.videoTitle.setText(entity.getTitle());
        TextView videoArtist = binding.videoArtist;
        videoArtist.setText(entity.getArtists());
        // Exactly one of three looks is applied: downloaded shows only the more button,
        // downloading shows the progress layout with animated progress, and anything else falls
        // back to the download button.
        if (entity.isDownloaded()) {
            // Stored progress is zeroed on both the entity and the indicator, so no old value is
            // drawn here or on a later bind.
            entity.setProgress(0);
            downloadProgress.setProgress(0);
            ViewUtils.hide(downloadVideoButton);
            ViewUtils.hide(downloading);
            ViewUtils.show(videoMore);
        } else if (entity.isDownloading()) {
            ImageView downloadButton = holder.binding.downloadVideoButton;
            Intrinsics.checkNotNullExpressionValue(downloadButton, "downloadVideoButton");
            ViewUtils.hide(downloadButton);
            ConstraintLayout downloadingLayout = holder.binding.downloading;
            Intrinsics.checkNotNullExpressionValue(downloadingLayout, "downloading");
            ViewUtils.show(downloadingLayout);
            ImageView moreButton = holder.binding.videoMore;
            Intrinsics.checkNotNullExpressionValue(moreButton, "videoMore");
            ViewUtils.hide(moreButton);
            // Animates from the indicator's current value to the entity's progress, which
            // updateProgress keeps current.
            downloadProgress.setProgressCompat(entity.getProgress(), true);
        } else {
            entity.setProgress(0);
            holder.resetDownloadState();
        }
        // The spinner is hidden when loadingItem is false; this bind never shows it, because
        // ItemClickListener does that.
        if (!entity.getLoadingItem()){
            ViewUtils.hide(binding.itemLoadingProgress);
        }
        // Recycled rows keep the chips of their previous item, so those are removed before new
        // ones are added.
        if (keywordsContainer.getChildCount() > 0) {
            keywordsContainer.removeAllViews();
        }

        // Whole minutes by integer division: 185 seconds gives a "3 min" chip, while anything
        // under 60 seconds gives 0 and no chip.
        int timeInMinutes = entity.getDuration() / 60;
        if (timeInMinutes != 0) {
            Context context = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            keywordsContainer.addView(new KeywordChip(context, timeInMinutes + " min"));
        }
        if (entity.getExplicit()) {
            Context context = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            keywordsContainer.addView(new KeywordChip(context, "Explicit"));
        }
        // A release-date chip is added only for a non-empty date, with the text produced by
        // TimeFormatter.formatTimestampAgo.
        if (entity.getReleaseDate().length() > 0){
            Context context = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            keywordsContainer.addView(new KeywordChip(context, TimeFormatter.formatTimestampAgo(entity.getReleaseDate())));
        }
        // New listeners are created on every bind so that each one captures the entity now shown
        // in this row, replacing the old ones.
        binding.getRoot().setOnClickListener(new ItemClickListener(
            entity,
            holder,
            this));
        downloadVideoButton.setOnClickListener(new ListStartDownloadClickListener(
            entity,
            holder,
            this));
        downloading.setOnClickListener(new DownloadClickListener(
            entity,
            holder,
            this));
        videoMore.setOnClickListener(new PlayClickListener(
            this,
            entity));
        binding.getRoot().setOnLongClickListener(new PlayLongClickListener(
            this,
            entity));
        videoArtist.setOnClickListener(new ArtistClickListener(
            this,
            entity));
    }

    @Override
    public final MusicVideoViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // still passed so that layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_horiznotal_music_videos_layout, parent, false);
        return new MusicVideoViewHolder(view, this.bold, this.appFonts);
    }

    /**
     * Holds the row's view binding; the fonts are set once here instead of on every bind.
     */
    public static final class MusicVideoViewHolder extends RecyclerView.ViewHolder {
        public final MusicVideoItemBinding binding;

        public MusicVideoViewHolder(View itemView, boolean bold, AppFonts
                appFonts) {
            super(itemView);
            Intrinsics.checkNotNullParameter(appFonts, "appFonts");
            MusicVideoItemBinding itemBinding = MusicVideoItemBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(itemBinding, "bind(...)");
            this.binding = itemBinding;
            this.binding.videoTitle.setTypeface(appFonts.getBoldFont(bold));
            this.binding.videoArtist.setTypeface(appFonts.getProFont(bold));

        }


        /**
         * Not-downloaded look: progress 0, download button shown, and both the progress layout and
         * the more button hidden. Used by the bind for idle rows and by DownloadClickListener
         * before its removal callback.
         */
        public final void resetDownloadState() {
            MusicVideoItemBinding itemBinding = this.binding;
            itemBinding.downloadProgress.setProgress(0);
            ImageView downloadButton = itemBinding.downloadVideoButton;
            Intrinsics.checkNotNullExpressionValue(downloadButton, "downloadVideoButton");
            ViewUtils.show(downloadButton);
            ConstraintLayout downloadingLayout = itemBinding.downloading;
            Intrinsics.checkNotNullExpressionValue(downloadingLayout, "downloading");
            ViewUtils.hide(downloadingLayout);
            ImageView moreButton = itemBinding.videoMore;
            Intrinsics.checkNotNullExpressionValue(moreButton, "videoMore");
            ViewUtils.hide(moreButton);
        }

    }
}
