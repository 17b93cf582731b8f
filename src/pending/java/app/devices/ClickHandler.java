/*
 * One click listener shared by several fragments; the kind passed at construction decides which
 * fragment type the stored fragment is cast to and what a click does. Kind 0 works through the
 * SettingDeviceFragment's activity, 1 asks a CloneActionDelegate to share files, and 2 closes a
 * ReportIssueFragment. Kind 3 switches the LibraryOptions sort to Downloaded, and any other kind
 * swaps the album detail toolbars. A kind that does not match the fragment's real type throws
 * ClassCastException when clicked.
 */
package app.devices;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.valnodex.ui.views.details.album_detail.AlbumDetailFragment;
import com.valnodex.ui.views.setting.devices.SettingDeviceFragment;

import app.ui.binding.BottomSheetUserSongsFilterBinding;
import app.ui.fragments3.CloneActionDelegate;
import app.report.ui.ReportIssueFragment;
import app.util.ViewUtils;
import result.dispatch.a1_2;
import result.dispatch.v_2;
import ui.hilt.LibraryOptions;

public final class ClickHandler implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public ClickHandler(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every case returns right after its action, so exactly one branch runs per click.
        switch (this.kind) {
            case 0:
                // If the fragment has no activity, or b() returns null, the click does nothing.
                v_2 activity = (v_2) ((SettingDeviceFragment) this.fragment).getActivity();
                if (activity != null) {
                    a1_2 handler = activity.b();
                    if (handler != null) {
                        handler.c();
                    }
                }
                return;
            case 1:
                ((CloneActionDelegate) this.fragment).handleMenuAction(CloneActionDelegate.PlaylistMenuAction.ShareFiles);
                return;
            case 2:
                ((ReportIssueFragment) this.fragment).close();
                return;
            case 3:
                LibraryOptions libraryOptions = (LibraryOptions) this.fragment;
                BottomSheetUserSongsFilterBinding bottomSheetUserSongsFilterBinding = libraryOptions.binding;
                // binding is read again and null-checked before every use. A null binding ends the
                // handler by throwing, before sortType is changed.
                if (bottomSheetUserSongsFilterBinding == null) {
                    lk.k_2.j("binding");
                    throw null;
                }
                // 8 is View.GONE and 0 is View.VISIBLE: of the five sort checks, only the
                // downloaded one stays visible.
                bottomSheetUserSongsFilterBinding.sortWithRecentlyAddedCheck.setVisibility(8);
                BottomSheetUserSongsFilterBinding bottomSheetUserSongsFilterBinding2 = libraryOptions.binding;
                if (bottomSheetUserSongsFilterBinding2 == null) {
                    lk.k_2.j("binding");
                    throw null;
                }
                bottomSheetUserSongsFilterBinding2.sortWithDownloadedCheck.setVisibility(0);
                BottomSheetUserSongsFilterBinding bottomSheetUserSongsFilterBinding3 = libraryOptions.binding;
                if (bottomSheetUserSongsFilterBinding3 == null) {
                    lk.k_2.j("binding");
                    throw null;
                }
                bottomSheetUserSongsFilterBinding3.sortWithLastPlayedCheck.setVisibility(8);
                BottomSheetUserSongsFilterBinding bottomSheetUserSongsFilterBinding4 = libraryOptions.binding;
                if (bottomSheetUserSongsFilterBinding4 == null) {
                    lk.k_2.j("binding");
                    throw null;
                }
                bottomSheetUserSongsFilterBinding4.sortWithMostPlayedCheck.setVisibility(8);
                BottomSheetUserSongsFilterBinding bottomSheetUserSongsFilterBinding5 = libraryOptions.binding;
                if (bottomSheetUserSongsFilterBinding5 == null) {
                    lk.k_2.j("binding");
                    throw null;
                }
                bottomSheetUserSongsFilterBinding5.sortWithTitleCheck.setVisibility(8);
                // Downloaded matches the single check left visible above.
                libraryOptions.sortType = LibraryOptions.SortType.Downloaded;
                return;
            default:
                AlbumDetailFragment albumDetailFragment = (AlbumDetailFragment) this.fragment;
                // The back-pending flag is set first, then the default toolbar is hidden and the
                // search toolbar is shown.
                albumDetailFragment.isBackPending = true;
                ConstraintLayout constraintLayout = albumDetailFragment.getBinding().defaultToolbar;
                lk.k_2.d(constraintLayout, "defaultToolbar");
                ViewUtils.hide(constraintLayout);
                ConstraintLayout constraintLayout2 = albumDetailFragment.getBinding().searchToolbar;
                lk.k_2.d(constraintLayout2, "searchToolbar");
                ViewUtils.show(constraintLayout2);
                return;
        }
    }
}
