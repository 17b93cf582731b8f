/*
 * Click handler that dismisses the AppVersionFragment it holds; that dialog hides the never-mind
 * button it serves when an update is forced.
 */
package app.dialog;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final AppVersionFragment dialog;

    public CloseClickListener(AppVersionFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
