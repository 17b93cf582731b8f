/*
 * Click handler that reports MoveToExternalStorage to the song action delegate's onAction
 * callback, then dismisses the delegate's sheet.
 */
package ui.hilt;

import android.view.View;

public final class MoveToExternalClickListener implements View.OnClickListener {
    public final SongActionDelegate target;

    public MoveToExternalClickListener(SongActionDelegate target) {
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SongActionDelegate songActionDelegate = this.target;
        // The action is reported before dismissal, in the same order as the other action
        // listeners.
        songActionDelegate.onAction.invoke(SongActionDelegate.Action.MoveToExternalStorage);
        songActionDelegate.dismissSheet();
    }
}
