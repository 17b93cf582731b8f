/*
 * Click listener whose action depends on kind. Kind 0, hosted by the storage fragment, calls the
 * storage-permission check for audio on the External location and navigates to the
 * import-old-files screen only when that check returns true. Every other kind dismisses its
 * ListFragment host.
 */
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
import storage.StorageLocation;
import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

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
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                // On false the click ends here with no navigation. Unlike the storage-location
                // listener, this call passes true.
                if (PermissionUtils.checkAndRequestStoragePermission(location, activity, true, MediaType.Audio)) {
                    NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
                    // An empty Pair array gives an empty Bundle, so the destination receives no
                    // arguments.
                    Bundle args = androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
                    navController.navigate(R.id.action_storageFragment_to_importOldFilesScreen, args);
                }

                return;
            // If a non-zero kind is paired with a host that is not a ListFragment, this cast
            // throws.
            default:
                ((ListFragment)this.host).dismiss();
        }
    }
}
