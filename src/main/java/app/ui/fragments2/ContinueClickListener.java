/*
 * Click listener for the five-minute sleep-timer row. It passes 5 to the sheet's handler, then
 * dismisses the sheet.
 */
package app.ui.fragments2;

import android.view.View;

public final class ContinueClickListener implements android.view.View.OnClickListener {
    public final app.ui.fragments2.ViewBindingFragment fragment;

    public ContinueClickListener(app.ui.fragments2.ViewBindingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        app.ui.fragments2.ViewBindingFragment fragment = this.fragment;
        fragment.callback.invoke(5);
        fragment.dismiss();
    }
}
