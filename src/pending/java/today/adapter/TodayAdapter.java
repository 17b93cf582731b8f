package today.adapter;

import android.graphics.Typeface;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.y_2;

import app.album.AlbumAdapter;
import app.artist.ArtistAdapter;
import app.banner.BannerAdapter;
import app.core.AppFonts;
import app.json.JsonArray;
import app.layout.ViewInflater;
import app.model2.TodayItem;
import app.playlist.PlaylistAdapter;
import app.songlist.SongsAdapter;
import app.ui.binding.SliderWithTitleLayoutBinding;
import app.ui.util.ViewUtils;

import com.valnodex.R;
import com.valnodex.data.local.models.song.Song;
import com.valnodex.ui.views.base_fragments.today.TodayFragment;

import lk.k_2;

import today.holders.AlbumSliderHolder;
import today.holders.ArtistSliderHolder;
import today.holders.BannerHolder;
import today.holders.BaseSliderHolder;
import today.holders.PlaylistSliderHolder;
import today.holders.SongListHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import vj.h_2;
import vj.r_2;

import wj.t_2;

/**
 * Feeds the Today screen: one horizontal slider row per item, with scroll positions kept per
 * holder key.
 */
public final class TodayAdapter extends RecyclerView.f_2 {
    public final boolean dark;
    public final int displayMode;
    public final TodayFragment listener;
    public final TodayFragment todayListener;
    public final AppFonts appFonts;
    /**
     * Scroll state keyed by holder.d(), filled when a holder is recycled and read back on bind.
     */
    public final LinkedHashMap savedStates;
    public final ArrayList<TodayItem> items;

    public TodayAdapter(int displayMode, boolean dark, TodayFragment listener, TodayFragment todayListener, AppFonts appFonts) {
        this.displayMode = displayMode;
        this.dark = dark;
        this.listener = listener;
        this.todayListener = todayListener;
        this.appFonts = appFonts;
        this.savedStates = new LinkedHashMap<>();
        this.items = new ArrayList<>();
    }

    @Override
    public final int K() {
        return this.items.size();
    }

    @Override
    public final int O(int position) {
        // Maps the item type string to a view type 1 to 5; j0 must use the same numbers.
        String type = this.items.get(position).type;

        switch (type) {
            case "banner":
                return 1;
            case "song":
                return 2;
            case "album":
                return 3;
            case "artist":
                return 4;
            case "playlist":
                return 5;
        }

        // Any type outside the five known strings fails fast instead of rendering a blank row.
        throw new IllegalStateException("We don't have this view type! This shouldn't happen");
    }

