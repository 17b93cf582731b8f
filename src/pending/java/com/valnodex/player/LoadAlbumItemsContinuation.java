/*
 * Keeps the state of a suspended loadAlbumQueue call on PlaybackService.SessionCallback: the items
 * list built so far, the last resumed result and the label. On resume, invokeSuspend saves the
 * result, sets the sign bit of label and calls loadAlbumQueue again with this object.
 */
package com.valnodex.player;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;

import java.util.ArrayList;

// Suspension state of the callback's album-loading call.
@DebugMetadata(c = "com.valnodex.player.PlaybackService$callback$1", f = "PlaybackService.kt", l = {457, 458}, m = "loadAlbumItems")
public final class LoadAlbumItemsContinuation extends ContinuationImpl {
    public ArrayList items;
    public Object result;
    public int label;
    public final PlaybackService.SessionCallback callback;

    public LoadAlbumItemsContinuation(PlaybackService.SessionCallback callback, ContinuationImpl continuation) {
        super(continuation);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.callback.loadAlbumQueue(null, this);
    }
}
