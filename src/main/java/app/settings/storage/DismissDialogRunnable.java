/*
 * Refreshes the storage fragment's shown info, then dismisses its progress dialog and clears the
 * field. InflaterOrDialogTask kind 0 posts it to the main thread 500 ms later.
 */
package app.settings.storage;

import androidx.fragment.app.DialogFragment;

import com.valnodex.ui.views.setting.storage.SettingStorageFragment;

public final class DismissDialogRunnable implements Runnable {
    public final SettingStorageFragment fragment;

    public DismissDialogRunnable(SettingStorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        SettingStorageFragment fragment = this.fragment;
        fragment.bindStorageInfo();
        DialogFragment dialog = fragment.refresher;
        if (dialog != null) {
            dialog.dismiss();
        }

        // Clearing the field lets the next launcher store a fresh dialog there. A dialog that is
        // already null is simply skipped above.
        fragment.refresher = null;
    }
}
