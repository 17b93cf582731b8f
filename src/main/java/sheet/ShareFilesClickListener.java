/*
 * Sends ShareFiles to the owning PlaylistOptionsSheet's option callback, then dismisses the sheet.
 * The callback runs first, while the sheet is still shown.
 */
package sheet;

import android.view.View;

public final class ShareFilesClickListener implements View.OnClickListener {
    public final PlaylistOptionsSheet shareOwner;

    public ShareFilesClickListener(PlaylistOptionsSheet shareOwner) {
        this.shareOwner = shareOwner;
    }

    @Override
    public final void onClick(View v) {
        shareOwner.getOnOptionSelected().invoke(PlaylistBottomSheetAction.PlaylistOptionAction.ShareFiles);
        shareOwner.dismiss();
    }
}
