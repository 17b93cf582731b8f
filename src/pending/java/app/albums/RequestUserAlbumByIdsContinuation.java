/*
 * Suspension state for a UserAlbumsViewModel coroutine that walks album ids. It keeps the
 * iterator, the current id and its source across suspensions. invokeSuspend saves the result, sets
 * the sign bit of label, and re-enters updateAlbumsByIds with this object as the first argument
 * and null for the other two.
 */
package app.albums;

import ck.ContinuationImpl;
import ck.DebugMetadata;

import java.util.Iterator;

@DebugMetadata(c = "com.valnodex.ui.views.base_fragments.library.albums.UserAlbumsViewModel", f = "UserAlbumsViewModel.kt", l = {108, 118}, m = "requestUserAlbumByIds")
public final class RequestUserAlbumByIdsContinuation extends ContinuationImpl {
    public Iterator albumIdIterator;
    public String albumId;
    public int state;
    public Object result;
    public lk.o_2 albumIdSource;
    public int label;
    public final UserAlbumsViewModel viewModel;

    public RequestUserAlbumByIdsContinuation(UserAlbumsViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes, and the state number in the low bits is kept.
        label |= Integer.MIN_VALUE;
        return this.viewModel.updateAlbumsByIds(this, null, null);
    }
}
