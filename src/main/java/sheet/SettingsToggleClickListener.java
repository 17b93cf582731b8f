/*
 * Click handler whose type picks the action: type 0 dismisses a PlaylistOptionsSheet, and any
 * other type flips the resume-playback switch in a TorvoTiaFragment's binding.
 */
package sheet;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.binding.TorvoTiaBinding;

import com.valnodex.ui.views.setting.player.TorvoTiaFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsToggleClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment owner;

    public SettingsToggleClickListener(Fragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            // Type 0 expects the playlist's menu (PlaylistOptionsSheet, named ObserveStatusAction here).
            case 0 -> ((PlaylistOptionsSheet) owner).dismiss();
            default -> {
                TorvoTiaBinding binding = ((TorvoTiaFragment) owner).binding;
                // A null binding throws UninitializedPropertyAccessException; the throw null after
                // it is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Flips the switch's checked state, just as a tap on the switch itself would.
                binding.resumePlaybackSwitch.toggle();
            }
        }
    }
}
