/*
 * Kotlin lambda behind the artist screen's play-all video action. It matches the audio action
 * except that it asks for video permission, and it returns the permission check's result.
 */
package app.artist;

import androidx.fragment.app.FragmentActivity;

import com.valnodex.ui.views.details.artist_detail.ArtistDetailFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.media2.MediaType;
import app.media2.PermissionUtils;

import storage.StorageLocation;

/* Function0: Kotlin lambda */
public final class PlayAllVideoAction implements Function0 {

    public final ArtistDetailFragment fragment;

    @Override
    public final Object invoke() {
        ArtistDetailFragment fragment = this.fragment;
        StorageLocation storageType = fragment.getAppPreferences().getStorageType();
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // lambda runs.
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        return PermissionUtils.checkAndRequestStoragePermission(storageType, requireActivity, true, MediaType.Video);
    }

    public PlayAllVideoAction(ArtistDetailFragment fragment) {
        this.fragment = fragment;
    }
}
