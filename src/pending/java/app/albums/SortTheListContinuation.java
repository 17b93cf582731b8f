/*
 * Suspension state for UserAlbumsViewModel's list sort. invokeSuspend records the resumed result,
 * sets the sign bit of label, and re-enters sortAlbums with null and this object, so the sort
 * resumes where it suspended.
 */
package app.albums;

import ck.ContinuationImpl;
import ck.DebugMetadata;

@DebugMetadata(c = "com.valnodex.ui.views.base_fragments.library.albums.UserAlbumsViewModel", f = "UserAlbumsViewModel.kt", l = {185}, m = "sortTheList")
public final class SortTheListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserAlbumsViewModel viewModel;

    public SortTheListContinuation(UserAlbumsViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.viewModel.sortAlbums(null, this);
    }
}
