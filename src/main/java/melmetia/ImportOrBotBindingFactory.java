/*
 * One Function0 serves two screens, so invoke returns Object. Mode 0 callers get Unit after
 * navigating up. Callers in other modes get a new Telegram bot binding, which they must cast.
 */
package melmetia;

import androidx.fragment.app.Fragment;

import app.ui.binding.FragmentTelegramBotBinding;

import com.valnodex.ui.views.setting.storage.import_files.ImportFilesFragment;
import com.valnodex.ui.views.setting.telegram_bot.TelegramBotFragment;

/**
 * Factory returning different results depending on source fragment.
 * mode 0 (ImportFiles) → navigates up and returns Unit, other modes (TelegramBot) → returns binding
 */
public final class ImportOrBotBindingFactory
        implements kotlin.jvm.functions.Function0 {

    public final int mode;
    public final Fragment host;

    public ImportOrBotBindingFactory(Fragment fragment, int mode) {
        this.mode = mode;
        this.host = fragment;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // The host must be an ImportFilesFragment here, or the cast throws.
                androidx.navigation.fragment.NavHostFragment.findNavController((ImportFilesFragment) this.host).navigateUp();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                TelegramBotFragment f = (TelegramBotFragment) this.host;
                // Inflated without a parent from the fragment's layout inflater, and each call
                // builds a new binding.
                FragmentTelegramBotBinding binding =
                        FragmentTelegramBotBinding.inflate(f.getLayoutInflater());
                return binding;
            }
        }
    }
}
