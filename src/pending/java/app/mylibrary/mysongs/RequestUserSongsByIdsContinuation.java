/*
 * Continuation for MySongsViewModel.requestUserSongsByIds, an instance method. invokeSuspend keeps
 * the resume value in result and flags label with its sign bit so the call counts as a resumption.
 * It then calls the method with this continuation followed by two nulls. songId, songs, iterator
 * and index are declared but not touched here.
 */
package app.mylibrary.mysongs;

import java.util.Iterator;

import app.coroutines.ContinuationBase;
import app.coroutines.DebugMetadata;

@DebugMetadata(c = "com.valnodex.ui.views.my_library.my_songs.MySongsViewModel", f = "MySongsViewModel.kt", l = {104, 114}, m = "requestUserSongsByIds")
public final class RequestUserSongsByIdsContinuation extends ContinuationBase {
    public String songId;
    public lk.o_2 songs;
    public Iterator iterator;
    public int index;
    public Object result;
    public int label;
    public final MySongsViewModel viewModel;

    public RequestUserSongsByIdsContinuation(MySongsViewModel mySongsViewModel, ContinuationBase continuationBase) {
        super(continuationBase);
        this.viewModel = mySongsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.requestUserSongsByIds(this, null, null);
    }
}
