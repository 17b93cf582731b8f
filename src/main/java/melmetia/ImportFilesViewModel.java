/*
 * Owns the import screen's state and the handles that the import steps need: the database,
 * preferences, the download repository, and a JSON cache file inside the repository's cache
 * directory. Writers update stateFlow with compare-and-set loops, while observers read the
 * read-only state view.
 */
package melmetia;

import androidx.lifecycle.ViewModel;

import app.repository.DownloadRepository;

import com.valnodex.data.local.AppDatabase;
import com.valnodex.utils.AppPreference;

import java.io.File;

public final class ImportFilesViewModel extends ViewModel {

    public final AppDatabase appDatabase;
    public final AppPreference appPreference;
    public final DownloadRepository downloadRepository;
    public final File importCacheFile;
    public final kotlinx.coroutines.flow.MutableStateFlow<ImportFilesState> stateFlow;
    public final kotlinx.coroutines.flow.StateFlow<ImportFilesState> state;

    public ImportFilesViewModel(
            AppDatabase appDatabase,
            AppPreference appPreference,
            DownloadRepository downloadRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appPreference, "appPreference");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloadRepository, "downloadRepository");

        this.appDatabase = appDatabase;
        this.appPreference = appPreference;
        this.downloadRepository = downloadRepository;
        // ScanImportFilesTask writes the filtered file list here as JSON, and an empty import
        // deletes the file.
        this.importCacheFile = new File(downloadRepository.getCacheDir(), "imports_cache.json");

        kotlinx.coroutines.flow.MutableStateFlow<ImportFilesState> mState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new ImportFilesState(0));
        this.stateFlow = mState;
        this.state = kotlinx.coroutines.flow.FlowKt.asStateFlow(mState);
    }

    public final void setLoading(boolean value) {
        kotlinx.coroutines.flow.MutableStateFlow<ImportFilesState> sf = this.stateFlow;
        Object cur;

            // Mask 59 is 1+2+8+16+32, which leaves only bit 4 clear, so only loading changes. The
            // loop retries if another writer updated the state first.
            do {cur = sf.getValue();     } while (!sf.compareAndSet((ImportFilesState) cur, ImportFilesState.copy((ImportFilesState) cur, null, null, Boolean.valueOf(value), null, null, null, 59)));
    }
}
