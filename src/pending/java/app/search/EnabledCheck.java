package app.search;

import androidx.fragment.app.FragmentActivity;

import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.media2.MediaType;
import app.media2.PermissionUtils;

import storage.StorageLocation;

/**
 * Returns the storage permission check for audio at the user's chosen storage location, boxed as
 * an Object for Function0.
 */
public final class EnabledCheck implements Function0<Boolean> {
    public final SearchFragment fragment;

    public EnabledCheck(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Boolean invoke() {
        SearchFragment fragment = this.fragment;

        StorageLocation type = fragment.getAppPreference().getStorageType();
        FragmentActivity requireContext = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireActivity(...)");
        return PermissionUtils.checkAndRequestStoragePermission(
                type,
                requireContext,
                true,
                MediaType.Audio
        );
    }
}
