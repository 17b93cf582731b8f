package melmetia;

import com.valnodex.ui.views.setting.storage.import_files.ImportFilesFragment;

/**
 * Hilt injection interface for ImportFilesFragment.
 */
public interface ImportFilesInjector {

    /**
     * @param fragment fragment to inject
     */
    void inject(ImportFilesFragment fragment);
}
