/*
 * Cast target for the fragment's component. Its inject fills the fragment's fields on the first
 * attach.
 */
package app.settings.storage;

import com.valnodex.ui.views.setting.storage.SettingStorageFragment;

public interface StorageFragmentInjector {
    void inject(SettingStorageFragment fragment);
}
