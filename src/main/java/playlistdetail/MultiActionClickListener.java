/*
 * One click handler with three uses, picked by action. Action 0 closes search mode on the playlist
 * detail screen. Action 1 sends "mostPlayed" to a song-info sheet's callback and dismisses the
 * sheet. Any other value passes the entity's Farsi lyrics to a lyrics sheet's callback and
 * dismisses that sheet.
 */
package playlistdetail;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

import app.dialog.LyricsFragment;
import app.lyrics.SongInfoFragment;
import views.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener; {@code action} selects which host fragment's handler runs.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Fragment host;

    public MultiActionClickListener(Fragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                var fragment = (MyPlayListDetailFragment) host;
                // Reverses ShowSearchToolbarClickListener: it clears the flag, leaves selection
                // mode, swaps the toolbars back and hides the done button.
                fragment.isSearchOpen = false;
                var songsAdapter = fragment.songsAdapter;
                if (songsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
                    throw null;
                }
                songsAdapter.setSelectionMode(false);
                var searchToolbar = fragment.getBinding().searchToolbar;
                ViewUtils.hide(searchToolbar);
                var defaultToolbar = fragment.getBinding().defaultToolbar;
                ViewUtils.show(defaultToolbar);
                fragment.getBinding().doneFab.hide();
                break;
            case 1:
                var fragment2 = (SongInfoFragment) host;
                fragment2.sourceCallback.invoke("mostPlayed");
                fragment2.dismiss();
                break;
            default:
                var fragment3 = (LyricsFragment) host;
                var value = fragment3.entity.getFarsiLyrics();
                // Missing Farsi lyrics become an empty string, so the callback never receives
                // null.
                fragment3.lyricsDao.invoke(value != null ? value : "");
                fragment3.dismiss();
                break;
        }
    }
}
