/*
 * Opens the sort options sheet for the album detail list with the sort type and sort order stored
 * in preferences preselected. Each is found by scanning its enum entries for the first one whose
 * key matches the stored preference; the calls pass "default" for the type and "asc" for the
 * order. A SortChangeAction bound to the fragment is handed to the sheet to apply the user's
 * choice.
 */
package app.albumdetail;

import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.ui.listeners.SortOptions;

import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;

import java.util.NoSuchElementException;

import app.albums.PreferenceUtils;

import kotlin.jvm.internal.Intrinsics;

import sheet.SparseBottomSheetDialogFragment;

public final class SortOptionClickListener implements View.OnClickListener {
    public final AlbumDetailFragment fragment;
    public final Typeface typeface;

    public SortOptionClickListener(AlbumDetailFragment fragment, Typeface typeface) {
        this.fragment = fragment;
        this.typeface = typeface;
    }

    @Override
    public final void onClick(View v) {
        AlbumDetailFragment f = fragment;
        AlbumDetailViewModel viewModel = f.getViewModel();
        SortOptions.SortType currentType = null;
        for (SortOptions.SortType type : (Iterable<SortOptions.SortType>) SortOptions.SortType.ENTRIES) {
            if (PreferenceUtils.preferenceMatches(viewModel.appPreference.prefs, "detail_album_sort_type", "default", type.key)) {
                currentType = type;
                break;
            }
        }
        // A stored type that matches no entry throws NoSuchElementException, so every saved sort
        // type must equal the key of some SortType entry.
        if (currentType == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }

        AlbumDetailViewModel orderViewModel = f.getViewModel();
        SortOptions.SortOrder currentOrder = null;
        for (SortOptions.SortOrder order : (Iterable<SortOptions.SortOrder>) SortOptions.SortOrder.ENTRIES) {
            if (PreferenceUtils.preferenceMatches(orderViewModel.appPreference.prefs, "detail_album_sort_order", "asc", order.key)) {
                currentOrder = order;
                break;
            }
        }
        // The same rule holds for the order: a stored order that matches no entry throws before
        // any sheet opens.
        if (currentOrder == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }

        // typeface is the one given at construction and stays fixed for the listener's lifetime.
        SortChangeAction action = new SortChangeAction(f);
        SparseBottomSheetDialogFragment sheet = new SortOptions(currentType, currentOrder, typeface, action);
        FragmentManager fm = f.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "getChildFragmentManager(...)");
        sheet.show(fm);
    }
}
