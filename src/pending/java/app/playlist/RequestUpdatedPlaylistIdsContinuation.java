/*
 * Resumes requestUpdatedPlaylistIds: the incoming value is stored in result and the static method
 * is called again with the view model, null and this object. key, ids, index and size are not
 * written here and keep their values between calls.
 */
package app.playlist;

import java.util.List;

@ck.e_2(c = "com.valnodex.ui.views.my_library.playlist.MyPlaylistsViewModel", f = "MyPlaylistsViewModel.kt", l = {83, 85, 86, 88, 91, 94}, m = "requestUpdatedPlaylistIds")
public final class RequestUpdatedPlaylistIdsContinuation extends ck.c_2 {
    public String key;
    public List ids;
    public int index;
    public int size;
    public Object result;
    public int label;
    public final MyPlaylistsViewModel viewModel;

    public RequestUpdatedPlaylistIdsContinuation(MyPlaylistsViewModel myPlaylistsViewModel, ck.c_2 continuation) {
        super(continuation);
        this.viewModel = myPlaylistsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit changes: label 3 becomes Integer.MIN_VALUE | 3.
        this.label |= Integer.MIN_VALUE;
        return MyPlaylistsViewModel.requestUpdatedPlaylistIds(this.viewModel, null, this);
    }
}
