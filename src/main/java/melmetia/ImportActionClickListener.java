/*
 * Starts work when an import or bot action is clicked. In mode 0 it reads the adapter's song list
 * from the import-files fragment. An empty list clears loading and deletes the import cache file.
 * A non-empty list marks info gathering as in progress and launches a FileDetailRequest in the
 * view model's scope. Any other mode launches DeleteTelegramBotContinuation in the Telegram bot
 * view model's scope.
 */
package melmetia;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import app.model2.DeviceFile;

import com.valnodex.ui.views.setting.storage.import_files.ImportFilesFragment;
import com.valnodex.ui.views.setting.telegram_bot.TelegramBotFragment;

import java.util.ArrayList;

import setting.telegrambot.DeleteTelegramBotContinuation;
import setting.telegrambot.TelegramBotViewModel;

public final class ImportActionClickListener
        implements View.OnClickListener {

    public final int mode;
    public final Fragment host;

    public ImportActionClickListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.host = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                ImportFilesFragment f = (ImportFilesFragment) this.host;
                ImportFilesViewModel vm = f.getImportViewModel();
                SongFilesAdapter adapter = f.mAdapter;
                if (adapter != null) {
                    ArrayList<DeviceFile> list = adapter.songs;
                    vm.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");

                    // With nothing to import there is no request to wait for, so loading is
                    // switched off directly and the cache file is dropped.
                    if (list.isEmpty()) {
                        vm.setLoading(false);
                        vm.importCacheFile.delete();
                    } else {
                        // Set gettingInfoProgress true
                        kotlinx.coroutines.flow.MutableStateFlow sf = vm.stateFlow;
                        Object cur;
                        // In this compare-and-set loop, if another writer changes the state
                        // between the read and the write, the loop rereads and retries, so no
                        // concurrent update is lost. Mask 55 keeps every field except
                        // gettingInfoProgress.
                        while (!sf.compareAndSet(cur = sf.getValue(),
                                ImportFilesState.copy(
                                        (ImportFilesState) cur,
                                        null, null, null,
                                        Boolean.TRUE, null, null, 55))) {
                        }

                        // Launch import task
                        app.coroutines.CoroutineLaunchers.launch(
                                ViewModelKt.getViewModelScope(vm), null,
                                new FileDetailRequest(list, vm, null), 3);
                    }
                } else {
                    // mAdapter was never assigned; this call throws, so the throw that follows is
                    // never reached.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                break;
            }
            default: {
                TelegramBotFragment f = (TelegramBotFragment) this.host;
                TelegramBotViewModel vm = (TelegramBotViewModel) f.viewModel.getValue();
                vm.getClass();
                app.coroutines.CoroutineLaunchers.launch(
                        ViewModelKt.getViewModelScope(vm), null,
                        new DeleteTelegramBotContinuation(vm, null), 3);
                break;
            }
        }
    }
}
