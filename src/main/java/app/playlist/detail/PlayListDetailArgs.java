/*
 * Holds the seven navigation arguments for the playlist detail screen and rebuilds them from a
 * Bundle. fromBundle requires playlistId, title, subtitle, photo and fromLibrary, and throws
 * IllegalArgumentException when one is absent or, for the strings, null. canEdit defaults to false
 * and shouldUpdate defaults to true. equals, hashCode and toString all cover all seven fields, so
 * two argument sets with the same values compare equal.
 */
package app.playlist.detail;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class PlayListDetailArgs implements NavArgs {
    public final String playlistId;
    public final String title;
    public final String subtitle;
    public final String photo;
    public final boolean fromLibrary;
    public final boolean canEdit;
    public final boolean shouldUpdate;

    public PlayListDetailArgs(String playlistId, String title, String subtitle,
                               String photo, boolean fromLibrary, boolean canEdit, boolean shouldUpdate) {
        this.playlistId = playlistId;
        this.title = title;
        this.subtitle = subtitle;
        this.photo = photo;
        this.fromLibrary = fromLibrary;
        this.canEdit = canEdit;
        this.shouldUpdate = shouldUpdate;
    }

    public static PlayListDetailArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read so the Bundle unparcels with this app's loader.
        bundle.setClassLoader(PlayListDetailArgs.class.getClassLoader());
        // Presence and nullness are checked separately: a key that is present but holds null
        // passes containsKey and is then rejected by the null check that follows.
        if (!bundle.containsKey("playlistId")) {
            throw new IllegalArgumentException("Required argument \"playlistId\" is missing and does not have an android:defaultValue");
        }
        String playlistId = bundle.getString("playlistId");
        if (playlistId == null) throw new IllegalArgumentException("Argument \"playlistId\" is marked as non-null but was passed a null value.");

        if (!bundle.containsKey("title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        String title = bundle.getString("title");
        if (title == null) throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");

        if (!bundle.containsKey("subtitle")) {
            throw new IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue");
        }
        String subtitle = bundle.getString("subtitle");
        if (subtitle == null) throw new IllegalArgumentException("Argument \"subtitle\" is marked as non-null but was passed a null value.");

        if (!bundle.containsKey("photo")) {
            throw new IllegalArgumentException("Required argument \"photo\" is missing and does not have an android:defaultValue");
        }
        String photo = bundle.getString("photo");
        if (photo == null) throw new IllegalArgumentException("Argument \"photo\" is marked as non-null but was passed a null value.");

        if (!bundle.containsKey("fromLibrary")) {
            throw new IllegalArgumentException("Required argument \"fromLibrary\" is missing and does not have an android:defaultValue");
        }
        // fromLibrary must be present, but a primitive boolean needs no null check.
        boolean fromLibrary = bundle.getBoolean("fromLibrary");

        // Both flags are optional. An absent key takes its default, so a bundle without them gives
        // canEdit false and shouldUpdate true.
        boolean canEdit = bundle.containsKey("canEdit") ? bundle.getBoolean("canEdit") : false;
        boolean shouldUpdate = bundle.containsKey("shouldUpdate") ? bundle.getBoolean("shouldUpdate") : true;

        return new PlayListDetailArgs(playlistId, title, subtitle, photo, fromLibrary, canEdit, shouldUpdate);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PlayListDetailArgs)) return false;
        PlayListDetailArgs other = (PlayListDetailArgs) obj;
        if (!Intrinsics.areEqual(playlistId, other.playlistId)) return false;
        if (!Intrinsics.areEqual(title, other.title)) return false;
        if (!Intrinsics.areEqual(subtitle, other.subtitle)) return false;
        if (!Intrinsics.areEqual(photo, other.photo)) return false;
        if (fromLibrary != other.fromLibrary) return false;
        if (canEdit != other.canEdit) return false;
        if (shouldUpdate != other.shouldUpdate) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash begins from playlistId and folds in title, subtitle and photo with factor 31.
        // Any change here must keep objects that are equal under equals hashing the same.
        int result = playlistId.hashCode();
        result = HashCombiner.combine(result * 31, 31, title);
        result = HashCombiner.combine(result, 31, subtitle);
        result = HashCombiner.combine(result, 31, photo);
        // The booleans add 1231 for true and 1237 for false, as Boolean.hashCode does. For
        // example, from r with fromLibrary true and canEdit false, the sum becomes (r + 1231) * 31
        // + 1237 before shouldUpdate is folded in.
        result = result + (fromLibrary ? 1231 : 1237);
        result = result * 31 + (canEdit ? 1231 : 1237);
        result = result * 31 + (shouldUpdate ? 1231 : 1237);
        return result;
    }

    @Override
    public String toString() {
        // The output label reads PlayListDetailFragmentArgs, not the class name, and lists the
        // fields in constructor order.
        StringBuilder builder = new StringBuilder("PlayListDetailFragmentArgs(playlistId=").append(playlistId).append(", title=").append(title).append(", subtitle=");
        builder.append(subtitle).append(", photo=").append(photo).append(", fromLibrary=");
        return builder.append(fromLibrary).append(", canEdit=").append(canEdit).append(", shouldUpdate=").append(shouldUpdate).append(")").toString();
    }
}
