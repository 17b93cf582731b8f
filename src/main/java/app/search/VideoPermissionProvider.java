/*
 * Function0 that checks, and may request, storage permission for video on the search screen. It
 * reads the preferred storage location and the attached activity. It returns the result of
 * PermissionUtils.checkAndRequestStoragePermission, typed as Object to match the raw interface.
 */
package app.search;

import androidx.fragment.app.FragmentActivity;

import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.media2.MediaType;
import app.media2.PermissionUtils;

import storage.StorageLocation;

public final class VideoPermissionProvider implements Function0 {
    public final SearchFragment fragment;

    public VideoPermissionProvider(final SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        SearchFragment fragment = this.fragment;
        StorageLocation type = fragment.getAppPreference().getStorageType();
        // requireActivity throws when the fragment is not attached.
        FragmentActivity requireContext = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireActivity(...)");
        return PermissionUtils.checkAndRequestStoragePermission(
                type,
                requireContext,
                true,
                MediaType.Video
        );
    }
}
