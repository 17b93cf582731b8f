/*
 * Callback that accepts a Playlist and does nothing; a null or non-Playlist argument throws before
 * Unit is returned.
 */
package app.playlist.ui;

import com.valnodex.data.local.models.playlist.Playlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpPlaylistCallback implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Playlist) obj, "it");
        return Unit.INSTANCE;
    }
}
