/*
 * Immutable snapshot of the artist-detail screen. It holds the loading and failure flags, the
 * loaded detail, a message given either as a resource id or as text, the follow state, the songs
 * to play, whether the artist is empty, and a back-press flag. copy builds the next state from an
 * old one with a bit mask that chooses, field by field, whether to keep the old value or take a
 * new one. equals, hashCode and toString cover all nine fields, and hashCode and toString also
 * include an always-null isArtistCached slot.
 */
package app.artist;

import com.valnodex.data.local.models.artist.ArtistDetail;
import com.valnodex.data.local.models.song.Song;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ArtistDetailState {
    public final boolean backPressed;
    public final ArtistDetail detail;
    public final boolean failed;
    /**
     * Nullable Boolean, so null is distinct from both true and false here.
     */
    public final Boolean followState;
    public final boolean isLoading;
    /**
     * Nullable resource id, kept separately from the free-text message below.
     */
    public final Integer messageId;
    public final String message;
    public final List<Song> artistPlaySongs;
    public final Boolean artistIsEmpty;

    public ArtistDetailState() {
        this(0);
    }

    /**
     * Builds the initial state: isLoading and backPressed are true, failed is false, and every
     * nullable field is null.
     */
    public ArtistDetailState(int mask) {
        this(true, null, null, null, false, null, null, null, false);
    }

    /**
     * A set bit keeps the old field's value, and a clear bit takes the argument or a fixed value.
     * Bit 1 is isLoading (else false), 2 is detail, 8 messageId, 16 message, 32 failed, 64
     * followState, 128 songs, 256 artistIsEmpty (else TRUE) and 512 backPressed (else true). Bit 4
     * is never read. For example, mask 987 keeps everything except failed, which is taken from the
     * argument.
     */
    public static ArtistDetailState copy(ArtistDetailState artistDetailState, ArtistDetail artistDetail, Integer messageId, String message, boolean failed, Boolean followState, List artistPlaySongs, int mask) {
        Boolean defaultArtistIsEmpty = Boolean.TRUE;
        boolean newIsLoading;
        Integer newMessageId;
        String newMessage;
        boolean newFailed;
        Boolean newFollowState;
        List newArtistPlaySongs;
        Boolean newArtistIsEmpty;
        boolean newBackPressed;
        // isLoading has no argument of its own, so a clear bit always turns loading off.
        if ((mask & 1) != 0) {
            newIsLoading = artistDetailState.isLoading;
        } else {
            newIsLoading = false;
        }
        // When bit 2 is clear, the detail argument is used unchanged, including null.
        if ((mask & 2) != 0) {
            artistDetail = artistDetailState.detail;
        }
        artistDetailState.getClass();
        if ((mask & 8) != 0) {
            newMessageId = artistDetailState.messageId;
        } else {
            newMessageId = messageId;
        }
        if ((mask & 16) != 0) {
            newMessage = artistDetailState.message;
        } else {
            newMessage = message;
        }
        if ((mask & 32) != 0) {
            newFailed = artistDetailState.failed;
        } else {
            newFailed = failed;
        }
        if ((mask & 64) != 0) {
            newFollowState = artistDetailState.followState;
        } else {
            newFollowState = followState;
        }
        if ((mask & 128) != 0) {
            newArtistPlaySongs = artistDetailState.artistPlaySongs;
        } else {
            newArtistPlaySongs = artistPlaySongs;
        }
        if ((mask & 256) != 0) {
            newArtistIsEmpty = artistDetailState.artistIsEmpty;
        } else {
            // artistIsEmpty has no argument of its own, so a clear bit always sets it to TRUE.
            newArtistIsEmpty = defaultArtistIsEmpty;
        }
        if ((mask & 512) != 0) {
            newBackPressed = artistDetailState.backPressed;
        } else {
            // A clear bit always sets backPressed to true.
            newBackPressed = true;
        }
        artistDetailState.getClass();
        return new ArtistDetailState(newIsLoading, artistDetail, newMessageId, newMessage, newFailed, newFollowState, newArtistPlaySongs, newArtistIsEmpty, newBackPressed);
    }

    /**
     * Compares all nine fields; the primitive flags use == and the nullable ones use null-safe
     * equality.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtistDetailState)) {
            return false;
        }
        ArtistDetailState artistDetailState = (ArtistDetailState) obj;
        if (this.isLoading != artistDetailState.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detail, artistDetailState.detail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, artistDetailState.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, artistDetailState.message)) {
            return false;
        }
        if (this.failed != artistDetailState.failed) {
            return false;
        }
        if (!Intrinsics.areEqual(this.followState, artistDetailState.followState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.artistPlaySongs, artistDetailState.artistPlaySongs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.artistIsEmpty, artistDetailState.artistIsEmpty)) {
            return false;
        }
        if (this.backPressed != artistDetailState.backPressed) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int loadingHash;
        int detailHash;
        int messageIdHash;
        int messageHash;
        int followStateHash;
        int songsHash;
        int emptyHash;
        boolean isLoading = this.isLoading;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so each
        // primitive flag hashes like a Boolean.
        int falseHash = 1237;
        if (isLoading) {
            loadingHash = 1231;
        } else {
            loadingHash = 1237;
        }
        // Each field is added to the running result and the sum is multiplied by 31. A null field
        // adds 0, so two states that differ only by one null field can still collide.
        int result = loadingHash * 31;
        ArtistDetail artistDetail = this.detail;
        if (artistDetail == null) {
            detailHash = 0;
        } else {
            detailHash = artistDetail.hashCode();
        }
        // The always-null isArtistCached slot contributes 0.
        result = (((result + detailHash) * 31) + 0) * 31;
        Integer num = this.messageId;
        if (num == null) {
            messageIdHash = 0;
        } else {
            messageIdHash = num.hashCode();
        }
        result = (result + messageIdHash) * 31;
        String str = this.message;
        if (str == null) {
            messageHash = 0;
        } else {
            messageHash = str.hashCode();
        }
        // Adds the message hash, multiplies by 31, adds the failed flag as 1231 or 1237, and
        // multiplies by 31 again.
        result = (((result + messageHash) * 31) + (this.failed ? 1231 : 1237)) * 31;
        Boolean bool = this.followState;
        if (bool == null) {
            followStateHash = 0;
        } else {
            followStateHash = bool.hashCode();
        }
        result = (result + followStateHash) * 31;
        List<Song> list = this.artistPlaySongs;
        if (list == null) {
            songsHash = 0;
        } else {
            songsHash = list.hashCode();
        }
        result = (result + songsHash) * 31;
        Boolean isEmpty = this.artistIsEmpty;
        if (isEmpty != null) {
            emptyHash = isEmpty.hashCode();
        } else {
            emptyHash = 0;
        }
        // backPressed is the last field added and is not multiplied further.
        return ((result + emptyHash) * 31) + (this.backPressed ? 1231 : falseHash);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ArtistDetailState(isLoading=");
        sb.append(this.isLoading);
        sb.append(", detail=");
        sb.append(this.detail);
        sb.append(", isArtistCached=");
        // Prints a fixed null for the isArtistCached slot, which matches the 0 that hashCode adds
        // for it.
        sb.append((Object) null);
        sb.append(", messageId=");
        sb.append(this.messageId);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", failed=");
        sb.append(this.failed);
        sb.append(", followState=");
        sb.append(this.followState);
        sb.append(", artistPlaySongs=");
        sb.append(this.artistPlaySongs);
        sb.append(", artistIsEmpty=");
        sb.append(this.artistIsEmpty);
        sb.append(", backPressed=");
        sb.append(this.backPressed);
        sb.append(")");
        return sb.toString();
    }

    public ArtistDetailState(boolean isLoading, ArtistDetail detail, Integer messageId, String message, boolean failed, Boolean followState, List artistPlaySongs, Boolean artistIsEmpty, boolean backPressed) {
        this.isLoading = isLoading;
        this.detail = detail;
        this.messageId = messageId;
        this.message = message;
        this.failed = failed;
        this.followState = followState;
        this.artistPlaySongs = artistPlaySongs;
        this.artistIsEmpty = artistIsEmpty;
        this.backPressed = backPressed;
    }
}
