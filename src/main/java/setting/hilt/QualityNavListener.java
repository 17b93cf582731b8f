/*
 * One listener class that serves two hosts, chosen by kind. Zero means the host is the settings
 * fragment, and the click navigates to the quality screen. Any other value means the host is the
 * artist detail fragment, and the click opens an options bottom sheet for the loaded artist. The
 * kind passed in must match the host's real type, because each branch casts host without checking
 * and a mismatch throws ClassCastException.
 */
package setting.hilt;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valnodex.R;
import com.valnodex.data.local.dao.ArtistShareActionHandler;
import com.valnodex.data.local.models.artist.ArtistDetail;
import com.valnodex.ui.views.details.artist_detail.ArtistDetailFragment;
import com.valnodex.ui.views.setting.SettingFragment;

import java.util.Arrays;

import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.dialog.DetailOptionsBottomSheet;
import sheet.SparseBottomSheetDialogFragment;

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
            // The sheet needs loaded data; while the UI state has no detail yet, the click does
            // nothing.
            ArtistDetail detail = fragment.getViewModel().uiState.getValue().detail;
            if (detail != null) {
                // The sheet gets the artist's name, subtitle and photo, a font picked by whether
                // the app is set to Farsi, and a share handler bound to this fragment and this
                // detail.
                SparseBottomSheetDialogFragment sheet = new DetailOptionsBottomSheet(
                        detail.getName(),
                        detail.getSubtitle(),
                        detail.getPhoto(),
                        fragment.getAppFonts().getProFont(fragment.getAppPreferences().isFarsi()),
                        new ArtistShareActionHandler(1, fragment, detail),
                        32
                );
                FragmentManager fm = fragment.getChildFragmentManager();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fm, "getChildFragmentManager(...)");
                // Showing it on the child fragment manager ties the sheet's lifetime to the artist
                // fragment rather than to the activity.
                sheet.show(fm);
            }
        } else {
            SettingFragment fragment = (SettingFragment) this.host;
            Bundle bundle = androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(new kotlin.Pair[0], 0));
            NavController navController = NavHostFragment.findNavController(fragment);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navController, "<this>");
            NavDestination currentEntry = navController.getCurrentDestination();
            // As in the other settings listeners, a null destination or a missing action skips
            // navigation.
            if (currentEntry != null && currentEntry.getAction(R.id.action_settingFragment_to_qualityFragment) != null) {
                navController.navigate(R.id.action_settingFragment_to_qualityFragment, bundle);
            }
        }
    }
}
