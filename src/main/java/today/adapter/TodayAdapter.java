/*
 * Fills a list whose rows are horizontal sliders of banners, songs, albums, artists or playlists,
 * and each row holds its own nested RecyclerView. A TodayItem's type string picks a view type
 * code, onCreateViewHolder maps that code to a BaseSliderHolder subclass inflated from the shared
 * slider_with_title_layout, and onBindViewHolder fills that holder's inner adapter and layout
 * manager from the item. The inner scroll positions survive recycling: onViewRecycled stores each
 * holder's layout-manager state in savedStates under its layout position, and a later bind at that
 * position restores it. Song rows also report their section id to their listener when bound and
 * again when detached from the window.
 */
package today.adapter;

import android.graphics.Typeface;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.album.AlbumAdapter;
import ui.artist.ArtistCircleAdapter;
import app.banner.BannerAdapter;
import app.core.AppFonts;
import com.google.gson.JsonArray;
import android.view.LayoutInflater;
import app.model2.TodayItem;
import app.playlist.ui.PlaylistAdapter2;
import app.songlist.SongsAdapter;
import app.ui.binding.SliderWithTitleLayoutBinding;
import views.ViewUtils;

import com.valnodex.R;
import com.valnodex.data.local.models.song.Song;
import com.valnodex.ui.views.base_fragments.today.TodayFragment;

import kotlin.jvm.internal.Intrinsics;

import today.holders.AlbumSliderHolder;
import today.holders.ArtistSliderHolder;
import today.holders.BannerHolder;
import today.holders.BaseSliderHolder;
import today.holders.PlaylistSliderHolder;
import today.holders.SongListHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

public final class TodayAdapter extends RecyclerView.Adapter {
    /**
     * Theme flag given to every slider holder except the banner, and also used to pick the bold
     * title font for the current theme.
     */
    public final boolean dark;
    /**
     * Used only by BannerHolder, which passes it on to its BannerAdapter.
     */
    public final int displayMode;
    /**
     * Click target for the banner, album, artist and playlist holders; for SongListHolder it ends
     * up in the holder's own listener field, which receives the openSong and openSection calls.
     */
    public final TodayFragment listener;
    /**
     * Used only for song rows, where it becomes the listener handed to that row's SongsAdapter.
     */
    public final TodayFragment todayListener;
    public final AppFonts appFonts;
    /**
     * Maps a row's layout position (an Integer) to the saved LinearLayoutManager state of its
     * inner list, which may be null; entries are written on recycle and read on bind, and this
     * class never removes them.
     */
    public final LinkedHashMap savedStates;
    /**
     * Rows in display order, indexed by adapter position; this adapter only reads the list, so
     * whoever changes it must notify the adapter.
     */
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
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The type string must be one of the five keys below: any other value throws, and a null
        // type throws NullPointerException from the string switch.
        String type = this.items.get(position).type;

        // The codes 1 to 5 returned here must match the branches in onCreateViewHolder, for
        // example an item of type "album" yields 3 and therefore gets an AlbumSliderHolder.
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

        throw new IllegalStateException("We don't have this view type! This shouldn't happen");
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        // Every holder this adapter creates extends BaseSliderHolder, so the cast holds; the
        // branches below dispatch on the concrete holder class rather than on the view type.
        BaseSliderHolder holder = (BaseSliderHolder)viewHolder;
        // Uses adapterPosition passed to this bind to pick the item.
        Object item = this.items.get(adapterPosition);
        // Throws if the list holds null at this position.
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        TodayItem itemAt = (TodayItem)item;

