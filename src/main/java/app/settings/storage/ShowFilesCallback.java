/*
 * Receives the song and video lists to move, and shows a ThemeFragment dialog whose action is a
 * DownloadScanLauncher over those lists. StorageLocationCheckListener hands it to checkItemsToMove
 * when the external button is chosen.
 */
package app.settings.storage;

import androidx.fragment.app.FragmentManager;

import com.valnodex.ui.views.setting.storage.SettingStorageFragment;

import java.util.List;

import app.dialog.rationale.ThemeFragment;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ShowFilesCallback implements Function2 {
    public final SettingStorageFragment fragment;

    public ShowFilesCallback(SettingStorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        List songs = (List)first;
        List videos = (List)second;
        // Throws NullPointerException naming the parameter if either list is null. Empty lists
        // still show the dialog.
        Intrinsics.checkNotNullParameter(songs, "songs");
        Intrinsics.checkNotNullParameter(videos, "videos");
        ThemeFragment dialog = new ThemeFragment(new DownloadScanLauncher(this.fragment, songs, videos));
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        dialog.showSafely(childFragmentManager);
        return Unit.INSTANCE;
    }
}
