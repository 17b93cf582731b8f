package app.download.viewmodel;

import androidx.fragment.app.FragmentManager;

import com.valnodex.data.local.models.DownloadList;
import com.valnodex.ui.views.download.DownloadFragment;

import fragments.DownloadOptionsSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import sheet.SparseBottomSheetDialogFragment;

/**
 * A tapped row of the downloads list opens its options sheet (the download branch of
 * com.valnodex.data.local.dao.LyricDaoQueryOrDownloadShow, which waits in src/pending with a Room
 * lambda beside it).
 */
public final class DownloadItemListener implements Function1<DownloadList, Unit> {
    public final DownloadFragment fragment;

    public DownloadItemListener(DownloadFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns Unit so Kotlin code can pass this as a (DownloadList) -> Unit row click.
     */
    @Override
    public Unit invoke(DownloadList download) {
        // The status flags are read once when the sheet is built, so the sheet shows the state at
        // tap time.
        DownloadActionHandler action = new DownloadActionHandler(fragment, download);
        SparseBottomSheetDialogFragment sheet = new DownloadOptionsSheet(download.isDownloading(), download.isFailed(), action);
        // The child fragment manager ties the sheet to this fragment, so it goes when the
        // downloads screen goes.
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        sheet.show(childFragmentManager);
        return Unit.INSTANCE;
    }
}
