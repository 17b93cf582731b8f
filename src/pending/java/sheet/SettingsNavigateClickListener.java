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

import l5.h0_2;

public final class SettingsNavigateClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment owner;

    public SettingsNavigateClickListener(Fragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Type 0 expects an ObserveStatusAction owner; any other type expects a
        // TorvoTiaFragment.
        switch (type) {
            case 0 -> {
                ObserveStatusAction sheet = ((ObserveStatusAction) owner);
                sheet.onOptionSelected.invoke(ObserveStatusAction.Option.ShareLink);
                // The option is reported before the sheet dismisses itself.
                sheet.h0();
            }
            default -> {
                TorvoTiaFragment torvoTiaFragment = (TorvoTiaFragment) owner;
                Bundle bundle = BundleKt.bundleOf(
                        Arrays.copyOf(new Pair[0], 0)
                );
                NavController navController = h0_2.a(torvoTiaFragment);
                Intrinsics.e(navController, "<this>");
                NavDestination destination = navController.b.f();
                // Navigates only if the current destination defines this action, so a repeated tap
                // after leaving the screen does nothing instead of throwing.
                if (destination != null && destination.e(R.id.action_playerSettingsFragment_to_equalizerFragment) != null)
                    navController.b(R.id.action_playerSettingsFragment_to_equalizerFragment, bundle);
            }
        }
    }
}
