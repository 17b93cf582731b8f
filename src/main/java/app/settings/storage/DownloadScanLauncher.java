/*
 * Shows a progress dialog on the storage fragment, then starts a background pass that hands the
 * given songs and videos to DownloadedMediaRefresher. ShowFilesCallback sets it as the action of
 * its dialog, so it runs when that dialog triggers it. The dialog is kept in fragment.refresher,
 * where the refresher's final ProgressDismissRunnable later finds and dismisses it.
 */
package app.settings.storage;

import androidx.fragment.app.FragmentManager;

import com.valnodex.ui.views.setting.storage.SettingStorageFragment;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.dialog.SimpleCardFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DownloadScanLauncher implements Function0 {
    public final SettingStorageFragment fragment;
    public final List songs;
    public final List videos;

    public DownloadScanLauncher(SettingStorageFragment fragment, List songs, List videos) {
        this.fragment = fragment;
        this.songs = songs;
        this.videos = videos;
    }

    @Override
    public final Object invoke() {
        SettingStorageFragment fragment = this.fragment;
        // The dialog is stored before the worker starts, so the dismissal posted at the end of the
        // refresh can always read it.
        fragment.refresher = new SimpleCardFragment(0);
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        fragment.refresher.showSafely(childFragmentManager);
        // A new single-thread executor is made on each call, so each confirmation runs on its own
        // worker thread.
        Executor executor = Executors.newSingleThreadExecutor();
        Executors.newFixedThreadPool(5);
        // The worker sleeps one second before invoking the refresher. An interrupt during that
        // sleep returns without running it.
        DownloadedMediaRefresher refresher = new DownloadedMediaRefresher(fragment, this.songs, this.videos);
                // app.core.RunnableTask kind 0: waits a second, then runs the task.
        executor.execute(() -> { try { Thread.sleep(1000); } catch (InterruptedException ex) { return; } refresher.invoke(); });
        return Unit.INSTANCE;
    }
}
