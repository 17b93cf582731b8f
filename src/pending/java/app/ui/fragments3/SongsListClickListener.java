/*
 * Three-way click handler. Kind 0 asks a CloneActionDelegate to edit its songs list, and kind 1
 * switches a LibraryOptions sheet to recently-added sorting. Any other kind starts playback of an
 * AlbumDetailFragment's songs from a random position. The play branch reads the adapter's songs
 * and hands the list, the start index and an analytics event tagged with the album id to the
 * player view model.
 */
package app.ui.fragments3;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.songlist.BaseSongAdapter;
import screentime.AnalyticsEvent;
import collections.CollectionsKt2;
import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;
import app.ui.binding.BottomSheetUserSongsFilterBinding;
import ui.hilt.LibraryOptions;
import main.MainViewModel;
import random.Random;
import runtime.Intrinsics;

// Shared click handler; kind selects which screen and action it serves.
public final class SongsListClickListener implements View.OnClickListener {
    public SongsListClickListener(Fragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    public final int kind;
    public final Fragment target;
    @Override public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ((CloneActionDelegate) this.target).onActionClicked(CloneActionDelegate.Action.EditSongsList);
                return;
            }
            case 1: {
                LibraryOptions options = (LibraryOptions) this.target;
                BottomSheetUserSongsFilterBinding binding = options.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so only the recently-added check stays
                // shown out of the five.
                binding.sortWithRecentlyAddedCheck.setVisibility(0);
                binding = options.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.sortWithDownloadedCheck.setVisibility(8);
                binding = options.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.sortWithLastPlayedCheck.setVisibility(8);
                binding = options.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.sortWithMostPlayedCheck.setVisibility(8);
                binding = options.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.sortWithTitleCheck.setVisibility(8);
                // Stored after the checks, so sortType matches the shown mark.
                options.sortType = LibraryOptions.SortType.RecentlyAdded;
                return;
            }
            default: {
                AlbumDetailFragment fragment = (AlbumDetailFragment) this.target;
                BaseSongAdapter songsAdapter = fragment.songsAdapter;
                if (songsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
                    throw null;
                }
                // Picks a random start position within the album's songs.
                if (CollectionsKt2.toList(songsAdapter.songs).isEmpty()) {
                    // Stopping on an empty list also means nextInt is never given a bound of zero.
                    return;
                }
                // The current song count bounds the random index; with five songs, the draw is
                // limited by that count of five.
                int startIndex = Random.defaultRandom.nextInt(CollectionsKt2.toList(songsAdapter.songs).size());
                MainViewModel playerViewModel = fragment.getPlayerViewModel();
                // The adapter is read and null-checked again, and toList builds the list handed to
                // playSongs; the index was drawn from the earlier count.
                BaseSongAdapter songsAdapter2 = fragment.songsAdapter;
                if (songsAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
                    throw null;
                }
                // The event carries "album" and the album id from the fragment's arguments; the
                // final true is passed to playSongs as given.
                playerViewModel.playSongs(CollectionsKt2.toList(songsAdapter2.songs), startIndex, new AnalyticsEvent("album", fragment.getArgs().albumId), true);
                return;
            }
        }
    }
}
