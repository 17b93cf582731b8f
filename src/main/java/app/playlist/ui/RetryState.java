/*
 * Header adapter with a "new playlist" row and, unless singleHeader is set, a "liked songs" row.
 * getItemViewType maps positions to view type 0 or 1. onCreateViewHolder inflates the matching
 * header layout and applies the typeface. onBindViewHolder attaches a MultiClickListener built
 * from the holder and this adapter. The two click callbacks sit in public fields and are not
 * called directly in this class.
 */
package app.playlist.ui;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valnodex.R;

import app.ui.binding.AdapterPlaylistHeaderLikedSongsBinding;
import app.ui.binding.AdapterPlaylistHeaderNewPlaylistBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.obsalin.MultiClickListener;


public final class RetryState extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final boolean singleHeader;
    public final Typeface typeface;
    public final Function0<Unit> onNewPlaylistClick;
    public final Function0<Unit> onLikedSongsClick;

    @Override
    public final int getItemCount() {
        // One row when singleHeader is set, otherwise two.
        return this.singleHeader ? 1 : 2;
    }

    @Override
    public final int getItemViewType(int position) {
        // With two rows, position 0 gives type 0 and position 1 gives type 1; with singleHeader
        // the only row, position 0, gives type 0.
        if (position == 0 || this.singleHeader) {
            return 0;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new listener is attached on every bind, replacing any earlier one on the recycled
        // view.
        holder.itemView.setOnClickListener(new MultiClickListener(1, holder, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int x) {
        Typeface typeface2 = this.typeface;
        View inflate;
        // Type 0 is the new playlist header; any other type gets the liked songs header.
        if (x == 0) {
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_playlist_header_new_playlist, viewGroup, false);
            NewPlaylistHeaderViewHolder newPlaylistHeaderViewHolder = new NewPlaylistHeaderViewHolder(inflate);
            // The binding is used only to set the title typeface; the holder does not keep it.
            AdapterPlaylistHeaderNewPlaylistBinding bind = AdapterPlaylistHeaderNewPlaylistBinding.bind(inflate);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
            bind.title.setTypeface(typeface2);
            return newPlaylistHeaderViewHolder;
        }
        inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_playlist_header_liked_songs, viewGroup, false);
        LikedSongsHeaderViewHolder likedSongsHeaderViewHolder = new LikedSongsHeaderViewHolder(inflate);
        AdapterPlaylistHeaderLikedSongsBinding bind = AdapterPlaylistHeaderLikedSongsBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        bind.title.setTypeface(typeface2);
        return likedSongsHeaderViewHolder;
    }

    public final class NewPlaylistHeaderViewHolder extends RecyclerView.ViewHolder {
        public NewPlaylistHeaderViewHolder(View view) {
            super(view);
        }
    }

    public final class LikedSongsHeaderViewHolder extends RecyclerView.ViewHolder {
        public LikedSongsHeaderViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Only the typeface is null-checked.
     */
    public RetryState(boolean singleHeader, Typeface typeface, Function0<Unit> onNewPlaylistClick, Function0<Unit> onLikedSongsClick) {
        Intrinsics.checkNotNullParameter(typeface, "typeFace");
        this.singleHeader = singleHeader;
        this.typeface = typeface;
        this.onNewPlaylistClick = onNewPlaylistClick;
        this.onLikedSongsClick = onLikedSongsClick;
    }
}
