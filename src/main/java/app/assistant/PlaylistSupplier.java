/*
 * Supplies the holder's current session id, read anew from AudioListeningTracker on every invoke
 * rather than fixed at construction.
 */
package app.assistant;

public final class PlaylistSupplier implements kotlin.jvm.functions.Function0<String> {
    public final AudioListeningTracker holder;

    public PlaylistSupplier(AudioListeningTracker holder) {
        this.holder = holder;
    }

    @Override
    public final String invoke() {
        return holder.getCurrentSessionId();
    }
}
