package app.playback.events;

/**
 * What to do with the songs of a PlayerAction.OnSetQueue; the main screen acts on each.
 */
public enum PlayerEvent {
    /**
     * Constant order sets each ordinal, so reordering changes any ordinal that is stored or
     * compared.
     */
    ADD_TO_PLAYLIST,
    DOWNLOAD,
    DELETE_FROM_DEVICE,
    QUEUE_SONGS,
    CHECK_LIKE,
    CHECK_UNLIKE,
    ADD_TO_LIBRARY,
    DELETE,
    PROCESS;

    // The pending senders' names for the same events, read from what the
    // handler (EventsLifecycleLambda) does with each: the selection sheet's rows (add to playlist,
    // add to queue, share, add to library, remove from library, download and add) and the playlist's
    // download cleanup (DeleteFiles: its songs' files and download state go).
    public static final PlayerEvent AddToPlaylist = ADD_TO_PLAYLIST;
    public static final PlayerEvent AddToQueue = QUEUE_SONGS;
    /**
     * ShareFiles is DOWNLOAD itself, so the handler cannot tell the two names apart.
     */
    public static final PlayerEvent ShareFiles = DOWNLOAD;
    public static final PlayerEvent AddToSongs = ADD_TO_LIBRARY;
    public static final PlayerEvent DeleteFromSongs = DELETE;
    public static final PlayerEvent AddAndDownloadToSongs = PROCESS;
    /**
     * DeleteFiles is the same constant as DELETE_FROM_DEVICE.
     */
    public static final PlayerEvent DeleteFiles = DELETE_FROM_DEVICE;
}
