/*
 * Turns a click into one of two actions depending on kind, casting the stored fragment to the type
 * that action needs before touching it.
 */
package app.torvotia;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;

import com.valnodex.ui.views.base_fragments.library.liked_songs.UserLikedSongsFragment;
import com.valnodex.ui.views.setting.player.TorvoTiaFragment;

import app.songlist.BaseSongAdapter;

import collections.CollectionUtils;

import java.util.List;

import random.RandomUtils;

import runtime.Checks;

// Click handlers keyed by kind: 0 sends a back press from the player settings screen, any other
// kind plays the liked songs starting at a random position.
public final class TorvoTiaClickListener implements View.OnClickListener {

    /**
     * Holds a TorvoTiaFragment for kind 0 or a UserLikedSongsFragment for other kinds; the wrong
     * pairing throws ClassCastException on click.
     */
    public final Fragment fragment;
    public final int kind;

    public TorvoTiaClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // back
                ComponentActivity activity = ((TorvoTiaFragment) fragment).getActivity();
                // A detached fragment has no activity, so the back press is skipped.
                if (activity != null) {
                    OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                    if (dispatcher != null) {
                        dispatcher.onBackPressed();
                    }
                }
                return;
            default:
                // playAllSong
                UserLikedSongsFragment fragment = (UserLikedSongsFragment) this.fragment;
                BaseSongAdapter songsAdapter = fragment.songsAdapter;
                // An adapter that was never set throws an uninitialized-property error instead of
                // failing later.
                if (songsAdapter == null) {
                    Checks.throwUninitialized("songsAdapter");
                    throw null;
                }
                // The adapter's songs are turned into a List, the form the player view model
                // takes.
                List songs = CollectionUtils.toList(songsAdapter.songs);
                // An empty list plays nothing and draws no index.
                if (!songs.isEmpty()) {
                    // Picks a uniform start index from 0 to size minus 1; for example, 5 songs
                    // give an index from 0 to 4.
                    int index = RandomUtils.defaultRandom.nextInt(songs.size());
                    fragment.getPlayerViewModel().play(songs, index, fragment.trackingSource, true);
                }
                return;
        }
    }
}
