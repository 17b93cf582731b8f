/*
 * Binds library rows of music videos into RecyclerView holders and routes taps on them to
 * MusicVideoStorageCallbacks. onCreateViewHolder inflates a row and gives the holder the
 * callbacks, a getter for the adapter's clickable flag, and two setters that write clickable and
 * the pending position back to the adapter. bind3 then fills in the cover, title, artist, download
 * state and keyword chips, and reattaches every click listener for the current entity. Each bind
 * overwrites the views and listeners left by the entity the holder showed before.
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

import app.albums.ActionClickListener;
import app.core.AppFonts;
import app.listeners.MusicVideoStorageCallbacks;
import app.obsalin.KeywordChip;
import app.profile.support.TimeFormatter;
import app.ui.binding.AdapterLibraryObsaLinBinding;
import views.ViewUtils;

import com.bumptech.glide.request.RequestOptions;
import com.valnodex.R;
import com.valnodex.data.local.models.music_video.MusicVideoEntity;
import com.valnodex.utils.CustomGlideModule;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LibraryMusicVideoAdapter extends MusicVideoAdapter {

    /**
     * Stored as Object and cast to MusicVideoStorageCallbacks each time a holder is created; a
     * null passes this constructor but fails the holder's null check.
     */
    public final Object listener;
    /**
     * Picks the font variant and the text alignment of every row: true aligns title and artist to
     * the right, false to the left.
     */
    public final boolean compact;
    public final AppFonts appFonts;

    public LibraryMusicVideoAdapter(
            MusicVideoStorageCallbacks listener,
            boolean compact,
            AppFonts appFonts
    ) {

        super();

        Intrinsics.checkNotNullParameter(appFonts, "appFonts");
        this.listener = listener;
        this.compact = compact;
        this.appFonts = appFonts;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LibraryMusicVideoViewHolder viewHolder = (LibraryMusicVideoViewHolder) holder;
        // Uses the position argument, which stays valid while adapter updates are pending.
        Object value = items.get(position);
        Intrinsics.checkNotNullExpressionValue(value, "get(...)");
        viewHolder.bind3((MusicVideoEntity) value);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        LibraryMusicVideoViewHolder viewHolder = (LibraryMusicVideoViewHolder) holder;
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Both branches run a full bind3, so a payload update costs as much as a complete rebind.
        if (payloads.isEmpty()) {
            Object value = items.get(position);
            Intrinsics.checkNotNullExpressionValue(value, "get(...)");
            viewHolder.bind3((MusicVideoEntity) value);
        } else {
            Object value2 = items.get(position);
            Intrinsics.checkNotNullExpressionValue(value2, "get(...)");
            viewHolder.bind3((MusicVideoEntity) value2);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the view itself; the
        // parent is passed so the row's layout params resolve.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_library_music_videos_layout, parent, false);
        Intrinsics.checkNotNull(inflate);
        // The holder reads the clickable flag through a getter on each click, so later changes to
        // it reach holders that already exist. The two setters let the holder push clickable and
        // pending-position changes back to this adapter.
        return new LibraryMusicVideoViewHolder(inflate, this.compact, this.appFonts, (MusicVideoStorageCallbacks) this.listener, () -> this.clickable, new ClickableSetter(this), new PendingPositionSetter(this));
    }

    public static final class LibraryMusicVideoViewHolder extends RecyclerView.ViewHolder {
        public final MusicVideoStorageCallbacks listener;
        public final Function0<Boolean> allowPlayback;
        public final Function1<Boolean, Unit> onToggle;
        public final Function1<Integer, Unit> onPositionClick;
        public final AdapterLibraryObsaLinBinding binding;
        /**
         * The horizontal gravity shared by title and artist; it is fixed at construction, so a
         * holder never switches alignment.
         */
        public final int textGravity;

        @SuppressWarnings("unchecked")
        public LibraryMusicVideoViewHolder(
                View itemView,
                boolean compact,
                AppFonts appFonts,
                MusicVideoStorageCallbacks videoListener,
                Function0<Boolean> allowPlayback,
                Function1<? super Boolean, Unit> onToggle,
                Function1<? super Integer, Unit> onPositionClick) {

            super(itemView);

            Intrinsics.checkNotNullParameter(appFonts, "appFonts");
            Intrinsics.checkNotNullParameter(videoListener, "videoListener");

            this.listener = videoListener;
            this.allowPlayback = allowPlayback;
            this.onToggle = (Function1<Boolean, Unit>) onToggle;
            this.onPositionClick = (Function1<Integer, Unit>) onPositionClick;

            AdapterLibraryObsaLinBinding bind = AdapterLibraryObsaLinBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
            this.binding = bind;

            // Typefaces are set once per holder rather than on each bind, since compact does not
            // change for the adapter.
            bind.videoTitle.setTypeface(appFonts.getBoldFont(compact));
            bind.videoArtist.setTypeface(appFonts.getProFont(compact));

            // 5 = right, 3 = left
            this.textGravity = compact ? 5 : 3;
        }

        /**
         * Rewrites every part of the row that an earlier entity could have set, because holders
         * are recycled. When the entity is downloaded or idle, it also writes progress 0 back into
         * the entity.
         */
        public final void bind3(MusicVideoEntity entity) {

            RequestOptions placeholderOptions = CustomGlideModule.songPlaceholderOptions;
            CustomGlideModule.ImageLoader.load(entity.getPhoto(), this.binding.videoItemCover, null, 4);

            // title sits at the bottom, artist at the top
            TextView textView = this.binding.videoTitle;
            // OR-ing the vertical and horizontal bits: in compact mode 80 | 5 gives bottom-right,
            // otherwise 80 | 3 gives bottom-left.
            textView.setGravity(80 | this.textGravity);

            TextView textView2 = this.binding.videoArtist;
            textView2.setGravity(48 | this.textGravity);

            textView.setText(entity.getTitle());
            textView2.setText(entity.getArtists());

            // Resets the row to the not-downloaded layout first, so each branch below starts from
            // the same visibility state.
            showNotDownloaded();

            // Downloaded: clears progress in both the model and the bar, hides the download button
            // and the downloading layout, and shows the more button.
            if (entity.isDownloaded()) {
                entity.setProgress(0);

                this.binding.downloadProgress.setProgress(0);

                ViewUtils.hide(this.binding.downloadVideoButton);
                ViewUtils.hide(this.binding.downloadingLayout);
                ViewUtils.show(this.binding.videoMore);

            } else if (entity.isDownloading()) {
                // Downloading: shows the progress layout and animates the bar to the progress
                // stored in the entity.
                showDownloading();
                this.binding.downloadProgress.setProgress(entity.getProgress(), true);
            } else {

                // Neither state: the bar is zeroed here because this holder's showNotDownloaded
                // leaves it untouched; the repeated showNotDownloaded call only redoes the earlier
                // reset.
                entity.setProgress(0);
                this.binding.downloadProgress.setProgress(0);
                showNotDownloaded();
            }

            // The spinner is only hidden here, never shown; when the entity is still loading, the
            // view keeps whatever visibility it already had.
            if (!entity.getLoadingItem()) {
                ViewUtils.hide(this.binding.itemLoadingProgress);
            }


            ViewGroup keywordsContainer = this.binding.keywordsContainer;

            // Removes chips left by the entity this holder showed before; without this, each
            // rebind would append more chips.
            if (keywordsContainer.getChildCount() > 0) {
                keywordsContainer.removeAllViews();
            }

            // Chips appear in the order they are added, so Explicit comes before the release-date
            // chip.
            if (entity.getExplicit()) {
                Context keywordsContext = this.binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(keywordsContext, "getContext(...)");
                keywordsContainer.addView(new KeywordChip(keywordsContext, "Explicit"));
            }

            // An empty release date adds no chip; any other value is turned into relative text by
            // TimeFormatter.
            if (entity.getReleaseDate().length() > 0) {
                Context keywordsContext = this.binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(keywordsContext, "getContext(...)");
                String formatTimestampAgo3 = TimeFormatter.formatTimestampAgo(entity.getReleaseDate());
                keywordsContainer.addView(new KeywordChip(keywordsContext, formatTimestampAgo3));
            }

            // Every listener is rebuilt on each bind so it captures this entity, not one from an
            // earlier binding of the same holder.
            this.binding.getRoot().setOnClickListener(new HolderItemClickListener(this, entity));
            AdapterLibraryObsaLinBinding adapterLibraryObsaLinBinding = this.binding;
            adapterLibraryObsaLinBinding.downloadVideoButton.setOnClickListener(new HolderStartDownloadClickListener(this, entity));
            adapterLibraryObsaLinBinding.downloadingLayout.setOnClickListener(new HolderStopDownloadClickListener(this, entity));
            adapterLibraryObsaLinBinding.videoMore.setOnClickListener(new ActionClickListener(1, this, entity));
            adapterLibraryObsaLinBinding.getRoot().setOnLongClickListener(new HolderPlayLongClickListener(this, entity));
            adapterLibraryObsaLinBinding.videoArtist.setOnClickListener(new HolderArtistClickListener(this, entity));
        }

        /**
         * Swaps the download button and the more button for the progress layout; bind3 calls it
         * for an entity that is mid-download.
         */
        public final void showDownloading() {
            ImageView downloadVideoButton = this.binding.downloadVideoButton;
            Intrinsics.checkNotNullExpressionValue(downloadVideoButton, "downloadVideoButton");
            ViewUtils.hide(downloadVideoButton);

            ImageView videoMore = this.binding.videoMore;
            Intrinsics.checkNotNullExpressionValue(videoMore, "videoMore");
            ViewUtils.hide(videoMore);

            ConstraintLayout downloading = this.binding.downloadingLayout;
            Intrinsics.checkNotNullExpressionValue(downloading, "downloading");
            ViewUtils.show(downloading);
        }

        /**
         * Leaves only the download button visible. Unlike the linear adapter's version, it does
         * not reset the progress bar, so bind3 does that itself.
         */
        public final void showNotDownloaded() {
            ImageView downloadVideoButton = this.binding.downloadVideoButton;
            Intrinsics.checkNotNullExpressionValue(downloadVideoButton, "downloadVideoButton");
            ViewUtils.show(downloadVideoButton);

            ConstraintLayout downloading = this.binding.downloadingLayout;
            Intrinsics.checkNotNullExpressionValue(downloading, "downloading");
            ViewUtils.hide(downloading);

            ImageView videoMore = this.binding.videoMore;
            Intrinsics.checkNotNullExpressionValue(videoMore, "videoMore");
            ViewUtils.hide(videoMore);
        }
    }
}
