/*
 * Deferred factory tied to an AppearanceFragment: invoke inflates a
 * DialogDisableBatteryOptimizationBinding from that fragment's layout inflater and returns it as
 * an Object.
 */
package app.dialog;

import app.ui.binding.DialogDisableBatteryOptimizationBinding;
import kk.Function0;

public final class InflateListBindingFunction implements Function0 {
    public final AppearanceFragment dialog;

    public InflateListBindingFunction(AppearanceFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        DialogDisableBatteryOptimizationBinding binding = DialogDisableBatteryOptimizationBinding.inflate(dialog.getLayoutInflater());
        return binding;
    }
}
