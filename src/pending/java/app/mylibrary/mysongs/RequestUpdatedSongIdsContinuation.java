/*
 * Continuation for the static MySongsViewModel.requestUpdatedSongIds. Besides result and label, it
 * declares requestedId, songIds, count and index, which nothing here reads or writes. On
 * resumption, invokeSuspend records the value, sets the sign bit of label and calls the method
 * back with the view model, null and itself.
 */
package app.mylibrary.mysongs;

import java.util.List;

import app.coroutines.ContinuationBase;
import app.coroutines.DebugMetadata;

@DebugMetadata(c = "com.valnodex.ui.views.my_library.my_songs.MySongsViewModel", f = "MySongsViewModel.kt", l = {79, 81, 82, 84, 87, 90}, m = "requestUpdatedSongIds")
public final class RequestUpdatedSongIdsContinuation extends ContinuationBase {
    public String requestedId;
    public List songIds;
    public int count;
    public int index;
    public Object result;
    public int label;
    public final MySongsViewModel viewModel;

    public RequestUpdatedSongIdsContinuation(MySongsViewModel mySongsViewModel, ContinuationBase continuationBase) {
        super(continuationBase);
        this.viewModel = mySongsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MySongsViewModel.requestUpdatedSongIds(this.viewModel, null, this);
    }
}
