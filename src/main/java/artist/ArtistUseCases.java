/*
 * Bundles one FindMissingArtistIds and one DeleteExtraArtistIds into an immutable holder whose
 * equality, hash code and string form are all built from those two fields.
 */
package artist;

import kotlin.jvm.internal.Intrinsics;

public final class ArtistUseCases {

    public final FindMissingArtistIds findMissingArtistIds;
    public final DeleteExtraArtistIds deleteExtraArtistIds;

    public ArtistUseCases(FindMissingArtistIds findMissingArtistIds, DeleteExtraArtistIds deleteExtraArtistIds) {
        // Both arguments must be non-null; either check throws before any field is assigned.
        Intrinsics.checkNotNullParameter(findMissingArtistIds, "findMissingArtistIds");
        Intrinsics.checkNotNullParameter(deleteExtraArtistIds, "deleteExtraArtistIds");
        this.findMissingArtistIds = findMissingArtistIds;
        this.deleteExtraArtistIds = deleteExtraArtistIds;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ArtistUseCases)) return false;
        ArtistUseCases other = (ArtistUseCases) o;
        // areEqual compares with equals, so two holders match when their parts are equal, not only
        // when they are the same objects.
        if (!Intrinsics.areEqual(this.findMissingArtistIds, other.findMissingArtistIds)) return false;
        if (!Intrinsics.areEqual(this.deleteExtraArtistIds, other.deleteExtraArtistIds)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * hash(findMissingArtistIds) + hash(deleteExtraArtistIds); for example,
        // part hashes 2 and 5 give 62 + 5 = 67.
        return this.deleteExtraArtistIds.hashCode() + (this.findMissingArtistIds.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ArtistUseCases(findMissingArtistIds=" + this.findMissingArtistIds + ", deleteExtraArtistIds=" + this.deleteExtraArtistIds + ')';
    }
}
