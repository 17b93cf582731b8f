/*
 * Continuation object for MediaAssistant.playSongs. It keeps the assistant and the playable-items
 * and songs lists for that method between calls.
 */
package app.assistant;

import java.util.List;

@ck.e_2(c = "com.valnodex.player.MediaAssistantFunctions", f = "MediaAssistantFunctions.kt", l = {292, 323, 328}, m = "playSongs")
public final class PlaySongsContinuation extends ck.c_2 {
    public Object result;
    public int stateFlags;
    public final MediaAssistant assistant;
    public MediaAssistant currentAssistant;
    public List playableItems;
    public List songs;

    public PlaySongsContinuation(MediaAssistant assistant, ck.c_2 completion) {
        super(completion);
        this.assistant = assistant;
    }

    @Override
    public final Object invokeSuspend(Object value) {
    // Stores the resumed value, sets the sign bit of stateFlags and calls playSongs again with
    // both list arguments null.
    this.result = value;
    this.stateFlags |= Integer.MIN_VALUE;
    return this.assistant.playSongs(null, null, this);
}
}
