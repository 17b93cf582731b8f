/*
 * Shows songs as RecyclerView rows, each with a thumbnail, title, artist and a state area. Outside
 * selection mode that area is the add button, the progress ring or the more button; in selection
 * mode it is the selection tick. onCreateViewHolder inflates a row and gives the holder the
 * adapter's shared selection list, callbacks and per-song settings map. Every bind path calls
 * SongViewHolder.bind4, which redraws the whole row from its Song and attaches fresh click
 * listeners for that song. Those listeners change the Song and its SongSetting, then call
 * notifyItemChanged, so bind4 runs again and the row shows the new flags.
 */
package app.songlist;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppFonts;
import app.listeners.SongPlaybackCallbacks;
import app.media2.CoroutineErrors;
import app.model2.SongSetting;
import app.ui.binding.SongItemBinding;
import app.media.SongKeys;
import views.ViewUtils;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.valnodex.R;
import com.valnodex.data.local.models.song.Song;
import com.valnodex.ui.components.player.EqualizerView;
import com.valnodex.utils.CustomGlideModule;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SongListAdapter extends BaseSongAdapter<RecyclerView.ViewHolder> {
    /**
     * Kept as Object and cast back to SongPlaybackCallbacks for each new holder; both constructors
     * only ever store a SongPlaybackCallbacks here.
     */
    public final Object listener3;
    public final boolean rtl;
    public final AppFonts appFonts;
    /**
     * When true every song gets a row; when false getItemCount stops at five.
     */
    public final boolean limited;
    public final boolean equalizerEnabled;
    /**
     * When true each inflated row's width is forced to MATCH_PARENT.
     */
    public final boolean fullWidth;

    /**
     * Holds one row's views and the shared state its listeners read; selectionMode is the only
     * field reassigned after construction.
     */
    public static final class SongViewHolder extends RecyclerView.ViewHolder {
        public final boolean rtl;
        public boolean selectionMode;
        public final boolean equalizerEnabled;
        public final List<Song> selectionList;
        public final SongPlaybackCallbacks listener;
        public final boolean compact;
        /**
         * Keyed by song id; the click listeners look entries up with getSongId() and skip the
         * settings update when no entry exists.
         */
        public final Map<String, SongSetting> songsSettings;
        public final SongItemBinding binding;

        /**
         * Typefaces are set once here rather than in bind4, since rtl is fixed for the holder's
         * lifetime and a recycled row keeps its fonts.
         */
        public SongViewHolder(View view, boolean rtl, AppFonts appFonts,
                       boolean selectionMode, boolean equalizerEnabled, ArrayList<Song> selectionList,
                       SongPlaybackCallbacks listener, boolean compact, AbstractMap<String, SongSetting> songsSettings) {
            super(view);

            this.rtl = rtl;
            this.selectionMode = selectionMode;
            this.equalizerEnabled = equalizerEnabled;
            this.selectionList = selectionList;
            this.listener = listener;
            this.compact = compact;
            this.songsSettings = songsSettings;

            binding = SongItemBinding.bind(view);
            binding.songTitle.setTypeface(appFonts.getBoldFont(rtl));
            binding.songArtist.setTypeface(appFonts.getProFont(rtl));
        }

        /**
         * Resets every part of the row on each call, so a recycled holder never shows the previous
         * song's state; songsList is passed on only to the root click listener.
         */
        public void bind4(Song song, List<Song> songsList) {
            // The adapter's selection mode as of this bind (setSelectionMode rebinds every row), not as of the row's creation.
            if (getBindingAdapter() instanceof BaseSongAdapter) selectionMode = ((BaseSongAdapter<?>) getBindingAdapter()).selectionMode;
            // The thumbnail is keyed by SongKeys.imageUrl(song), not by the song id.
            String songId = SongKeys.imageUrl(song);
            RequestOptions options = CustomGlideModule.songPlaceholderOptions;

            View downloadingLayout = binding.downloadingLayout;
            View songMore = binding.songMore;
            View songSelected = binding.songSelected;
            View songLoadingProgress = binding.songLoadingProgress;
            ShapeableImageView thumbnail = binding.songThumbnail;
            TextView songTitle = binding.songTitle;
            TextView songArtist = binding.songArtist;
            View songAdd = binding.songAdd;
            CircularProgressIndicator downloadProgress = binding.downloadProgress;
            EqualizerView miniEqualizer = binding.miniEqualizer;
            View miniEqualizerContainer = binding.miniEqualizerContainer;

            // Load image
            CustomGlideModule.ImageLoader.load(songId, thumbnail, null, 12);

            // Song info
            int textStart = rtl ? Gravity.RIGHT : Gravity.LEFT;
            songTitle.setText(song.getTitle());
            songTitle.setGravity(textStart | Gravity.BOTTOM);
            songArtist.setText(song.getArtists());
            songArtist.setGravity(textStart | Gravity.TOP);

            // The loading spinner is shown only while song.isLoading() is true.
            songLoadingProgress.setVisibility(song.isLoading() ? View.VISIBLE : View.GONE);

            // Song state
            if (!selectionMode) {
                if (song.isDownloaded()) {
                    // Downloaded
                    CoroutineErrors.LoggingExceptionHandler handler = CoroutineErrors.handler;
                    // Progress is reset on both the model and the indicator, so a later download
                    // starts from zero rather than a stale value.
                    song.setProgress(0);
                    downloadProgress.setProgress(0);

                    ViewUtils.hide(songSelected);
                    ViewUtils.hide(songAdd);
                    ViewUtils.hide(downloadingLayout);
                    ViewUtils.show(songMore);
                } else if (song.isDownloading()) {
                    // Downloading
                    ViewUtils.hide(songSelected);
                    ViewUtils.hide(songAdd);
                    ViewUtils.hide(songMore);
                    ViewUtils.show(downloadingLayout);
                    // With animate true the ring moves from its current value to the song's
                    // progress instead of jumping.
                    downloadProgress.setProgressCompat(song.getProgress(), true);
                } else {
                    // Available
                    CoroutineErrors.LoggingExceptionHandler handler = CoroutineErrors.handler;
                    // Same reset as the downloaded case, for a song that is neither downloaded nor
                    // downloading.
                    song.setProgress(0);
                    downloadProgress.setProgress(0);

                    ViewUtils.hide(songSelected);
                    ViewUtils.hide(songMore);
                    ViewUtils.hide(downloadingLayout);
                    ViewUtils.show(songAdd);
                }
            } else {
                // Selection mode
                songSelected.setVisibility(song.isSelected() ? View.VISIBLE : View.GONE);
                ViewUtils.hide(songAdd);
                ViewUtils.hide(songMore);
                ViewUtils.hide(downloadingLayout);
            }

            // Mini Equalizer
            if (equalizerEnabled) {
                if (song.isPlaying()) {
                    miniEqualizer.isAnimating = Boolean.TRUE;
                    // The animators live on the EqualizerView, are built once on first use, and
                    // are reused by every later bind of that view.
                    AnimatorSet stoppingAnimator = miniEqualizer.stoppingAnimator;
                    if (stoppingAnimator != null) {
                        // Cancelling the settle set first stops it from fighting the looping set
                        // over the bars' scaleY.
                        stoppingAnimator.cancel();
                    }
                    AnimatorSet playingAnimator = miniEqualizer.playingAnimator;
                    if (playingAnimator == null) {
                        // Looping bar animations
                        ValueAnimator firstBarAnimator = ObjectAnimator.ofFloat(miniEqualizer.firstBar, "scaleY",
                                new float[]{0.2F, 0.8F, 0.1F, 0.1F, 0.3F, 0.1F, 0.2F, 0.8F, 0.7F, 0.2F, 0.4F, 0.9F,
                                0.7F, 0.6F, 0.1F, 0.3F, 0.1F, 0.4F, 0.1F, 0.8F, 0.7F, 0.9F, 0.5F, 0.6F, 0.3F, 0.1F});
                        // A repeat count of -1 is ValueAnimator.INFINITE, so each bar loops
                        // through its keyframes until the set is paused.
                        firstBarAnimator.setRepeatCount(-1);
                        ValueAnimator secondBarAnimator = ObjectAnimator.ofFloat(miniEqualizer.secondBar, "scaleY",
                                new float[]{0.2F, 0.5F, 1.0F, 0.5F, 0.3F, 0.1F, 0.2F, 0.3F, 0.5F, 0.1F, 0.6F, 0.5F,
                                0.3F, 0.7F, 0.8F, 0.9F, 0.3F, 0.1F, 0.5F, 0.3F, 0.6F, 1.0F, 0.6F, 0.7F, 0.4F, 0.1F});
                        secondBarAnimator.setRepeatCount(-1);
                        ValueAnimator thirdBarAnimator = ObjectAnimator.ofFloat(miniEqualizer.thirdBar, "scaleY",
                                new float[]{0.6F, 0.5F, 1.0F, 0.6F, 0.5F, 1.0F, 0.6F, 0.5F, 1.0F, 0.5F, 0.6F, 0.7F,
                                0.2F, 0.3F, 0.1F, 0.5F, 0.4F, 0.6F, 0.7F, 0.1F, 0.4F, 0.3F, 0.1F, 0.4F, 0.3F, 0.7F});
                        thirdBarAnimator.setRepeatCount(-1);
                        ValueAnimator fourthBarAnimator = ObjectAnimator.ofFloat(miniEqualizer.fourthBar, "scaleY",
                                new float[]{0.6F, 0.5F, 1.0F, 0.6F, 0.5F, 1.0F, 0.6F, 0.5F, 1.0F, 0.5F, 0.6F, 0.7F,
                                0.2F, 0.3F, 0.1F, 0.5F, 0.4F, 0.6F, 0.7F, 0.1F, 0.4F, 0.3F, 0.1F, 0.4F, 0.3F, 0.7F});
                        fourthBarAnimator.setRepeatCount(-1);
                        (miniEqualizer.playingAnimator = new AnimatorSet()).playTogether(secondBarAnimator,
                                thirdBarAnimator, firstBarAnimator, fourthBarAnimator);
                        // AnimatorSet.setDuration applies to every child, so each bar runs through
                        // its 26 keyframes in animationDuration. The linear interpolator keeps the
                        // speed even between keyframes.
                        miniEqualizer.playingAnimator.setDuration(miniEqualizer.animationDuration);
                        miniEqualizer.playingAnimator.setInterpolator(new LinearInterpolator());
                        miniEqualizer.playingAnimator.start();
                    } else if (!playingAnimator.isStarted() || miniEqualizer.playingAnimator.isPaused()) {
                        miniEqualizer.playingAnimator.start();
                    }
                    ViewUtils.show(miniEqualizerContainer);
                } else {
                    // INVISIBLE rather than GONE keeps the container's space, so the row doesn't
                    // shift between playing and stopped songs.
                    miniEqualizerContainer.setVisibility(View.INVISIBLE);
                    // The stop work runs only on the change from playing to stopped; isAnimating
                    // stops it from rerunning on every rebind of an idle row.
                    if (miniEqualizer.isAnimating) {
                        miniEqualizer.isAnimating = Boolean.FALSE;
                        AnimatorSet playingAnimator = miniEqualizer.playingAnimator;
                        if (playingAnimator != null) {
                            playingAnimator.pause();
                        }
                        // Bars snap to 0.1 at once, and the 200 ms settle set then animates scaleY
                        // toward the same 0.1.
                        miniEqualizer.firstBar.setScaleY(0.1F);
                        miniEqualizer.secondBar.setScaleY(0.1F);
                        miniEqualizer.thirdBar.setScaleY(0.1F);
                        miniEqualizer.fourthBar.setScaleY(0.1F);
                        AnimatorSet stoppingAnimator = miniEqualizer.stoppingAnimator;
                        if (stoppingAnimator == null) {
                            // Settle all bars at their lowest height
                            ObjectAnimator firstBarAnimator = ObjectAnimator.ofFloat(miniEqualizer.firstBar, "scaleY", new float[]{0.1F});
                            ObjectAnimator secondBarAnimator = ObjectAnimator.ofFloat(miniEqualizer.secondBar, "scaleY", new float[]{0.1F});
                            ObjectAnimator thirdBarAnimator = ObjectAnimator.ofFloat(miniEqualizer.thirdBar, "scaleY", new float[]{0.1F});
                            ObjectAnimator fourthBarAnimator = ObjectAnimator.ofFloat(miniEqualizer.fourthBar, "scaleY", new float[]{0.1F});
                            (miniEqualizer.stoppingAnimator = new AnimatorSet()).playTogether(thirdBarAnimator,
                                    secondBarAnimator, firstBarAnimator, fourthBarAnimator);
                            miniEqualizer.stoppingAnimator.setDuration(200L);
                            miniEqualizer.stoppingAnimator.start();
                        } else if (!stoppingAnimator.isStarted()) {
                            miniEqualizer.stoppingAnimator.start();
                        }
                    }
                }
            }

            // Listeners
            binding.getRoot().setOnClickListener(new SelectionClickListener(this, song, songsList));
            songAdd.setOnClickListener(new DownloadClickListener(song, this));
            songMore.setOnClickListener(new SongActionClickListener(song, this));
            downloadingLayout.setOnClickListener(new CancelDownloadClickListener(song, this));
            binding.getRoot().setOnLongClickListener(new SongLongClickListener2(song, this));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, as RecyclerView adds the view itself; the
        // width override runs before the holder is built.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_songs_linear_layout, parent, false);
        if (fullWidth) {
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // The holder gets selectionMode as of creation, but bind4 reads it again from the adapter
        // on every bind; hasUnstreamedSongs becomes the holder's compact flag.
        return new SongViewHolder(view, rtl, appFonts,
                selectionMode, equalizerEnabled, selectedSongs,
                (SongPlaybackCallbacks) listener3, hasUnstreamedSongs, settingsById);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index, List payloads) {
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        if (payloads.isEmpty()) {
            SongViewHolder holder2 = (SongViewHolder) holder;
            // Uses the holder's own getBindingAdapterPosition() rather than the index argument.
            holder2.bind4(songs.get(holder2.getBindingAdapterPosition()), songs);
        } else {
            SongViewHolder holder2 = (SongViewHolder) holder;
            holder2.bind4(songs.get(holder2.getBindingAdapterPosition()), songs);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SongViewHolder holder2 = (SongViewHolder) holder;
        holder2.bind4(songs.get(holder2.getBindingAdapterPosition()), songs);
    }

    @Override
    public int getItemCount() {
        // Example: with limited false, 12 songs give 5 rows and 3 songs give 3.
        return limited ? songs.size() : Math.min(5, songs.size());
    }

    public SongListAdapter(SongPlaybackCallbacks listener3, boolean rtl,
                             AppFonts appFonts, boolean limited,
                             boolean equalizerEnabled, boolean fullWidth) {
        super(listener3, false);
        this.listener3 = listener3;
        this.rtl = rtl;
        this.appFonts = appFonts;
        this.limited = limited;
        this.equalizerEnabled = equalizerEnabled;
        this.fullWidth = fullWidth;
        // The null check runs after the fields are assigned, so a null appFonts throws only at the
        // end of construction.
        Intrinsics.checkNotNullParameter(appFonts, "appFonts");
    }

    /**
     * Each set flag bit turns a feature off: 8 clears limited, 16 turns off the equalizer, 32
     * turns off full width. Example: flags 24 gives limited false and equalizerEnabled false but
     * fullWidth true, so at most five rows with no equalizer.
     */
    public SongListAdapter(SongPlaybackCallbacks listener, boolean rtl, AppFonts appFonts, int flags) {
        this(listener, rtl, appFonts, (flags & 8) == 0, (flags & 16) == 0,
                (flags & 32) == 0);
    }
}
