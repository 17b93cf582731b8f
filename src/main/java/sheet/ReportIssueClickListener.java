/*
 * Sends ReportIssue to the owning PlaylistOptionsSheet's option callback, then dismisses the
 * sheet. The callback runs first, while the sheet is still shown.
 */
package sheet;

import android.view.View;

public final class ReportIssueClickListener implements View.OnClickListener {
    public final PlaylistOptionsSheet reportOwner;

    public ReportIssueClickListener(PlaylistOptionsSheet reportOwner) {
        this.reportOwner = reportOwner;
    }

    @Override
    public final void onClick(View v) {
        reportOwner.getOnOptionSelected().invoke(PlaylistBottomSheetAction.PlaylistOptionAction.ReportIssue);
        reportOwner.dismiss();
    }
}
