package app.settings.storage;

import android.view.View;

import com.valnodex.ui.views.setting.storage.SettingStorageFragment;

/**
 * Handles the back or close button by delegating to the activity's OnBackPressedDispatcher.
 */
public final class StorageFragmentClickListener implements View.OnClickListener {
    public final SettingStorageFragment fragment;

    public StorageFragmentClickListener(SettingStorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
