/*
 * Reports a tap to the SongOptionsSheet as the GoToArtist menu item through menuItemCallback, then
 * dismisses the sheet; the callback is invoked before dismissSheet.
 */
package app.ui.listeners2;

import android.view.View;

public final class GoToArtistListener implements View.OnClickListener {
    public final SongOptionsSheet sheet;

    public GoToArtistListener(SongOptionsSheet songOptionsSheet) {
        this.sheet = songOptionsSheet;
    }

    @Override
    public final void onClick(View view) {
        SongOptionsSheet fragment = this.sheet;
        SongOptionsSheet.VideoMenuItem videoMenuItem = SongOptionsSheet.VideoMenuItem.GoToArtist;
        fragment.menuItemCallback.invoke(videoMenuItem);
        fragment.dismissSheet();
    }
}
