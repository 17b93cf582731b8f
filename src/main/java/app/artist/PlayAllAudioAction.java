/*
 * Kotlin lambda behind the artist screen's play-all audio action. It reads the storage location
 * from preferences and returns whatever the storage-permission check for audio returns.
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
public final class PlayAllAudioAction implements Function0 {

    public final ArtistDetailFragment fragment;

    @Override
    public final Object invoke() {
        ArtistDetailFragment fragment = this.fragment;
        StorageLocation storageType = fragment.getAppPreferences().getStorageType();
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // lambda runs.
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        return PermissionUtils.checkAndRequestStoragePermission(storageType, requireActivity, true, MediaType.Audio);
    }

    public PlayAllAudioAction(ArtistDetailFragment fragment) {
        this.fragment = fragment;
    }
}
