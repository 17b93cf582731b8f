package app.playback.events;

/**
 * What to do with the songs of a PlayerAction.OnSetQueue; the main screen acts on each.
 */
public enum PlayerEvent {
    ADD_TO_PLAYLIST,
    DOWNLOAD,
    DELETE_FROM_DEVICE,
    QUEUE_SONGS,
    CHECK_LIKE,
    CHECK_UNLIKE,
    ADD_TO_LIBRARY,
    DELETE,
    PROCESS
}
