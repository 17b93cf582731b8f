/*
 * One click handler whose type picks what a click does. Type 0 reports ShareLink to a
 * PlaylistOptionsSheet and dismisses it; any other type moves from the player settings destination
 * to the equalizer destination with an empty bundle. The owner is cast to the class that its type
 * expects, so a mismatched owner throws ClassCastException on click.
 */
package sheet;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.valnodex.R;
import com.valnodex.ui.views.setting.player.TorvoTiaFragment;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

public final class SettingsNavigateClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment owner;

    public SettingsNavigateClickListener(Fragment owner, int type) {
        // Selects the branch in onClick and must match the class of owner.
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Type 0 expects the playlist's menu (PlaylistOptionsSheet, named ObserveStatusAction here); any other type expects a
        // TorvoTiaFragment.
        switch (type) {
            case 0 -> {
                PlaylistOptionsSheet sheet = ((PlaylistOptionsSheet) owner);
                // The option callback runs before dismiss, so it still sees the sheet attached.
                sheet.getOnOptionSelected().invoke(PlaylistBottomSheetAction.PlaylistOptionAction.ShareLink);
                sheet.dismiss();
            }
            default -> {
                TorvoTiaFragment torvoTiaFragment = (TorvoTiaFragment) owner;
                Bundle bundle = BundleKt.bundleOf(
                        Arrays.copyOf(new Pair[0], 0)
                );
                NavController navController = NavHostFragment.findNavController(torvoTiaFragment);
                Intrinsics.checkNotNullParameter(navController, "<this>");
                NavDestination destination = navController.getCurrentDestination();
                // Navigates only when the current destination has this action. A tap after leaving
                // the settings screen is ignored instead of making navigate throw.
                if (destination != null && destination.getAction(R.id.action_playerSettingsFragment_to_equalizerFragment) != null)
                    navController.navigate(R.id.action_playerSettingsFragment_to_equalizerFragment, bundle);
            }
        }
    }
}
