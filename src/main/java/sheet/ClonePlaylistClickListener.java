/*
 * Sends ClonePlaylist to the owning PlaylistOptionsSheet's option callback, then dismisses the
 * sheet. The callback runs first, while the sheet is still shown.
 */
package sheet;

import android.view.View;

public final class ClonePlaylistClickListener implements View.OnClickListener {
    public final PlaylistOptionsSheet cloneOwner;

    public ClonePlaylistClickListener(PlaylistOptionsSheet cloneOwner) {
        this.cloneOwner = cloneOwner;
    }

    @Override
    public final void onClick(View v) {
        cloneOwner.getOnOptionSelected().invoke(PlaylistBottomSheetAction.PlaylistOptionAction.ClonePlaylist);
        cloneOwner.dismiss();
    }
}
