/*
 * Resumes sortTheList: it stores the incoming value in result, sets the top bit of label and calls
 * the static method again with the view model, null and this object.
 */
package app.playlist;

@ck.e_2(c = "com.valnodex.ui.views.my_library.playlist.MyPlaylistsViewModel", f = "MyPlaylistsViewModel.kt", l = 227, m = "sortTheList")
public final class SortTheListContinuation extends ck.c_2 {
    public Object result;
    public int label;
    public final MyPlaylistsViewModel viewModel;

    public SortTheListContinuation(MyPlaylistsViewModel myPlaylistsViewModel, ck.c_2 continuation) {
        super(continuation);
        this.viewModel = myPlaylistsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MyPlaylistsViewModel.sortTheList(this.viewModel, null, this);
    }
}
