/*
 * Holds one StreamUrlManager reference, fixed at construction, for shared access.
 */
package app.playback;

public final class ManagerHolder {
    public final StreamUrlManager pipeStreamManager;

    public ManagerHolder(StreamUrlManager pipeStreamManager) {
        this.pipeStreamManager = pipeStreamManager;
    }
}
