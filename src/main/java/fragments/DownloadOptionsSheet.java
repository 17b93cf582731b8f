package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.DownloadItemClickBinding;
import kotlin.jvm.functions.Function1;
import sheet.SparseBottomSheetDialogFragment;
import views.ViewUtils;

/**
 * Options of one row of the downloads list (bottom_sheet_download_item_click): delete always, pause
 * while it runs, resume when it is stopped, retry when it failed. The chosen action goes to onAction
 * and the sheet closes. (Written from its caller and its binding: the app's own sheet is missing.)
 */
public final class DownloadOptionsSheet extends SparseBottomSheetDialogFragment {
    /** The order is the one DownloadActionHandler switches on. */
    public enum Action { Delete, Resume, Pause, Retry }

    public final boolean isDownloading;
    public final boolean isFailed;
    /**
     * The callback's result is ignored, so a Kotlin lambda returning Unit fits Function1<Action,
     * ?>.
     */
    public final Function1<Action, ?> onAction;
    public DownloadItemClickBinding binding;

    public DownloadOptionsSheet(boolean isDownloading, boolean isFailed, Function1<Action, ?> onAction) {
        this.isDownloading = isDownloading;
        this.isFailed = isFailed;
        this.onAction = onAction;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DownloadItemClickBinding.inflate(inflater, container, false);
        // Resume shows only when neither flag is set; with both set, pause and retry both show.
        // Delete always shows.
        if (isDownloading) ViewUtils.show(binding.pauseContainer); else ViewUtils.hide(binding.pauseContainer);
        if (!isDownloading && !isFailed) ViewUtils.show(binding.resumeContainer); else ViewUtils.hide(binding.resumeContainer);
        if (isFailed) ViewUtils.show(binding.retryContainer); else ViewUtils.hide(binding.retryContainer);
        binding.deleteContainer.setOnClickListener(v -> choose(Action.Delete));
        binding.resumeContainer.setOnClickListener(v -> choose(Action.Resume));
        binding.pauseContainer.setOnClickListener(v -> choose(Action.Pause));
        binding.retryContainer.setOnClickListener(v -> choose(Action.Retry));
        // Never mind closes without calling onAction.
        binding.neverMindButton.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    /**
     * The callback runs first, then the sheet closes, so every chosen action closes it.
     */
    private void choose(Action action) {
        onAction.invoke(action);
        dismiss();
    }
}
