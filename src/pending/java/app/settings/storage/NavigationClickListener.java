package app.settings.storage;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valnodex.R;
import com.valnodex.ui.views.setting.storage.SettingStorageFragment;

import java.util.Arrays;

import app.dialog.ListFragment;
import app.media2.MediaType;
import app.media2.PermissionUtils;
import app.storage.StorageLocation;
import s5.NavController;
import lk.Intrinsics;
import vj.Pair;

/**
 * Shared click handler. Kind 0 opens the import screen after a storage permission check; any other
 * kind dismisses the host ListFragment.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment host;

    public NavigationClickListener(Fragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0:
                SettingStorageFragment fragment = (SettingStorageFragment)this.host;
                StorageLocation location = StorageLocation.External;
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.d(activity, "requireActivity(...)");
                // Navigation happens only if permission is already held. The true flag lets the
                // helper request it, so the user must tap again after granting.
                if (PermissionUtils.checkAndRequestStoragePermission(location, activity, true, MediaType.Audio)) {
                    NavController navController = l5.h0_2.a(fragment);
                    // The argument bundle is empty; no pairs are passed.
                    Bundle args = v1.d_2.a(Arrays.copyOf(new Pair[0], 0));
                    navController.b(R.id.action_storageFragment_to_importOldFilesScreen, args);
                }

                return;
            default:
                ((ListFragment)this.host).i0(false, false);
        }
    }
}
