/*
 * Continuation object for MediaAssistant.playMedia. Its public fields give that method a place to
 * keep its query, search response, flags and counters between calls.
 */
package app.assistant;

import com.valnodex.data.remote.responses.SearchResponse;

@ck.e_2(c = "com.valnodex.player.MediaAssistantFunctions", f = "MediaAssistantFunctions.kt", l = {99, 105, 114, 124, 160,
        162, 163, 171, 179, 193, 197, 207, 211}, m = "playMedia")
public final class PlayMediaContinuation extends ck.c_2 {
    public Object result;
    public int stateFlags;
    public final MediaAssistant assistant;
    public String query;
    public SearchResponse searchResponse;
    public Object pendingValue;
    public boolean isFromSearch;
    public lk.r_2 resultRef;
    public int position;
    public int total;
    public int songIndex;
    public int count;

    public PlayMediaContinuation(MediaAssistant assistant, ck.c_2 completion) {
        super(completion);
        this.assistant = assistant;
    }

    @Override
    public final Object invokeSuspend(Object value) {
    // Saves the resumed value and sets the sign bit of stateFlags, then calls playMedia again with
    // a null query and this object.
    this.result = value;
    this.stateFlags |= Integer.MIN_VALUE;
    return this.assistant.playMedia(null, this);
}
}
