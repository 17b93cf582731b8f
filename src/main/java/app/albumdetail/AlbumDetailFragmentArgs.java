/*
 * Holds the navigation arguments of the album detail screen and rebuilds them from a Bundle.
 * fromBundle requires five non-null strings and a fromLibrary flag, and throws
 * IllegalArgumentException when any of them is absent or a string is null. shouldUpdate is the
 * only optional argument and falls back to true. equals, hashCode and toString cover all seven
 * fields, so two instances built from the same bundle compare equal.
 */
package app.albumdetail;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumDetailFragmentArgs implements NavArgs {
    /**
     * All five strings are non-null when built through fromBundle; the constructor itself accepts
     * anything.
     */
    public final String albumId;
    public final String albumTitle;
    public final String albumArtist;
    public final String photo;
    public final String releaseAt;
    public final boolean fromLibrary;
    public final boolean shouldUpdate;

    public AlbumDetailFragmentArgs(String albumId, String albumTitle,
                                   String albumArtist, String photo,
                                   String releaseAt, boolean fromLibrary,
                                   boolean shouldUpdate) {
        this.albumId = albumId;
        this.albumTitle = albumTitle;
        this.albumArtist = albumArtist;
        this.photo = photo;
        this.releaseAt = releaseAt;
        this.fromLibrary = fromLibrary;
        this.shouldUpdate = shouldUpdate;
    }

    public static AlbumDetailFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is assigned before any value is read, so the bundle reads its contents
        // with this class's loader.
        bundle.setClassLoader(AlbumDetailFragmentArgs.class.getClassLoader());

        String albumId;
        // Presence and nullness are checked separately: a missing key and a key mapped to null
        // both fail, each with its own message.
        if (bundle.containsKey("albumId")) {
            albumId = bundle.getString("albumId");
            if (albumId == null) {
                throw new IllegalArgumentException("Argument \"albumId\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"albumId\" is missing and does not have an android:defaultValue");
        }

        String albumTitle;
        if (bundle.containsKey("albumTitle")) {
            albumTitle = bundle.getString("albumTitle");
            if (albumTitle == null) {
                throw new IllegalArgumentException("Argument \"albumTitle\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"albumTitle\" is missing and does not have an android:defaultValue");
        }

        String albumArtist;
        if (bundle.containsKey("albumArtist")) {
            albumArtist = bundle.getString("albumArtist");
            if (albumArtist == null) {
                throw new IllegalArgumentException("Argument \"albumArtist\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"albumArtist\" is missing and does not have an android:defaultValue");
        }

        String photo;
        if (bundle.containsKey("photo")) {
            photo = bundle.getString("photo");
            if (photo == null) {
                throw new IllegalArgumentException("Argument \"photo\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"photo\" is missing and does not have an android:defaultValue");
        }

        String releaseAt;
        if (bundle.containsKey("releaseAt")) {
            releaseAt = bundle.getString("releaseAt");
            if (releaseAt == null) {
                throw new IllegalArgumentException("Argument \"releaseAt\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"releaseAt\" is missing and does not have an android:defaultValue");
        }

        // A bundle without shouldUpdate yields true; one with the key yields its stored value.
        boolean shouldUpdate = bundle.containsKey("shouldUpdate") ? bundle.getBoolean("shouldUpdate") : true;

        // fromLibrary is read last but is still required. A missing key throws even after all five
        // strings were read successfully, and getBoolean returns a primitive, so no null check is
        // needed.
        if (bundle.containsKey("fromLibrary")) {
            boolean fl = bundle.getBoolean("fromLibrary");
            return new AlbumDetailFragmentArgs(albumId, albumTitle, albumArtist, photo, releaseAt, fl, shouldUpdate);
        } else {
            throw new IllegalArgumentException("Required argument \"fromLibrary\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlbumDetailFragmentArgs)) {
            return false;
        }
        AlbumDetailFragmentArgs that = (AlbumDetailFragmentArgs) other;
        // Intrinsics.areEqual tolerates null on either side, so instances built directly with null
        // strings still compare without throwing.
        if (!Intrinsics.areEqual(albumId, that.albumId)) {
            return false;
        }
        if (!Intrinsics.areEqual(albumTitle, that.albumTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(albumArtist, that.albumArtist)) {
            return false;
        }
        if (!Intrinsics.areEqual(photo, that.photo)) {
            return false;
        }
        if (!Intrinsics.areEqual(releaseAt, that.releaseAt)) {
            return false;
        }
        if (fromLibrary != that.fromLibrary) {
            return false;
        }
        return shouldUpdate == that.shouldUpdate;
    }

    @Override
    public int hashCode() {
        // Assumes all five strings are non-null, as fromBundle guarantees; a null one makes this
        // throw NullPointerException.
        int result = albumId.hashCode();
        result = (result * 31) + albumTitle.hashCode();
        result = (result * 31) + albumArtist.hashCode();
        result = (result * 31) + photo.hashCode();
        result = (result * 31) + releaseAt.hashCode();
        // Each boolean adds 1231 for true or 1237 for false, the same values Boolean.hashCode
        // uses. For example, with a running value r and fromLibrary true, the result becomes r *
        // 31 + 1231.
        result = (result * 31) + (fromLibrary ? 1231 : 1237);
        return (result * 31) + (shouldUpdate ? 1231 : 1237);
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, with string values unquoted.
        return "AlbumDetailFragmentArgs(albumId=" + albumId + ", albumTitle=" + albumTitle +
                ", albumArtist=" + albumArtist + ", photo=" + photo +
                ", releaseAt=" + releaseAt + ", fromLibrary=" + fromLibrary +
                ", shouldUpdate=" + shouldUpdate + ")";
    }
}
