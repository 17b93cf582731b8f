/*
 * Reports a tap to the SongOptionsSheet as the DeleteFromLibrary menu item through its
 * menuItemCallback, then dismisses the sheet, so the callback runs while the sheet is not yet
 * dismissed.
 */
package app.ui.listeners2;

import android.view.View;

public final class DeleteFromLibraryListener implements View.OnClickListener {
    public final SongOptionsSheet sheet;

    public DeleteFromLibraryListener(SongOptionsSheet songOptionsSheet) {
        this.sheet = songOptionsSheet;
    }

    @Override
    public final void onClick(View view) {
        SongOptionsSheet fragment = this.sheet;
        SongOptionsSheet.VideoMenuItem videoMenuItem = SongOptionsSheet.VideoMenuItem.DeleteFromLibrary;
        fragment.menuItemCallback.invoke(videoMenuItem);
        fragment.dismissSheet();
    }
}