        // Banner rows hide the title, feed the JSON banner array into the holder's BannerAdapter,
        // and reuse one horizontal LinearLayoutManager that is created on this holder's first
        // bind.
        if (holder instanceof BannerHolder) {
            BannerHolder banner = (BannerHolder)holder;
            Lazy bannerBinding = banner.binding;
            JsonArray banners = itemAt.banners;
            // A banner item without a banners array throws here; each other branch applies the
            // same non-null rule to the list that its row type needs.
            Intrinsics.checkNotNull(banners);
            ViewUtils.hide(((SliderWithTitleLayoutBinding)bannerBinding.getValue()).componentTitle);
            BannerAdapter adapter = banner.adapter;
            adapter.setItems(CollectionsKt.toList(banners));
            // ALLOW lets RecyclerView apply a pending layout-manager state right away instead of
            // waiting for the adapter to signal that its data is ready.
            adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.ALLOW);
            if (banner.layoutManager == null) {
                ((SliderWithTitleLayoutBinding)bannerBinding.getValue()).getRoot().getContext();
                banner.layoutManager = new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            }

            RecyclerView recyclerView = ((SliderWithTitleLayoutBinding)bannerBinding.getValue()).componentRecyclerView;
            LinearLayoutManager layoutManager = banner.layoutManager;
            if (layoutManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLayoutManager");
            }

