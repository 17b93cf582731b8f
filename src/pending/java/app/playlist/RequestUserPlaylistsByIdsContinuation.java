package app.playlist;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation for requestUserPlaylistsByIds, saving the key, result holder, iterator and index
 * across its two suspensions.
 */
@DebugMetadata(c = "com.valnodex.ui.views.my_library.playlist.MyPlaylistsViewModel", f = "MyPlaylistsViewModel.kt", l = {108, 118}, m = "requestUserPlaylistsByIds")
public final class RequestUserPlaylistsByIdsContinuation extends ContinuationImpl {
    public String key;
    public lk.o_2 resultRef;
    public Iterator iterator;
    public int index;
    public Object result;
    public int label;
    public final MyPlaylistsViewModel viewModel;

    public RequestUserPlaylistsByIdsContinuation(MyPlaylistsViewModel myPlaylistsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = myPlaylistsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks an existing continuation; the null arguments are ignored on resume.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.requestUserPlaylistsByIds(this, null, null);
    }
}
