/*
 * Watches the playlist search input. Each text change runs a song search unless the input carries
 * a non-null tag, and shows or hides the clear-search button.
 */
package app.playlist.detail;

import android.text.Editable;
import android.text.TextWatcher;

import com.valnodex.ui.views.details.playlist_detail.PlayListDetailFragment;

import app.ui.utils.ViewUtils;
import app.utils.FileNameUtils;

public final class SearchTextWatcher implements TextWatcher {
    public final PlayListDetailFragment fragment;

    public SearchTextWatcher(final PlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only onTextChanged reacts. The other two callbacks are required by TextWatcher and left
     * empty.
     */
    @Override
    public void afterTextChanged(final Editable s) {
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        if (fragment.getBinding().searchInput.getTag() == null) {
            fragment.getPlaylistViewModel().searchSongs(FileNameUtils.getText(fragment.getBinding().searchInput));
        }
        // count is the number of characters this edit inserted, not the text length. Zero hides
        // the clear button and any insertion shows it.
        if (count == 0) {
            ViewUtils.hide(fragment.getBinding().clearSearch);
        }
        else {
            ViewUtils.display(fragment.getBinding().clearSearch);
        }
    }
}
