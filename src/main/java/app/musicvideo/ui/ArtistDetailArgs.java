/*
 * Immutable holder for an artist id, name and photo that turns them into a navigation Bundle.
 * Equality and hashing use only the three strings.
 */
package app.musicvideo.ui;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class ArtistDetailArgs {
    public final String artistId;
    public final String name;
    public final String photo;

    /**
     * All three arguments must be non-null, or checkNotNullParameter throws before any field is
     * set.
     */
    public ArtistDetailArgs(String artistId, String name, String photo) {
        Intrinsics.checkNotNullParameter(artistId, "artistId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(photo, "photo");
        this.artistId = artistId;
        this.name = name;
        this.photo = photo;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("artistId", this.artistId);
        bundle.putString("name", this.name);
        bundle.putString("photo", this.photo);
        // fromLibrary is always written as false, since no field carries it.
        bundle.putBoolean("fromLibrary", false);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once; otherwise obj must be an ArtistDetailArgs whose
        // three strings all match.
        if (this != obj) {
            if (obj instanceof ArtistDetailArgs) {
                ArtistDetailArgs other = (ArtistDetailArgs) obj;
                if (!Intrinsics.areEqual(this.artistId, other.artistId) || !Intrinsics.areEqual(this.name, other.name) || !Intrinsics.areEqual(this.photo, other.photo)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the three string hashes with multiplier 31. The trailing constant 1237 is the
        // same for every instance, so the hash stays consistent with equals.
        int result = (this.artistId.hashCode() * 31 + this.name.hashCode()) * 31;
        return (this.photo.hashCode() + result) * 31 + 1237;
    }

    @Override
    public final String toString() {
        return "ActionMusicVideoFragmentToArtistDetailFragment(artistId=" + this.artistId + ", name=" + this.name + ", photo="
                + this.photo + ", fromLibrary=false)";
    }
}
