/*
 * Typed navigation arguments for the artist-detail screen: an artist id, a name, a photo and a
 * fromLibrary flag. fromBundle is the only parser here, and it throws IllegalArgumentException
 * when any of the four keys is missing or any string is null. equals and hashCode both use all
 * four fields, so two argument sets are equal exactly when every field matches.
 */
package app.artist;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import hashing.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

public final class ArtistDetailFragmentArgs implements NavArgs {
    public final String artistId;
    public final String name;
    public final String photo;
    public final boolean fromLibrary;

    public ArtistDetailFragmentArgs(String artistId, String name, String photo, boolean fromLibrary) {
        this.artistId = artistId;
        this.name = name;
        this.photo = photo;
        this.fromLibrary = fromLibrary;
    }

    public static final ArtistDetailFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader before any read, so the bundle can unparcel its contents using
        // this app's classes.
        bundle.setClassLoader(ArtistDetailFragmentArgs.class.getClassLoader());
        // Every key is required and none has a default. For example, a bundle holding only
        // artistId and name fails here at the photo check.
        if (!bundle.containsKey("artistId")) {
            throw new IllegalArgumentException("Required argument \"artistId\" is missing and does not have an android:defaultValue");
        }
        String artistId = bundle.getString("artistId");
        if (artistId == null) {
            throw new IllegalArgumentException("Argument \"artistId\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("name")) {
            throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
        }
        String name = bundle.getString("name");
        if (name == null) {
            throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("photo")) {
            throw new IllegalArgumentException("Required argument \"photo\" is missing and does not have an android:defaultValue");
        }
        String photo = bundle.getString("photo");
        if (photo == null) {
            throw new IllegalArgumentException("Argument \"photo\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("fromLibrary")) {
            throw new IllegalArgumentException("Required argument \"fromLibrary\" is missing and does not have an android:defaultValue");
        }
        // fromLibrary must be present as a key, but as a primitive it needs no null check; a value
        // stored under that key with another type reads as false.
        boolean fromLibrary = bundle.getBoolean("fromLibrary");
        return new ArtistDetailFragmentArgs(artistId, name, photo, fromLibrary);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtistDetailFragmentArgs)) {
            return false;
        }
        ArtistDetailFragmentArgs artistDetailFragmentArgs = (ArtistDetailFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.artistId, artistDetailFragmentArgs.artistId)) {
            return false;
        }
        // Once the ids match, the name, photo and flag must also all match.
        if (!Intrinsics.areEqual(this.name, artistDetailFragmentArgs.name) || !Intrinsics.areEqual(this.photo, artistDetailFragmentArgs.photo) || this.fromLibrary != artistDetailFragmentArgs.fromLibrary) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Seeds the hash with the artistId hash times 31, then folds in name and photo through
        // HashCombiner with the factor 31. This throws NullPointerException if artistId is null.
        int outer = HashCombiner.combine(HashCombiner.combine(this.artistId.hashCode() * 31, 31, this.name), 31, this.photo);
        // Adds the flag the same way Boolean.hashCode does: 1231 for true and 1237 for false.
        return (this.fromLibrary ? 1231 : 1237) + outer;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ArtistDetailFragmentArgs(artistId=");
        sb.append(this.artistId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", photo=");
        sb.append(this.photo);
        sb.append(", fromLibrary=");
        sb.append(this.fromLibrary);
        sb.append(")");
        return sb.toString();
    }
}