    @Override
    public final void h0(RecyclerView.e0_2 viewHolder, int adapterPosition) {
        BaseSliderHolder holder = (BaseSliderHolder)viewHolder;
        // Uses the holder's own position rather than adapterPosition to pick the item.
        Object item = this.items.get(holder.b());
        k_2.d(item, "get(...)");
        TodayItem itemAt = (TodayItem)item;

        if (holder instanceof BannerHolder) {
            BannerHolder banner = (BannerHolder)holder;
            r_2 bannerBinding = banner.binding;
            JsonArray banners = itemAt.banners;
            // Banner rows require a non-null banners array.
            k_2.b(banners);
            // Banner rows have no title, so the title view is hidden.
            ViewUtils.hide(((SliderWithTitleLayoutBinding)bannerBinding.getValue()).componentTitle);
            BannerAdapter adapter = banner.adapter;
            adapter.setItems(t_2.Q(banners));
            adapter.r0(RecyclerView.f_2.a_2.ALLOW);
            // The layout manager is made once per holder and reused on later binds, so saved
            // scroll state stays attached to it.
            if (banner.layoutManager == null) {
                ((SliderWithTitleLayoutBinding)bannerBinding.getValue()).getRoot().getContext();
                banner.layoutManager = new LinearLayoutManager(0);
            }

            RecyclerView recyclerView = ((SliderWithTitleLayoutBinding)bannerBinding.getValue()).componentRecyclerView;
            LinearLayoutManager layoutManager = banner.layoutManager;
            if (layoutManager == null) {
                // Reached only if the manager is still null after the branch above, which the
                // assignment prevents.
                k_2.j("mLayoutManager");
            }

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            ((SliderWithTitleLayoutBinding)bannerBinding.getValue()).componentRecyclerView.setOnFlingListener(null);
            (new y_2()).b(((SliderWithTitleLayoutBinding)bannerBinding.getValue()).componentRecyclerView);
        } else if (holder instanceof SongListHolder) {
            SongListHolder songListHolder = (SongListHolder)holder;
            Object songsBinding = songListHolder.binding;
            List<Song> songs = itemAt.songs;
            k_2.b(songs);
            String songListTitle = itemAt.title;
            SongsAdapter adapter = songListHolder.adapter;
            k_2.e(songListTitle, "title");
            ((SliderWithTitleLayoutBinding)((h_2) songsBinding).getValue()).componentTitle.setText(songListTitle);
            ViewUtils.show(((SliderWithTitleLayoutBinding)((h_2)songsBinding).getValue()).componentTitle);
            // Songs use a three-row horizontal grid created once per holder.
            if (songListHolder.gridLayoutManager == null) {
                // static read, value unused
                Object ignored = GridLayoutManager.P;
                ((SliderWithTitleLayoutBinding)((h_2)songsBinding).getValue()).getRoot().getContext();
                songListHolder.gridLayoutManager = new GridLayoutManager(3, 0);
            }

            // Registers the section with the listener before the adapter receives its songs.
            songListHolder.listener.openSong(songListHolder.sectionId, adapter);
            adapter.setSongList(songs, false);
            RecyclerView recyclerView = ((SliderWithTitleLayoutBinding)((h_2)songsBinding).getValue()).componentRecyclerView;
            GridLayoutManager gridLayoutManager = songListHolder.gridLayoutManager;
            if (gridLayoutManager == null) {
                k_2.j("mLayoutManager");
            }

            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(adapter);
        } else if (holder instanceof AlbumSliderHolder) {
            AlbumSliderHolder albumSliderHolder = (AlbumSliderHolder)holder;
            Object albumsBinding = albumSliderHolder.binding;
            ArrayList albums = itemAt.albums;
            k_2.b(albums);
            String albumsTitle = itemAt.title;
            k_2.e(albumsTitle, "title");
            ((SliderWithTitleLayoutBinding)((h_2) albumsBinding).getValue()).componentTitle.setText(albumsTitle);
            ViewUtils.show(((SliderWithTitleLayoutBinding)((h_2) albumsBinding).getValue()).componentTitle);
            AlbumAdapter albumAdapter = albumSliderHolder.adapter;
            albumAdapter.getClass();
            ArrayList albumList = albumAdapter.albums;
            // The album list is replaced in place and the adapter told to refresh all rows.
            albumList.clear();
            albumList.addAll(albums);
            albumAdapter.P();
            if (albumSliderHolder.layoutManager == null) {
                ((SliderWithTitleLayoutBinding)((h_2) albumsBinding).getValue()).getRoot().getContext();
                albumSliderHolder.layoutManager = new LinearLayoutManager(0);
            }

            RecyclerView recyclerView = ((SliderWithTitleLayoutBinding)((h_2) albumsBinding).getValue()).componentRecyclerView;
            LinearLayoutManager layoutManager = albumSliderHolder.layoutManager;
            if (layoutManager == null) {
                k_2.j("mLayoutManager");
            }

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(albumAdapter);
        } else if (holder instanceof ArtistSliderHolder) {
            ArtistSliderHolder artistSliderHolder = (ArtistSliderHolder)holder;
            r_2 artistBinding = artistSliderHolder.binding;
            ArrayList artists = itemAt.artists;
            k_2.b(artists);
            String artistTitle = itemAt.title;
            k_2.e(artistTitle, "title");
            ((SliderWithTitleLayoutBinding)artistBinding.getValue()).componentTitle.setText(artistTitle);
            ViewUtils.show(((SliderWithTitleLayoutBinding)artistBinding.getValue()).componentTitle);
            ArtistAdapter artistAdapter = artistSliderHolder.adapter;
            artistAdapter.setItems(artists);
            if (artistSliderHolder.layoutManager == null) {
                ((SliderWithTitleLayoutBinding)artistBinding.getValue()).getRoot().getContext();
                artistSliderHolder.layoutManager = new LinearLayoutManager(0);
            }

            RecyclerView recyclerView = ((SliderWithTitleLayoutBinding)artistBinding.getValue()).componentRecyclerView;
            LinearLayoutManager layoutManager = artistSliderHolder.layoutManager;
            if (layoutManager == null) {
                k_2.j("mLayoutManager");
            }

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(artistAdapter);
        } else {
            if (!(holder instanceof PlaylistSliderHolder)) {
                throw new IllegalStateException("We don't have this view type! This shouldn't happen");
            }

            PlaylistSliderHolder playlistSliderHolder = (PlaylistSliderHolder)holder;
            r_2 playlistsBinding = playlistSliderHolder.binding;
            ArrayList playlists = itemAt.playlists;
            k_2.b(playlists);
            String playlistsTitle = itemAt.title;
            k_2.e(playlistsTitle, "title");
            ((SliderWithTitleLayoutBinding)playlistsBinding.getValue()).componentTitle.setText(playlistsTitle);
            ViewUtils.show(((SliderWithTitleLayoutBinding)playlistsBinding.getValue()).componentTitle);
            PlaylistAdapter playlistAdapter = playlistSliderHolder.adapter;
            // Playlists are cleared and refreshed before the new items arrive, so stale rows never
            // mix with new ones.
            playlistAdapter.playlists.clear();
            playlistAdapter.P();
            playlistAdapter.setItems(playlists, false, false);
            RecyclerView recyclerView = ((SliderWithTitleLayoutBinding)playlistsBinding.getValue()).componentRecyclerView;
            // The playlist holder's layout manager is created lazily on first getValue.
            recyclerView.setLayoutManager((LinearLayoutManager) playlistSliderHolder.layoutManager.getValue());
            recyclerView.setAdapter(playlistAdapter);
        }

        // Restore runs after the layout manager is attached; restoring earlier would have no
        // manager to receive the state.
        Integer key = holder.d();
        Parcelable state = (Parcelable) savedStates.get(key);

        // Holders never seen before have no entry and keep their default scroll position.
        if (state != null) {
            holder.restoreState(state);
        }
    }

