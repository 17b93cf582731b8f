/*
 * Runs a search on every edit of a screen's search field, passing the field's full current text to
 * the view model. It then shows or hides the clear-search button from the size of the latest
 * insertion. Only the artists branch skips the search while the input carries a tag, which
 * UserArtistsFragment sets in onPause and clears in onResume.
 */
package ui.library.artists;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.util.FileNameUtils;
import views.ViewUtils;

import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;

/**
 * Search text watcher shared by UserArtistsFragment (mode 0) and AlbumDetailFragment (any other mode).
 *
 * @see UserArtistsFragment
 * @see AlbumDetailFragment
 */
public final class SearchTextWatcher implements TextWatcher {

    public final int mode;
    public final Fragment fragment;

    public SearchTextWatcher(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * beforeTextChanged and afterTextChanged do nothing; all the work happens in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0: {
                final UserArtistsFragment localFragment = (UserArtistsFragment) fragment;
                EditText searchInput = localFragment.getBinding().searchInput;
                Object tag = searchInput.getTag();

                // A tag is set while the fragment is paused; skip searching then
                if (tag == null) {
                    String text = FileNameUtils.textOf(localFragment.getBinding().searchInput);
                    localFragment.getViewModel().searchArtists(text);
                }

                // count is the number of characters just inserted, not the field's length. Typing
                // one letter gives 1 and shows the button; any deletion gives 0 and hides it, even
                // if text remains.
                if (count == 0) {
                    ViewUtils.hide(localFragment.getBinding().clearSearch);
                } else {
                    ViewUtils.show(localFragment.getBinding().clearSearch);
                }
            }
            break;

            default:{
                // Any mode other than 0 assumes an AlbumDetailFragment; this branch searches on
                // every change with no tag check.
                AlbumDetailFragment localFragment = (AlbumDetailFragment) fragment;
                String text = FileNameUtils.textOf(localFragment.getBinding().searchInput);
                localFragment.getViewModel().search(text);
                if (count == 0) {
                    ViewUtils.hide(localFragment.getBinding().clearSearch);
                } else {
                    ViewUtils.show(localFragment.getBinding().clearSearch);
                }
            }
            break;
        }
    }

    private void onChangedHelper(int start, int before, int count, CharSequence text) {

    }

    private void onChangedHelperAlt(int start, int before, int count, CharSequence text) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void onAfterChangedHelper(Editable s) {

    }

    private void onBeforeChangedHelper(Editable s) {

    }
}
