/*
 * Shows songs in rows built from the songs component layout, using the base class's list, its
 * settings and its download callbacks. A full bind sets the thumbnail, title, artist and text
 * alignment, then calls bindSong for the status views. Binds that carry a payload, such as the
 * base class's "update", run only bindSong. bindSong chooses one of three states from the song's
 * flags and attaches new click listeners that capture the song, the holder and the adapter.
 */
package app.songlist;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SongsComponentBinding;

import com.bumptech.glide.request.RequestOptions;
import com.valnodex.R;
import com.valnodex.data.local.models.song.Song;
import com.valnodex.utils.CustomGlideModule;

import app.core.AppFonts;


import app.listeners.SongPlaybackCallbacks;

import app.media.SongKeys;

import views.ViewUtils;

import java.util.List;

public final class SongsAdapter extends BaseSongAdapter<RecyclerView.ViewHolder> {
    /**
     * The same object as the base class listener; the click listeners read it through this field.
     */
    public final SongPlaybackCallbacks listener2;
    public final AppFonts appFonts;
    /**
     * Chooses the fonts and the text gravity used in every row.
     */
    public final boolean centered;

    public final class SongItemViewHolder extends RecyclerView.ViewHolder {

        public final SongsComponentBinding binding;

        public SongItemViewHolder(View itemView) {
            super(itemView);
            SongsComponentBinding songComponentBinding = SongsComponentBinding.bind(itemView);
            this.binding = songComponentBinding;
            // Fonts are set once per holder, because they depend only on the adapter.
            songComponentBinding.titleText.setTypeface(SongsAdapter.this.appFonts.getBoldFont(SongsAdapter.this.centered));
            songComponentBinding.artistText.setTypeface(SongsAdapter.this.appFonts.getProFont(SongsAdapter.this.centered));
        }

        public final void bindSong(Song song) {
            if (song.isLoading()) {
                ViewUtils.show(this.binding.loadingIndicator);
            } else {
                ViewUtils.hide(this.binding.loadingIndicator);
            }
            // Downloaded takes priority over downloading: a song with both flags set shows the
            // info button, not the cancel button, and its progress is reset to 0.
            if (song.isDownloaded()) {
                song.setProgress(0);
                this.binding.downloadProgress.setProgress(0);
                ViewUtils.hide(this.binding.downloadButton);
                ViewUtils.hide(this.binding.cancelDownloadButton);
                ViewUtils.show(this.binding.infoButton);
            } else if (song.isDownloading()) {
                ViewUtils.hide(this.binding.downloadButton);
                ViewUtils.hide(this.binding.infoButton);
                ViewUtils.show(this.binding.cancelDownloadButton);
                // The true argument animates the bar to the stored progress.
                this.binding.downloadProgress.setProgressCompat(song.getProgress(), true);
            } else {
                // An idle song's stored progress is also zeroed, so the bar starts at 0.
                song.setProgress(0);
                this.binding.downloadProgress.setProgress(0);
                ViewUtils.hide(this.binding.infoButton);
                ViewUtils.hide(this.binding.cancelDownloadButton);
                ViewUtils.show(this.binding.downloadButton);
            }
            // New listeners on each bind capture the song now in this row, so a recycled holder
            // never acts on an earlier song.
            this.binding.getRoot().setOnClickListener(new SongPlayClickListener(song, this, SongsAdapter.this));
            this.binding.downloadButton.setOnClickListener(new SongDownloadClickListener(song, this, SongsAdapter.this));
            this.binding.infoButton.setOnClickListener(new SongInfoClickListener(SongsAdapter.this, song));
            this.binding.cancelDownloadButton.setOnClickListener(new SongCancelDownloadClickListener(song, this, SongsAdapter.this));
            this.binding.getRoot().setOnLongClickListener(new SongLongClickListener(SongsAdapter.this, song));
        }
    }

    public SongsAdapter(SongPlaybackCallbacks songAdapterListener, boolean centered, AppFonts appFonts) {
        // compact is fixed to true here, so getItemViewType returns 0 for every row.
        super(songAdapterListener, true);
        this.listener2 = songAdapterListener;
        this.centered = centered;
        this.appFonts = appFonts;
    }

    public final void bindItem(SongItemViewHolder songViewHolder) {
        // The song is taken at the holder's binding position.
        Song song = this.songs.get(songViewHolder.getBindingAdapterPosition());
        int gravity;
        if (this.centered) {
            // A centered adapter right-aligns its text.
            gravity = Gravity.RIGHT;
        } else {
            gravity = Gravity.LEFT;
        }
        SongsComponentBinding songsComponentBinding = songViewHolder.binding;
        RequestOptions song_placeholder_options = CustomGlideModule.songPlaceholderOptions;
        Context context = songsComponentBinding.getRoot().getContext();
        CustomGlideModule.ImageLoader.load(context, SongKeys.imageUrl(song), songsComponentBinding.thumbnail, CustomGlideModule.songPlaceholderOptions, true);
        songsComponentBinding.titleText.setText(song.getTitle());
        songsComponentBinding.titleText.setGravity(gravity);
        songsComponentBinding.artistText.setText(song.getArtists());
        songsComponentBinding.artistText.setGravity(gravity);
        songViewHolder.bindSong(song);
    }

    @Override
    public final int getItemCount() {
        return this.songs.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SongItemViewHolder) holder);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List list) {
        SongItemViewHolder songItemViewHolder = (SongItemViewHolder) holder;
        // An empty payload list means a full rebind. Any payload, such as the base class's
        // "update", refreshes only the status views and listeners, so the image is not loaded
        // again.
        if (list.isEmpty()) {
            bindItem(songItemViewHolder);
        } else {
            songItemViewHolder.bindSong(this.songs.get(songItemViewHolder.getBindingAdapterPosition()));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_songs_component_layout, parent, false));
    }
}
