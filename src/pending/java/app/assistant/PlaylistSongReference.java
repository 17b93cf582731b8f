/*
 * Callable reference that plays a song through PlaylistManager: invoke casts receiver to
 * PlaylistManager and calls playFromSong with isDragOperation false. Equality and hashing cover
 * all seven fields, so two references are equal only with the same receiver, owner, name,
 * signature, arity, flags and isTopLevel.
 */
package app.assistant;

import com.valnodex.data.local.models.song.Song;

import java.io.Serializable;

public final class PlaylistSongReference implements kk.l_2, lk.i_2, Serializable {
    public final int arity;
    public final int flags;
    public final Object receiver;
    public final Class ownerClass;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;

    public PlaylistSongReference(int arity, Object receiver, Class ownerClass, String name, String signature, int flags) {
        this.receiver = receiver;
        this.ownerClass = ownerClass;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = false;
        this.arity = arity;
        // Only the bits above the lowest one are kept; for example, flags 3 is stored as 1.
        this.flags = flags >> 1;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public Object invoke(Object songArg) {
        // A receiver that is not a PlaylistManager, or an argument that is not a Song, fails with
        // ClassCastException.
        Song song = (Song)songArg;
        lk.k_2.e(song, "p0");
        PlaylistManager manager = (PlaylistManager)receiver;
        manager.playFromSong(song, false);
        return vj.d0_2.a;
    }

    @Override
    public String toString() {
    lk.s_2.a.getClass();
    return lk.t_2.a(this);
}

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlaylistSongReference)) return false;
        PlaylistSongReference that = (PlaylistSongReference)other;
        // receiver, ownerClass, name and signature must be non-null, since equals and hashCode
        // call methods on them.
        return isTopLevel == that.isTopLevel
            && arity == that.arity
            && flags == that.flags
            && receiver.equals(that.receiver)
            && ownerClass.equals(that.ownerClass)
            && name.equals(that.name)
            && signature.equals(that.signature);
    }

    @Override
    public int hashCode() {
        int receiverHash = receiver.hashCode() * 31;
        return ((t.f_2.a(t.f_2.a((ownerClass.hashCode() + receiverHash) * 31, 31, name), 31, signature)
            + (isTopLevel ? 1231 : 1237)) * 31
            + arity) * 31
            + flags;
    }
}
