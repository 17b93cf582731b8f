/*
 * Hands the filter dialog's current type and order to its apply callback, then dismisses the
 * dialog, so the callback gets whatever the check listeners stored last.
 */
package app.lyrics;

import android.view.View;

public final class ApplyClickListener implements View.OnClickListener {

    public final FilterDialogFragment fragment;

    public ApplyClickListener(FilterDialogFragment filterDialogFragment) {
        this.fragment = filterDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        FilterDialogFragment filterDialogFragment = this.fragment;
        filterDialogFragment.onApplyCallback.invoke(filterDialogFragment.filterType, filterDialogFragment.filterOrder);
        filterDialogFragment.dismiss();
    }
}
