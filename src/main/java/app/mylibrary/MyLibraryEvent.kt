package app.mylibrary

import com.valnodex.data.local.models.song.Song

/**
 * Events of the library screen, sent through MyLibraryViewModel's channel and handled by
 * ObserveEventsJob. Written from its callers; app/mylibrary/LibraryUiState.java (src/pending) is the
 * decompiled form of the same events, without ShowMessageEvent.
 */
sealed class MyLibraryEvent {
    /**
     * These are plain classes, not data classes, so two events with the same fields are never
     * equal.
     */
    class SongListLoaded(val queue: List<Song>?) : MyLibraryEvent()
    class SongListWithFlag(val songs: List<Song>?, val index: Int?, val flag: Boolean?) : MyLibraryEvent()
    class SongAdded(val song: Song?) : MyLibraryEvent()
    class SongSelected(val song: Song?) : MyLibraryEvent()
    class SongRemoved(val song: Song?) : MyLibraryEvent()
    class SongUriUpdate(val songId: String?, val uri: String?) : MyLibraryEvent()
    class CompleteState : MyLibraryEvent()
    /**
     * Both fields default to null, so a bare ErrorState carries neither text nor code.
     */
    class ErrorState(val text: String? = null, val code: Int? = null) : MyLibraryEvent()
    /**
     * A text, a string resource id, or neither; ObserveEventsJob decides which one wins.
     */
    class ShowMessageEvent(val message: String? = null, val messageRes: Int? = null) : MyLibraryEvent()
}
