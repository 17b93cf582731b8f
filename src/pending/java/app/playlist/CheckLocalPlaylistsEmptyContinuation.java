/*
 * Resumes checkWhetherLocalPlaylistsIsEmpty: the incoming value is stored in result and the method
 * is called again with this object as its argument.
 */
package app.playlist;

@ck.e_2(c = "com.valnodex.ui.views.my_library.playlist.MyPlaylistsViewModel", f = "MyPlaylistsViewModel.kt", l = 127, m = "checkWhetherLocalPlaylistsIsEmpty")
public final class CheckLocalPlaylistsEmptyContinuation extends ck.c_2 {
    public Object result;
    public int label;
    public final MyPlaylistsViewModel viewModel;

    public CheckLocalPlaylistsEmptyContinuation(MyPlaylistsViewModel myPlaylistsViewModel, ck.c_2 continuation) {
        super(continuation);
        this.viewModel = myPlaylistsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit and keeps the rest, so label 1 becomes Integer.MIN_VALUE + 1, a
        // negative number.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.checkWhetherLocalPlaylistsIsEmpty(this);
    }
}
