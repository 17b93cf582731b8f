/*
 * Suspension state for a UserAlbumsViewModel coroutine. The fields keep a count, an index, the
 * album ids and a page token across suspensions. invokeSuspend stores the resumed result, sets the
 * sign bit of label, and re-enters UserAlbumsViewModel.syncUserAlbums with this object, so the
 * method can see from that bit that it is resuming.
 */
package app.albums;

import ck.ContinuationImpl;
import ck.DebugMetadata;

import java.util.List;

@DebugMetadata(c = "com.valnodex.ui.views.base_fragments.library.albums.UserAlbumsViewModel", f = "UserAlbumsViewModel.kt", l = {83, 85, 86, 88, 91, 94}, m = "requestUpdatedAlbumIds")
public final class RequestUpdatedAlbumIdsContinuation extends ContinuationImpl {
    public int count;

    public Object result;

    public int index;

    public List albumIds;

    public String nextPageToken;

    public int label;
    public final UserAlbumsViewModel viewModel;

    public RequestUpdatedAlbumIdsContinuation(UserAlbumsViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the state number in the
        // low bits intact.
        label |= Integer.MIN_VALUE;
        return UserAlbumsViewModel.syncUserAlbums(this.viewModel, null, this);
    }
}
