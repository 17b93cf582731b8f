/*
 * Click handler whose mode picks the action. Mode 0 reports SleepTimer to a SongActionDelegate and
 * closes its sheet. Any other mode just dismisses the held DialogFragment.
 */
package ui.hilt;

import android.view.View;

import androidx.fragment.app.DialogFragment;


public final class SleepTimerClickListener implements View.OnClickListener {
    public final int mode;
    public final DialogFragment fragment;

    public SleepTimerClickListener(DialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Mode 0 needs a SongActionDelegate; the action is reported before the sheet is
                // dismissed.
                SongActionDelegate songActionDelegate = (SongActionDelegate) this.fragment;
                songActionDelegate.onAction.invoke(SongActionDelegate.Action.SleepTimer);
                songActionDelegate.dismissSheet();
                return;
            }
            // Non-zero modes use the DialogFragment as is, with no cast, so any dialog type works
            // here.
            default:
                this.fragment.dismiss(); // the logout confirmation (app.ui.SettingsFragment)
                return;
        }
    }
}
