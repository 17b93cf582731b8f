package app.settings.storage;

import app.dialog.BaseDialogFragment;
import com.valnodex.ui.views.setting.storage.SettingStorageFragment;

/**
 * Dismisses the storage fragment's progress dialog (kind 0).
 */
public final class ProgressDismissRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ProgressDismissRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
                SettingStorageFragment fragment = (SettingStorageFragment)this.target;
                BaseDialogFragment dialog = fragment.refresher;
                if (dialog != null) {
                    dialog.dismissSafely();
                }

                // Cleared even if already null, so a later scan starts with no stale dialog
                // reference.
                fragment.refresher = null;
                return;
            default:
                // The other kind was media3's MediaSessionService pausing through the service
                // listener when a foreground start is not allowed; the real library does that
                // itself, calling PlaybackService.ServiceListener.
                return;
        }
    }
}
