/*
 * Horizontal playlist row built from a HomeItemsEntity title and an initial playlist list, fed
 * into PlaylistAdapter2 ten playlists at a time. The constructor copies the playlists, wires a
 * horizontal LinearLayoutManager and a PlaylistScrollListener, then appends the first page. Later
 * pages come from PlaylistPageLoader, which shares the loadedCount and reachedEnd fields with this
 * view. The first visible position is saved on detach and restored on attach.
 */
package app.ui.songs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodex.data.local.models.playlist.Playlist;
import com.valnodex.data.remote.responses.home.HomeItemsEntity;

import app.core.AppFonts;
import app.playlist.ui.PlaylistAdapter2;
import app.ui.binding.AdapterPlaylistsLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

@SuppressLint("ViewConstructor")
public final class PlaylistSectionView extends ConstraintLayout {

    public final boolean alignEnd;
    public final PlaylistAdapter2 adapter;
    /**
     * Own copy of the initial playlists; pages appended from it are subList views of this list,
     * not copies.
     */
    public final ArrayList<Playlist> playlists;
    public final LinearLayoutManager layoutManager;

    /**
     * Number of playlists already appended; it stays 0 when everything fits in the first page, and
     * PlaylistPageLoader advances it.
     */
    public int loadedCount;
    /**
     * Set once every playlist is appended; PlaylistScrollListener and PlaylistPageLoader check it
     * before loading more.
     */
    public boolean reachedEnd;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (layoutManager != null && scrollPosition != 0) {
            layoutManager.scrollToPosition(scrollPosition);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        if (layoutManager != null) {
            // A first visible index of 5 is stored as 7, while 0 stays 0, so onAttachedToWindow
            // then skips restoring.
            int pos = layoutManager.findFirstVisibleItemPosition();
            scrollPosition = pos != 0 ? pos + 2 : pos;
        }
        super.onDetachedFromWindow();
    }

    public int scrollPosition;

    public PlaylistSectionView(@NonNull Context context,
                               boolean alignEnd,
                               @NonNull HomeItemsEntity entity,
                               @NonNull ArrayList initialPlaylists,
                               @NonNull Typeface typeface,
                               @NonNull AppFonts appFonts,
                               @NonNull Function1 onItemClick) {
        super(context);
        // Only typeface is checked here; a null typeface throws before any view is built.
        Intrinsics.checkNotNullParameter(typeface, "typeface");

        AdapterPlaylistsLayoutBinding binding;
        RecyclerView recyclerView;

        this.alignEnd = alignEnd;
        adapter = new PlaylistAdapter2(alignEnd, appFonts, onItemClick);
        playlists = new ArrayList<>();
        playlists.addAll(initialPlaylists);

        binding = AdapterPlaylistsLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        binding.componentTitle.setText(entity.getTitle());
        binding.componentTitle.setTypeface(typeface);
        binding.componentTitle.setGravity(alignEnd ? Gravity.RIGHT : Gravity.LEFT);

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new PlaylistScrollListener(this));

        // The adapter is emptied and notified before the first page, so appendPage starts from no
        // items.
        adapter.playlists.clear();
        adapter.notifyDataSetChanged();

        List<Playlist> initialPage;
        boolean hasNextPage = true;

        // Example: 25 playlists give loadedCount 10 and page 0-9, leaving 15 for
        // PlaylistPageLoader; 7 playlists are appended whole with reachedEnd set; an empty list
        // appends an empty page.
        if (playlists.size() <= 10) {
            reachedEnd = true;
            hasNextPage = false;
            initialPage = playlists;
        } else {
            loadedCount = 10;
            initialPage = playlists.subList(0, 10);
        }
        Intrinsics.checkNotNull(initialPage);
        // The second argument is false here while PlaylistPageLoader passes true; the third is
        // true only when playlists remain beyond this page.
        adapter.appendPage(initialPage, false, hasNextPage);
    }
}
