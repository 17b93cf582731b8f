/*
 * Keeps the state of a suspended loadPlaylistQueue call on PlaybackService.SessionCallback: the
 * items list built so far, the last resumed result and the label. On resume, invokeSuspend saves
 * the result, sets the sign bit of label and calls loadPlaylistQueue again with this object.
 */
package com.valnodex.player;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;

import java.util.ArrayList;

// Suspension state of the callback's playlist-loading call.
@DebugMetadata(c = "com.valnodex.player.PlaybackService$callback$1", f = "PlaybackService.kt", l = {467, 468}, m = "loadPlaylistItems")
public final class LoadPlaylistItemsContinuation extends ContinuationImpl {
    public ArrayList items;
    public Object result;
    public int label;
    public final PlaybackService.SessionCallback callback;

    public LoadPlaylistItemsContinuation(PlaybackService.SessionCallback callback, ContinuationImpl continuation) {
        super(continuation);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.callback.loadPlaylistQueue(null, this);
    }
}
