/*
 * Pairs a profile event with an optional text message and an optional message id, as an immutable
 * value. Equality, hashing and toString cover all three fields. The masked constructor does the
 * work, and the two shorter ones delegate to it with a mask that nulls the fields they omit. The
 * event itself is never masked, so it keeps whatever the caller passed.
 */
package app.playback.events;

import kotlin.jvm.internal.Intrinsics;
import com.valnodex.models.ProfileEvent;

public final class ProfileEventContainer {
    public final ProfileEvent event;
    public final String msg;
    public final Integer msgId;

    // Each bit of defaultsMask marks a parameter that falls back to null.
    public ProfileEventContainer(ProfileEvent event, String msg, Integer msgId, int defaultsMask) {
        // Bit 2 clears msg and bit 4 clears msgId. Bit 1 is not read, so event always comes
        // straight from the caller.
        String msgValue = (defaultsMask & 2) != 0 ? null : msg;
        Integer msgIdValue = (defaultsMask & 4) != 0 ? null : msgId;
        this.event = event;
        this.msg = msgValue;
        this.msgId = msgIdValue;
    }

    public ProfileEventContainer(ProfileEvent event) {
        // 6 = 2 + 4 nulls both msg and msgId.
        this(event, null, null, 6);
    }

    public ProfileEventContainer(ProfileEvent event, String msg) {
        // 4 nulls only msgId and keeps the given msg.
        this(event, msg, null, 4);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfileEventContainer)) {
            return false;
        }
        ProfileEventContainer container = (ProfileEventContainer) other;
        // The event is compared by reference, while msg and msgId are compared by value with nulls
        // allowed.
        if (event != container.event) {
            return false;
        }
        if (!Intrinsics.areEqual(msg, container.msg)) {
            return false;
        }
        if (!Intrinsics.areEqual(msgId, container.msgId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is a 31-multiplier hash with null msg and msgId counting as 0. For example,
        // with both null the result is event.hashCode() × 961.
        int result = event.hashCode() * 31;
        String msgValue = msg;
        int result1 = (result + (msgValue == null ? 0 : msgValue.hashCode())) * 31;
        Integer msgIdValue = this.msgId;
        return result1 + (msgIdValue != null ? msgIdValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ProfileEventContainer(event=" + event + ", msg=" + msg + ", msgId=" + msgId + ")";
    }
}