    @Override
    public final RecyclerView.e0_2 j0(ViewGroup parent, int viewType) {
        RecyclerView.e0_2 holder ;
        // Each view type inflates the same slider layout and differs only in holder class and
        // listeners.
        if (viewType != 1) {
            AppFonts appFonts = this.appFonts;
            boolean dark = this.dark;
            if (viewType != 2) {
                if (viewType != 3) {
                    if (viewType != 4) {
                        if (viewType != 5) {
                            // Must match the numbers returned by O; anything else fails fast.
                            throw new IllegalStateException("We don't have this view type! This shouldn't happen");
                        } else {
                            Typeface boldFont = appFonts.getBoldFont(dark);
                            AppFonts appFonts2 = appFonts;
                            View view = ViewInflater.inflate(parent, R.layout.slider_with_title_layout, parent, false, "inflate(...)");
                            TodayFragment listener = this.listener;
                            boolean darkTheme = this.dark;

                            holder = new PlaylistSliderHolder(listener, boldFont, darkTheme, appFonts2, view);
                        }
                    } else {
                        Typeface boldFont = appFonts.getBoldFont(dark);
                        AppFonts appFonts2 = appFonts;
                        View view = ViewInflater.inflate(parent, R.layout.slider_with_title_layout, parent, false, "inflate(...)");
                        TodayFragment listener = this.listener;
                        boolean darkTheme = this.dark;


                        holder = new ArtistSliderHolder(listener, boldFont, darkTheme, appFonts2, view);
                    }
                } else {
                    Typeface boldFont = appFonts.getBoldFont(dark);
                    AppFonts appFonts2 = appFonts;
                    View view = ViewInflater.inflate(parent, R.layout.slider_with_title_layout, parent, false, "inflate(...)");
                    TodayFragment listener = this.listener;
                    boolean darkTheme = this.dark;

                    holder = new AlbumSliderHolder(listener, boldFont, darkTheme, appFonts2, view);
                }
            } else {
                Typeface boldFont = appFonts.getBoldFont(dark);
                AppFonts appFonts2 = appFonts;
                View view = ViewInflater.inflate(parent, R.layout.slider_with_title_layout, parent, false, "inflate(...)");
                TodayFragment todayListener = this.todayListener;
                TodayFragment listener = this.listener;
                boolean darkTheme = dark;

                // Song rows take both fragment references, in a different argument order from the
                // other holders.
                holder = new SongListHolder(darkTheme, todayListener, listener, boldFont, appFonts2, view);
            }
        } else {
            TodayFragment listener = this.listener;
            View view = ViewInflater.inflate(parent, R.layout.slider_with_title_layout, parent, false, "inflate(...)");
            int displayMode = this.displayMode;

            // Banners take the display mode and no title font.
            holder = new BannerHolder(displayMode, listener, view);
        }

        return holder;
    }

    @Override
    public final void n0(RecyclerView.e0_2 viewHolder) {
        Object holder = (BaseSliderHolder)viewHolder;
        // Only song rows report anything when attached: the section id goes to the listener.
        if (holder instanceof SongListHolder) {
            SongListHolder songListHolder = (SongListHolder)holder;
            songListHolder.listener.openSection(songListHolder.sectionId);
        }
    }

    @Override
    public final void o0(RecyclerView.e0_2 viewHolder) {
        BaseSliderHolder holder = (BaseSliderHolder)viewHolder;
        k_2.e(holder, "holder");
        Integer key = holder.d();
        // May be null when the holder never created a layout manager.
        LinearLayoutManager.d_2 state = holder.saveState();
        savedStates.put(key, state);
    }
}
