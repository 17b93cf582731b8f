/*
 * Resume point for the static MySongsViewModel.getCachedSongs. invokeSuspend saves the resume
 * value in result, marks label with Integer.MIN_VALUE as the resumption signal, and calls
 * getCachedSongs again with the view model and this continuation.
 */
package app.mylibrary.mysongs;

import app.coroutines.ContinuationBase;
import app.coroutines.DebugMetadata;

@DebugMetadata(c = "com.valnodex.ui.views.my_library.my_songs.MySongsViewModel", f = "MySongsViewModel.kt", l = {222, 224}, m = "getCachedSongs")
public final class GetCachedSongsContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final MySongsViewModel viewModel;

    public GetCachedSongsContinuation(MySongsViewModel mySongsViewModel, ContinuationBase continuationBase) {
        super(continuationBase);
        this.viewModel = mySongsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit leaves the lower bits, which hold the state index, unchanged.
        this.label |= Integer.MIN_VALUE;
        return MySongsViewModel.getCachedSongs(this.viewModel, this);
    }
}
