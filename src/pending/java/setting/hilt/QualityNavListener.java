package setting.hilt;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valnodex.R;
import com.valnodex.data.local.dao.IndexedCallback;
import com.valnodex.data.local.models.artist.ArtistDetail;
import com.valnodex.ui.views.details.artist_detail.ArtistDetailFragment;
import com.valnodex.ui.views.setting.SettingFragment;

import java.util.Arrays;

import l5.h0_2;

import s5.e0_2;
import s5.r0_2;

import app.artist.ArtistDetailState;
import app.dialog.DetailOptionsBottomSheet;
import sheet.SparseBottomSheetDialogFragment;

/**
 * Kind 0 navigates to quality settings; any other kind opens artist options.
 */
public final class QualityNavListener implements View.OnClickListener {
    public final int kind;
    public final Fragment host;

    public QualityNavListener(Fragment hostA, int kindA) {
        this.kind = kindA;
        this.host = hostA;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            ArtistDetailFragment fragment = (ArtistDetailFragment) this.host;
            ArtistDetail detail = ((ArtistDetailState) fragment.getViewModel().uiState.getValue()).detail;
            // Before details load there is nothing to show, so the tap does nothing.
            if (detail != null) {
                SparseBottomSheetDialogFragment sheet = new DetailOptionsBottomSheet(
                        detail.getName(),
                        detail.getSubtitle(),
                        detail.getPhoto(),
                        fragment.getLabelProvider().labelFor(fragment.getSettingsProvider().currentKey()),
                        new IndexedCallback(1, fragment, detail),
                        32
                );
                FragmentManager fm = fragment.getChildFragmentManager();
                lk.k_2.d(fm, "getChildFragmentManager(...)");
                sheet.show(fm);
            }
        } else {
            SettingFragment fragment = (SettingFragment) this.host;
            Bundle bundle = v1.d_2.a(Arrays.copyOf(new vj.m_2[0], 0));
            e0_2 navController = h0_2.a(fragment);
            lk.k_2.e(navController, "<this>");
            r0_2 currentEntry = navController.b.f();
            // Navigates only if the current destination defines the quality action.
            if (currentEntry != null && currentEntry.e(R.id.action_settingFragment_to_qualityFragment) != null) {
                navController.b(R.id.action_settingFragment_to_qualityFragment, bundle);
            }
        }
    }
}
