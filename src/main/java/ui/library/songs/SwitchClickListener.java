/*
 * Shared click handler whose switchId chooses the action. An id of 0 clears the songs screen's
 * search field and resets the query to empty. Any other id passes a songs dialog's current songs
 * to its onSongsChanged callback and then refreshes the dialog.
 */
package ui.library.songs;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.dialog.SongsDialog;

public final class SwitchClickListener implements View.OnClickListener {
    public final Fragment host;
    public final int switchId;

    public SwitchClickListener(Fragment fragment, int switchId) {
        this.switchId = switchId;
        this.host = fragment;
    }

    @Override
    public final void onClick(View view) {
        // host must match switchId: 0 needs a LibrarySongsFragment and any other id a SongsDialog,
        // or the cast throws.
        switch (this.switchId) {
            case 0:
                LibrarySongsFragment fragment = (LibrarySongsFragment) this.host;
                fragment.getBinding().searchInput.setText("");
                fragment.getSongsViewModel().onSearchQueryChanged("");
                break;
            default:
                SongsDialog dialog = (SongsDialog) this.host;
                dialog.onSongsChanged.invoke(dialog.songs);
                dialog.refreshSongs(false, false);
                break;
        }
    }
}
