/*
 * Reacts to edits in the search input: it asks the view model to filter songs by the current text
 * and shows or hides the clear-search button. Only onTextChanged does work; the other two
 * callbacks are empty.
 */
package playlistdetail;

import android.text.Editable;
import android.text.TextWatcher;

import com.valnodex.ui.views.my_library.playlist_detail.MyPlayListDetailFragment;

import app.util.FileNameUtils;
import views.ViewUtils;

public final class TitleTextWatcher implements TextWatcher {
    public final MyPlayListDetailFragment fragment;

    public TitleTextWatcher(MyPlayListDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        MyPlayListDetailFragment myPlayListDetailFragment = this.fragment;
        // A non-null tag on the input skips the search call, while the clear button below is still
        // updated.
        if (myPlayListDetailFragment.getBinding().searchInput.getTag() == null) {
            myPlayListDetailFragment.getPlaylistViewModel().searchSongs(FileNameUtils.textOf(myPlayListDetailFragment.getBinding().searchInput));
        }
        // count is the number of characters just inserted, not the total length, so deleting one
        // character gives 0 and hides the button even if text remains.
        if (count == 0) {
            ViewUtils.hide(myPlayListDetailFragment.getBinding().clearSearch);
        } else {
            ViewUtils.show(myPlayListDetailFragment.getBinding().clearSearch);
        }
    }
}
