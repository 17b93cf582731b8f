/*
 * Resumes requestUserPlaylistsByIds by storing the incoming value and calling the method with this
 * object first and null for both other arguments. key, resultRef, iterator and index are left
 * untouched here, so values set on them persist across calls.
 */
package app.playlist;

import java.util.Iterator;

@ck.e_2(c = "com.valnodex.ui.views.my_library.playlist.MyPlaylistsViewModel", f = "MyPlaylistsViewModel.kt", l = {108, 118}, m = "requestUserPlaylistsByIds")
public final class RequestUserPlaylistsByIdsContinuation extends ck.c_2 {
    public String key;
    public lk.o_2 resultRef;
    public Iterator iterator;
    public int index;
    public Object result;
    public int label;
    public final MyPlaylistsViewModel viewModel;

    public RequestUserPlaylistsByIdsContinuation(MyPlaylistsViewModel myPlaylistsViewModel, ck.c_2 continuation) {
        super(continuation);
        this.viewModel = myPlaylistsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.requestUserPlaylistsByIds(this, null, null);
    }
}
