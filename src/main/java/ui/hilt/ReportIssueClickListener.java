/*
 * Click handler that reports ReportIssue to the song action delegate's onAction callback, then
 * dismisses its sheet.
 */
package ui.hilt;

import android.view.View;

public final class ReportIssueClickListener implements View.OnClickListener {
    public final SongActionDelegate target;

    public ReportIssueClickListener(SongActionDelegate target) {
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SongActionDelegate songActionDelegate = this.target;
        songActionDelegate.onAction.invoke(SongActionDelegate.Action.ReportIssue);
        // Dismissal follows the callback, so the sheet is still showing while onAction runs.
        songActionDelegate.dismissSheet();
    }
}
