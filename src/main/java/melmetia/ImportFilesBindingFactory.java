/*
 * Builds the import-files screen's view binding from the fragment's own layout inflater, with no
 * parent. Each invoke inflates a new binding, so a caller that needs a single instance must keep
 * the result.
 */
package melmetia;

import app.ui.binding.ImportFilesFragmentBinding;

import com.valnodex.ui.views.setting.storage.import_files.ImportFilesFragment;

/**
 * Factory that creates ImportFilesFragment's view binding.
 */
public final class ImportFilesBindingFactory
        implements kotlin.jvm.functions.Function0<ImportFilesFragmentBinding> {

    public final ImportFilesFragment fragment;

    public ImportFilesBindingFactory(ImportFilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final ImportFilesFragmentBinding invoke() {
        ImportFilesFragmentBinding binding =
                ImportFilesFragmentBinding.inflate(fragment.getLayoutInflater());
        return binding;
    }
}
