/*
 * Holds the Discover screen's UI state: a loading flag, the loaded home entity, an optional
 * message resource id or text, and a failure flag. A new state starts out loading, with everything
 * else empty. Changes are made by building a new state with copy, whose bitmask chooses which
 * fields to carry over. equals, hashCode and toString all cover all five fields, so two states
 * holding the same values compare equal.
 */
package app.discover;

import com.valnodex.data.remote.responses.home.HomeEntity;

import kotlin.jvm.internal.Intrinsics;


public final class DiscoverState {

    public final boolean isLoading;

    public HomeEntity items;

    public Integer messageId;

    public String message;

    public boolean failed;

    public DiscoverState() {
        this(0);
    }

    /**
     * The int is never read; the result is isLoading true with items, messageId and message null
     * and failed false.
     */
    public DiscoverState(int ignored) {
        this(true, null, null, null, false);
    }

    public DiscoverState(boolean z, HomeEntity homeEntity, Integer num, String str, boolean z2) {
        this.isLoading = z;
        this.items = homeEntity;
        this.messageId = num;
        this.message = str;
        this.failed = z2;
    }

    // Copies the state; bits of the mask keep the current value, and failed is set unless kept.
    public static DiscoverState copy(DiscoverState discoverState, boolean z, HomeEntity homeEntity, Integer num, String str, int i) {
        // Example: mask 17 (1 + 16) keeps isLoading and failed and takes items, messageId and
        // message from the arguments.
        boolean z2 = (i & 1) != 0 ? discoverState.isLoading : z;
        HomeEntity homeEntity2 = (i & 2) != 0 ? discoverState.items : homeEntity;
        Integer num2 = (i & 4) != 0 ? discoverState.messageId : num;
        String str2 = (i & 8) != 0 ? discoverState.message : str;
        // With mask 2, items is kept, the other three fields come from the arguments, and failed
        // becomes true.
        boolean z3 = (i & 16) != 0 ? discoverState.failed : true;
        // Dereferences the source state, so a null discoverState throws here even when no mask bit
        // is set.
        discoverState.getClass();
        return new DiscoverState(z2, homeEntity2, num2, str2, z3);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscoverState)) {
            return false;
        }
        DiscoverState discoverState = (DiscoverState) obj;
        if (this.isLoading != discoverState.isLoading) {
            return false;
        }
        return Intrinsics.areEqual(this.items, discoverState.items) && Intrinsics.areEqual(this.messageId, discoverState.messageId) && Intrinsics.areEqual(this.message, discoverState.message) && this.failed == discoverState.failed;
    }

    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; each later field
        // is added after a multiply by 31.
        int i = (this.isLoading ? 1231 : 1237) * 31;
        HomeEntity homeEntity = this.items;
        int iHashCode = (i + (homeEntity == null ? 0 : homeEntity.hashCode())) * 31;
        Integer num = this.messageId;
        int iHashCode2 = (iHashCode + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.message;
        return ((iHashCode2 + (str != null ? str.hashCode() : 0)) * 31) + (this.failed ? 1231 : 1237);
    }

    public final String toString() {
        HomeEntity homeEntity = this.items;
        Integer num = this.messageId;
        String str = this.message;
        boolean z = this.failed;
        StringBuilder sb = new StringBuilder("DiscoverState(isLoading=");
        sb.append(this.isLoading);
        sb.append(", items=");
        sb.append(homeEntity);
        sb.append(", messageId=");
        sb.append(num);
        sb.append(", message=");
        sb.append(str);
        sb.append(", failed=");
        return sb.append(z).append(")").toString();
    }
}
