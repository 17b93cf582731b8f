/*
 * Closes a dialog on click, chosen by action. 0 dismisses a FilterDialogFragment without applying
 * anything; any other value runs a ListFragment's onAction callback and then dismisses it.
 */
package app.lyrics;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.dialog.ListFragment;

public final class DismissClickListener implements View.OnClickListener {

    public final int action;
    public final DialogFragment fragment;

    public DismissClickListener(DialogFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((FilterDialogFragment) fragment).dismiss();
                return;
            default:
                {
                    ListFragment listFragment = (ListFragment) fragment;
                    // The callback runs before dismiss is requested.
                    listFragment.onAction.invoke();
                    listFragment.dismiss();
                    return;
                }
        }
    }
}
