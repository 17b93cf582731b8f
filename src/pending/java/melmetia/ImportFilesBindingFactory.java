package melmetia;

import app.ui.binding.ImportFilesBinding;

import com.valnodex.ui.views.setting.storage.import_files.ImportFilesFragment;

/**
 * Factory that creates ImportFilesFragment's view binding.
 */
public final class ImportFilesBindingFactory
        implements kotlin.jvm.functions.Function0 {

    public final ImportFilesFragment fragment;

    public ImportFilesBindingFactory(ImportFilesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Inflates with the fragment's own inflater, so it needs the fragment to be able to supply
     * one.
     */
    @Override
    public final Object invoke() {
        ImportFilesBinding binding =
                ImportFilesBinding.inflate(fragment.getLayoutInflater());
        return binding;
    }
}
