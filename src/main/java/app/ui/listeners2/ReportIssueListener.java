/*
 * Reports a tap to the SongOptionsSheet as the ReportIssue menu item through menuItemCallback,
 * then dismisses the sheet; the callback is invoked before dismissSheet.
 */
package app.ui.listeners2;

import android.view.View;

public final class ReportIssueListener implements View.OnClickListener {
    public final SongOptionsSheet sheet;

    public ReportIssueListener(SongOptionsSheet songOptionsSheet) {
        this.sheet = songOptionsSheet;
    }

    @Override
    public final void onClick(View view) {
        SongOptionsSheet fragment = this.sheet;
        SongOptionsSheet.VideoMenuItem videoMenuItem = SongOptionsSheet.VideoMenuItem.ReportIssue;
        fragment.menuItemCallback.invoke(videoMenuItem);
        fragment.dismissSheet();
    }
}
