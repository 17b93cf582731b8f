/*
 * Kind 0 forwards the captured String and the b_2 argument to LyricDao_Impl.getLyric$lambda$2. Any
 * other kind treats captured as a DownloadFragment and opens an options sheet for the DownloadList
 * item it receives. The sheet is built from the item's downloading and failed flags and a
 * DownloadActionHandler bound to the fragment and the item, then shown in the fragment's child
 * fragment manager.
 */
package com.valnodex.data.local.dao;

import androidx.fragment.app.FragmentManager;

import com.valnodex.data.local.models.DownloadList;
import com.valnodex.ui.views.download.DownloadFragment;

import app.download.viewmodel.DownloadActionHandler;

import fragments.DownloadOptionsSheet;

import kk.l_2;

import collections.k_2;

import n6.b_2;

import sheet.SparseBottomSheetDialogFragment;

import vj.d0_2;

public final class LyricDaoQueryOrDownloadShow implements l_2 {
    // Selects which function body invoke runs.
    public final int kind;
    /**
     * A String for kind 0, the DownloadFragment otherwise.
     */
    public final Object captured;

    public LyricDaoQueryOrDownloadShow(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return LyricDao_Impl.getLyric$lambda$2((String) this.captured, (b_2) obj);
            default:
                DownloadList download = (DownloadList) obj;
                k_2.e(download, "it");
                // Both flags are booleans passed by value, so the sheet gets the item's state at
                // the moment of this call, not later changes.
                boolean isDownloading = download.isDownloading();
                boolean isFailed = download.isFailed();
                DownloadActionHandler action = new DownloadActionHandler((DownloadFragment) this.captured, download);
                SparseBottomSheetDialogFragment controller = new DownloadOptionsSheet(isDownloading, isFailed, action);
                // Showing through the child manager ties the sheet to this fragment rather than to
                // the activity.
                FragmentManager childFragmentManager = ((DownloadFragment) this.captured).getChildFragmentManager();
                k_2.d(childFragmentManager, "getChildFragmentManager(...)");
                controller.show(childFragmentManager);
                // The sheet path returns d0_2.a once the sheet has been shown.
                return d0_2.a;
        }
    }
}
