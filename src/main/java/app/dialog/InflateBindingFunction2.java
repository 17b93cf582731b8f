/*
 * Deferred factory for SettingsFragment's lazy binding. invoke inflates a
 * NotificationPermissionDialogBinding from the fragment's layout inflater, so it must run once the
 * fragment can supply an inflater.
 */
package app.dialog;

import app.ui.binding.NotificationPermissionDialogBinding;
import kotlin.jvm.functions.Function0;

public final class InflateBindingFunction2 implements Function0 {
    public final SettingsFragment dialog;

    public InflateBindingFunction2(SettingsFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        NotificationPermissionDialogBinding binding = NotificationPermissionDialogBinding.inflate(dialog.getLayoutInflater());
        return binding;
    }
}
