/*
 * Click handler that reports DeleteFile to the song action delegate's onAction callback, then
 * dismisses its sheet.
 */
package ui.hilt;

import android.view.View;

public final class DeleteFileClickListener implements View.OnClickListener {
    public final SongActionDelegate target;

    public DeleteFileClickListener(SongActionDelegate target) {
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SongActionDelegate songActionDelegate = this.target;
        songActionDelegate.onAction.invoke(SongActionDelegate.Action.DeleteFile);
        // Dismissal follows the callback, so onAction runs while the sheet is still showing.
        songActionDelegate.dismissSheet();
    }
}