            recyclerView.setLayoutManager(layoutManager);
            // After the adapter is set, the fling listener is cleared before a fresh
            // PagerSnapHelper is attached, because attaching throws IllegalStateException when the
            // RecyclerView already has a fling listener, as it does from the previous bind; the
            // helper then makes the banners snap one page at a time.
            recyclerView.setAdapter(adapter);
            ((SliderWithTitleLayoutBinding)bannerBinding.getValue()).componentRecyclerView.setOnFlingListener(null);
            (new PagerSnapHelper()).attachToRecyclerView(((SliderWithTitleLayoutBinding)bannerBinding.getValue()).componentRecyclerView);
        } else if (holder instanceof SongListHolder) {
            // Song rows show the item title and lay the songs out with a GridLayoutManager of 3
            // spans in orientation 0 (horizontal), so songs fill three rows and scroll sideways.
            SongListHolder songListHolder = (SongListHolder)holder;
            Object songsBinding = songListHolder.binding;
            List<Song> songs = itemAt.songs;
            Intrinsics.checkNotNull(songs);
            String songListTitle = itemAt.title;
            SongsAdapter adapter = songListHolder.adapter;
            // A null title throws here, before anything is shown.
            Intrinsics.checkNotNullParameter(songListTitle, "title");
            ((SliderWithTitleLayoutBinding)((Lazy) songsBinding).getValue()).componentTitle.setText(songListTitle);
            ViewUtils.show(((SliderWithTitleLayoutBinding)((Lazy)songsBinding).getValue()).componentTitle);
            if (songListHolder.gridLayoutManager == null) {
                ((SliderWithTitleLayoutBinding)((Lazy)songsBinding).getValue()).getRoot().getContext();
                songListHolder.gridLayoutManager = new GridLayoutManager(holder.itemView.getContext(), 3, 0, false);
            }

            // The holder's listener receives the section id and the adapter before the new song
            // list is set on that adapter.
            songListHolder.listener.openSong(songListHolder.sectionId, adapter);
            adapter.setSongList(songs, false);
            RecyclerView recyclerView = ((SliderWithTitleLayoutBinding)((Lazy)songsBinding).getValue()).componentRecyclerView;
            GridLayoutManager gridLayoutManager = songListHolder.gridLayoutManager;
            if (gridLayoutManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLayoutManager");
            }

            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(adapter);
        } else if (holder instanceof AlbumSliderHolder) {
            // Album rows replace the adapter's own album list in place, clearing it and then
            // adding all items, and call notifyDataSetChanged so that the inner list redraws in
            // full.
            AlbumSliderHolder albumSliderHolder = (AlbumSliderHolder)holder;
            Object albumsBinding = albumSliderHolder.binding;
            ArrayList albums = itemAt.albums;
            Intrinsics.checkNotNull(albums);
            String albumsTitle = itemAt.title;
            Intrinsics.checkNotNullParameter(albumsTitle, "title");
            ((SliderWithTitleLayoutBinding)((Lazy) albumsBinding).getValue()).componentTitle.setText(albumsTitle);
            ViewUtils.show(((SliderWithTitleLayoutBinding)((Lazy) albumsBinding).getValue()).componentTitle);
            AlbumAdapter albumAdapter = albumSliderHolder.adapter;
            albumAdapter.getClass();
            ArrayList albumList = albumAdapter.albums;
            albumList.clear();
            albumList.addAll(albums);
            albumAdapter.notifyDataSetChanged();
            // The layout manager is created on the first bind and then kept, so the same instance
            // carries the saved scroll state across later rebinds of this holder.
            if (albumSliderHolder.layoutManager == null) {
                ((SliderWithTitleLayoutBinding)((Lazy) albumsBinding).getValue()).getRoot().getContext();
                albumSliderHolder.layoutManager = new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            }

            RecyclerView recyclerView = ((SliderWithTitleLayoutBinding)((Lazy) albumsBinding).getValue()).componentRecyclerView;
            LinearLayoutManager layoutManager = albumSliderHolder.layoutManager;
            if (layoutManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLayoutManager");
            }

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(albumAdapter);
        } else if (holder instanceof ArtistSliderHolder) {
            // Artist rows follow the album pattern: they set the title, replace the adapter's
            // artists list in place with a full refresh, and use a horizontal LinearLayoutManager
            // built on the first bind.
            ArtistSliderHolder artistSliderHolder = (ArtistSliderHolder)holder;
            Lazy artistBinding = artistSliderHolder.binding;
            ArrayList artists = itemAt.artists;
            Intrinsics.checkNotNull(artists);
            String artistTitle = itemAt.title;
            Intrinsics.checkNotNullParameter(artistTitle, "title");
            ((SliderWithTitleLayoutBinding)artistBinding.getValue()).componentTitle.setText(artistTitle);
            ViewUtils.show(((SliderWithTitleLayoutBinding)artistBinding.getValue()).componentTitle);
            ArtistCircleAdapter artistAdapter = artistSliderHolder.adapter;
            artistAdapter.artists.clear();
            artistAdapter.artists.addAll(artists);
            artistAdapter.notifyDataSetChanged();
            if (artistSliderHolder.layoutManager == null) {
                ((SliderWithTitleLayoutBinding)artistBinding.getValue()).getRoot().getContext();
                artistSliderHolder.layoutManager = new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            }

            RecyclerView recyclerView = ((SliderWithTitleLayoutBinding)artistBinding.getValue()).componentRecyclerView;
            LinearLayoutManager layoutManager = artistSliderHolder.layoutManager;
            if (layoutManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLayoutManager");
            }

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(artistAdapter);
        } else {
            // Any holder class not handled above throws, matching the unknown-type check in
            // getItemViewType.
            if (!(holder instanceof PlaylistSliderHolder)) {
                throw new IllegalStateException("We don't have this view type! This shouldn't happen");
            }

            PlaylistSliderHolder playlistSliderHolder = (PlaylistSliderHolder)holder;
            Lazy playlistsBinding = playlistSliderHolder.binding;
            ArrayList playlists = itemAt.playlists;
            Intrinsics.checkNotNull(playlists);
            String playlistsTitle = itemAt.title;
            Intrinsics.checkNotNullParameter(playlistsTitle, "title");
            ((SliderWithTitleLayoutBinding)playlistsBinding.getValue()).componentTitle.setText(playlistsTitle);
            ViewUtils.show(((SliderWithTitleLayoutBinding)playlistsBinding.getValue()).componentTitle);
            PlaylistAdapter2 playlistAdapter = playlistSliderHolder.adapter;
            // The playlist adapter is cleared and refreshed before appendPage adds the new
            // playlists, so playlists from an earlier bind of this holder do not remain.
            playlistAdapter.playlists.clear();
            playlistAdapter.notifyDataSetChanged();
            playlistAdapter.appendPage(playlists, false, false);
            RecyclerView recyclerView = ((SliderWithTitleLayoutBinding)playlistsBinding.getValue()).componentRecyclerView;
            // Unlike the other rows, the playlist holder supplies its layout manager through a
            // Lazy that creates it on first access from the holder's own view context.
            recyclerView.setLayoutManager((LinearLayoutManager) playlistSliderHolder.layoutManager.getValue());
            recyclerView.setAdapter(playlistAdapter);
        }

        // Restores the scroll state that was saved when a holder at this layout position was last
        // recycled; a missing entry or a stored null leaves the fresh state in place.
        Integer key = holder.getLayoutPosition();
        Parcelable state = (Parcelable) savedStates.get(key);

        if (state != null) {
            holder.restoreState(state);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder ;
        // Maps the view type codes to holders: 1 is banner, 2 song list, 3 album, 4 artist and 5
        // playlist, and any other code throws. Every holder is inflated from
        // slider_with_title_layout without attaching to the parent, since RecyclerView attaches
        // item views itself.
        if (viewType != 1) {
            AppFonts appFonts = this.appFonts;
            boolean dark = this.dark;
            if (viewType != 2) {
                if (viewType != 3) {
                    if (viewType != 4) {
                        if (viewType != 5) {
                            throw new IllegalStateException("We don't have this view type! This shouldn't happen");
                        } else {
                            // Slider holders take the bold font for the current theme to style
                            // their titles; the banner holder takes no font.
                            Typeface boldFont = appFonts.getBoldFont(dark);
                            AppFonts appFonts2 = appFonts;
                            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_with_title_layout, parent, false);
                            TodayFragment listener = this.listener;
                            boolean darkTheme = this.dark;

                            holder = new PlaylistSliderHolder(listener, boldFont, darkTheme, appFonts2, view);
                        }
                    } else {
                        Typeface boldFont = appFonts.getBoldFont(dark);
                        AppFonts appFonts2 = appFonts;
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_with_title_layout, parent, false);
                        TodayFragment listener = this.listener;
                        boolean darkTheme = this.dark;


                        holder = new ArtistSliderHolder(listener, boldFont, darkTheme, appFonts2, view);
                    }
                } else {
                    Typeface boldFont = appFonts.getBoldFont(dark);
                    AppFonts appFonts2 = appFonts;
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_with_title_layout, parent, false);
                    TodayFragment listener = this.listener;
                    boolean darkTheme = this.dark;

                    holder = new AlbumSliderHolder(listener, boldFont, darkTheme, appFonts2, view);
                }
            } else {
                Typeface boldFont = appFonts.getBoldFont(dark);
                AppFonts appFonts2 = appFonts;
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_with_title_layout, parent, false);
                TodayFragment todayListener = this.todayListener;
                TodayFragment listener = this.listener;
                boolean darkTheme = dark;

                // Argument order matters here: this.todayListener fills SongListHolder's listener
                // parameter, which its SongsAdapter uses, while this.listener fills its
                // todayListener parameter, which is stored as the holder's listener.
                holder = new SongListHolder(darkTheme, todayListener, listener, boldFont, appFonts2, view);
            }
        } else {
            TodayFragment listener = this.listener;
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_with_title_layout, parent, false);
            int displayMode = this.displayMode;

            // The banner holder receives displayMode, which it hands to its BannerAdapter.
            holder = new BannerHolder(displayMode, listener, view);
        }

        return holder;
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        Object holder = (BaseSliderHolder)viewHolder;
        // When a song row leaves the window, its listener receives openSection with that row's
        // section id; other row types do nothing on detach.
        if (holder instanceof SongListHolder) {
            SongListHolder songListHolder = (SongListHolder)holder;
            songListHolder.listener.openSection(songListHolder.sectionId);
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        BaseSliderHolder holder = (BaseSliderHolder)viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Saves the inner list's scroll state under the holder's layout position, so a later bind
        // at that position can restore it; a holder whose layout manager was never created stores
        // null.
        Integer key = holder.getLayoutPosition();
        LinearLayoutManager.SavedState state = holder.saveState();
        savedStates.put(key, state);
    }
}
