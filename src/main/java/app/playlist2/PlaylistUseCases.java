/*
 * Bundles three playlist use-case objects into one immutable value that can be injected as a unit.
 * Equality, hashing and the string form each cover the same three fields, so two bundles built
 * from equal parts compare equal and hash alike.
 */
package app.playlist2;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistUseCases {
    public final AddSongToPlaylistHolder addSongToPlaylist;
    public final DeleteExtraPlaylistIds deleteExtraPlaylistIds;
    public final FindMissingPlaylistIds findMissingPlaylistIds;

    public PlaylistUseCases(AddSongToPlaylistHolder addSongToPlaylist2, FindMissingPlaylistIds findMissingPlaylistIds2, DeleteExtraPlaylistIds deleteExtraPlaylistIds2) {
        this.addSongToPlaylist = addSongToPlaylist2;
        this.findMissingPlaylistIds = findMissingPlaylistIds2;
        this.deleteExtraPlaylistIds = deleteExtraPlaylistIds2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaylistUseCases)) {
            return false;
        }
        PlaylistUseCases playlistUseCases = (PlaylistUseCases) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so each field
        // pair is compared by value, in the order add, find, delete.
        return Intrinsics.areEqual(this.addSongToPlaylist, playlistUseCases.addSongToPlaylist) && Intrinsics.areEqual(this.findMissingPlaylistIds, playlistUseCases.findMissingPlaylistIds) && Intrinsics.areEqual(this.deleteExtraPlaylistIds, playlistUseCases.deleteExtraPlaylistIds);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination: with field hashes 1, 2 and 3 the result is ((1 * 31
        // + 2) * 31) + 3 = 1026.
        int hashCode = this.addSongToPlaylist.hashCode() * 31;
        int hashCode2 = (this.findMissingPlaylistIds.hashCode() + hashCode) * 31;
        return this.deleteExtraPlaylistIds.hashCode() + hashCode2;
    }

    @Override
    public final String toString() {
        return "PlaylistUseCases(addSongToPlaylist=" + this.addSongToPlaylist + ", findMissingPlaylistIds=" + this.findMissingPlaylistIds + ", deleteExtraPlaylistIds=" + this.deleteExtraPlaylistIds + ")";
    }
}
