/*
 * Bundles the two album use cases, FindMissingAlbumIds and DeleteExtraAlbumIds, into one immutable
 * value object with field-based equality, hashing and a readable string form.
 */
package album.usecases;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumUseCases {

    /**
     * Both arguments are checked before they are assigned, so a null use case throws here and the
     * fields are never null afterwards, which hashCode relies on.
     */
    public AlbumUseCases(FindMissingAlbumIds findMissingAlbumIds, DeleteExtraAlbumIds deleteExtraAlbumIds) {
        Intrinsics.checkNotNullParameter(findMissingAlbumIds, "findMissingAlbumIds");
        Intrinsics.checkNotNullParameter(deleteExtraAlbumIds, "deleteExtraAlbumIds");
        this.findMissingAlbumIds = findMissingAlbumIds;
        this.deleteExtraAlbumIds = deleteExtraAlbumIds;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlbumUseCases)) {
            return false;
        }
        AlbumUseCases otherUseCases = (AlbumUseCases) other;
        return Intrinsics.areEqual(this.findMissingAlbumIds, otherUseCases.findMissingAlbumIds)
                && Intrinsics.areEqual(this.deleteExtraAlbumIds, otherUseCases.deleteExtraAlbumIds);
    }

    public int hashCode() {
        // Combines the two field hashes as find times 31 plus delete, for example hashes 2 and 5
        // give 2*31+5 = 67, so objects that are equal under equals always get the same hash.
        return deleteExtraAlbumIds.hashCode() + (findMissingAlbumIds.hashCode() * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AlbumUseCases(findMissingAlbumIds=");
        sb.append(findMissingAlbumIds);
        sb.append(", deleteExtraAlbumIds=");
        sb.append(deleteExtraAlbumIds);
        sb.append(')');
        return sb.toString();
    }

    public final FindMissingAlbumIds findMissingAlbumIds;
    public final DeleteExtraAlbumIds deleteExtraAlbumIds;
}
