/*
 * Immutable navigation arguments for the playlist detail screen, read from a Bundle and compared
 * by value. fromBundle requires playlistId, title, subtitle, photo and fromLibrary to be present,
 * and the four strings must also be non-null; canEdit and shouldUpdate fall back to defaults.
 * equals, hashCode and toString cover all seven fields, so two instances built from the same
 * bundle compare equal.
 */
package playlistdetail;

import android.os.Bundle;

import builders.ViewInflater;
import collections.Intrinsics;
import hashing.HashHelper;
import helpers.ArgsStringBuilder;
import navigation.PlayListDetailArgsBase;
import strings.ArgsBuilder;

public final class PlaylistDetailArgs implements PlayListDetailArgsBase {

    public final String playlistId;
    public final String title;
    public final String subtitle;
    public final String photo;
    public final boolean fromLibrary;
    /**
     * Defaults to false when the bundle has no canEdit key.
     */
    public final boolean canEdit;
    /**
     * Defaults to true when the bundle has no shouldUpdate key, so a caller must pass false
     * explicitly to turn it off.
     */
    public final boolean shouldUpdate;

    public PlaylistDetailArgs(String playlistId, String title, String subtitle, String photo, boolean fromLibrary, boolean canEdit, boolean shouldUpdate) {
        this.playlistId = playlistId;
        this.title = title;
        this.subtitle = subtitle;
        this.photo = photo;
        this.fromLibrary = fromLibrary;
        this.canEdit = canEdit;
        this.shouldUpdate = shouldUpdate;
    }

    /**
     * Checks run in a fixed order and stop at the first problem, so a bundle missing both title
     * and photo reports only title. A missing key and a key present with a null value give
     * different IllegalArgumentException messages.
     */
    public static final PlaylistDetailArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader first lets the bundle unparcel its values with this app's
        // classes.
        bundle.setClassLoader(PlaylistDetailArgs.class.getClassLoader());
        if (bundle.containsKey("playlistId")) {
            String playlistId = bundle.getString("playlistId");
            if (playlistId != null) {
                if (bundle.containsKey("title")) {
                    String title = bundle.getString("title");
                    if (title != null) {
                        if (bundle.containsKey("subtitle")) {
                            String subtitle = bundle.getString("subtitle");
                            if (subtitle != null) {
                                if (bundle.containsKey("photo")) {
                                    String photo = bundle.getString("photo");
                                    if (photo == null) {
                                        throw new IllegalArgumentException("Argument \"photo\" is marked as non-null but was passed a null value.");
                                    }
                                    if (bundle.containsKey("fromLibrary")) {
                                        // fromLibrary is required even though it is a boolean;
                                        // only its presence is checked, since getBoolean cannot
                                        // return null.
                                        boolean fromLibrary = bundle.getBoolean("fromLibrary");
                                        boolean canEdit;
                                        if (bundle.containsKey("canEdit")) {
                                            canEdit = bundle.getBoolean("canEdit");
                                        } else {
                                            canEdit = false;
                                        }
                                        boolean shouldUpdate;
                                        if (bundle.containsKey("shouldUpdate")) {
                                            shouldUpdate = bundle.getBoolean("shouldUpdate");
                                        } else {
                                            shouldUpdate = true;
                                        }
                                        return new PlaylistDetailArgs(playlistId, title, subtitle, photo, fromLibrary, canEdit, shouldUpdate);
                                    }
                                    throw new IllegalArgumentException("Required argument \"fromLibrary\" is missing and does not have an android:defaultValue");
                                }
                                throw new IllegalArgumentException("Required argument \"photo\" is missing and does not have an android:defaultValue");
                            }
                            throw new IllegalArgumentException("Argument \"subtitle\" is marked as non-null but was passed a null value.");
                        }
                        throw new IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"playlistId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"playlistId\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        // An identical reference returns true at once; any object that is not a
        // PlaylistDetailArgs, null included, is not equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistDetailArgs)) {
            return false;
        }
        PlaylistDetailArgs other = (PlaylistDetailArgs) obj;
        // Fields are compared in declaration order, and the first difference returns false.
        if (!Intrinsics.areEqual(this.playlistId, other.playlistId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, other.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo, other.photo)) {
            return false;
        }
        if (this.fromLibrary != other.fromLibrary) {
            return false;
        }
        if (this.canEdit != other.canEdit) {
            return false;
        }
        if (this.shouldUpdate != other.shouldUpdate) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // playlistId's hash times 31 is the seed, and each later string is folded in with 31;
        // playlistId.hashCode() is called directly, relying on the non-null id that fromBundle
        // guarantees.
        int hash = HashHelper.combine(HashHelper.combine(HashHelper.combine(this.playlistId.hashCode() * 31, 31, this.title), 31, this.subtitle), 31, this.photo);
        // Booleans add 1231 for true and 1237 for false, the same constants Boolean.hashCode uses;
        // with all three true, 1231 is added at each of the three steps.
        return ((hash + (this.fromLibrary ? 1231 : 1237)) * 31 + (this.canEdit ? 1231 : 1237)) * 31 + (this.shouldUpdate ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // The text is labelled MyPlayListDetailFragmentArgs rather than this class's name, and
        // lists the fields in declaration order, ending with a closing parenthesis.
        StringBuilder start = ArgsBuilder.start("MyPlayListDetailFragmentArgs(playlistId=", this.playlistId, ", title=", this.title, ", subtitle=");
        ViewInflater.appendArgs(start, this.subtitle, ", photo=", this.photo, ", fromLibrary=");
        start.append(this.fromLibrary);
        start.append(", canEdit=");
        start.append(this.canEdit);
        start.append(", shouldUpdate=");
        return ArgsStringBuilder.finish(start, this.shouldUpdate, ")");
    }

}
