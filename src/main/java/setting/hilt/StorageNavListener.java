/*
 * Shared by two hosts and chosen by kind. Zero navigates from settings to the storage screen with
 * an empty bundle. Any other value asks the artist detail fragment to retry its load. The host
 * must be the type the kind expects, because each branch casts it without checking.
 */
package setting.hilt;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import com.valnodex.R;
import com.valnodex.ui.views.details.artist_detail.ArtistDetailFragment;
import com.valnodex.ui.views.setting.SettingFragment;

import java.util.Arrays;

import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.artist.ArtistDetailViewModel;

public final class StorageNavListener implements View.OnClickListener {
    public final int kind;
    public final Fragment host;

    public StorageNavListener(Fragment hostA, int kindA) {
        this.kind = kindA;
        this.host = hostA;
    }

    public final void onClick(View v) {
        int k = this.kind;
        // Non-zero is tested first, so every kind except zero, negatives included, reaches the
        // retry.
        if (k != 0) {
            ArtistDetailFragment fragment = (ArtistDetailFragment) this.host;
            fragment.retryLoad();
            return;
        } else {
            SettingFragment fragment = (SettingFragment) this.host;
            Bundle bundle = androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(new kotlin.Pair[0], 0));
            NavController navController = NavHostFragment.findNavController(fragment);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navController, "<this>");
            NavDestination currentEntry = navController.getCurrentDestination();
            // Navigation happens only while the current destination exposes the storage action;
            // otherwise, as after a first successful move, the tap is ignored.
            if (currentEntry != null && currentEntry.getAction(R.id.action_settingFragment_to_storageFragment) != null) {
                navController.navigate(R.id.action_settingFragment_to_storageFragment, bundle);
            }
        }
    }
}
