package app.settings.storage;

import android.util.Log;

import app.dialog.BaseDialogFragment;
import com.valnodex.service.PlaybackService;
import com.valnodex.ui.views.setting.storage.SettingStorageFragment;

/**
 * Shared runnable; kind selects the target. 0 dismisses the fragment's progress dialog, any other
 * value pauses playback on the service.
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
                o5.t9_2 service = (o5.t9_2)this.target;

                PlaybackService.ServiceListener listener;
                // The listener is read under the service lock and used outside it, so the pause
                // call does not hold the lock.
                synchronized(service.k) {
                    listener = service.q;
                }

                if (listener != null) {
                    Log.w("PlaybackService", "Foreground service start not allowed, pausing");
                    listener.this$0.getPlayer().pause();
                }
                return;
        }
    }
}
