/*
 * Holds the suspended state of UserSongsViewModel.getCachedSongs: label records where the function
 * stopped, and result holds the value it is resumed with. On resume, invokeSuspend stores that
 * value, marks label and calls getCachedSongs again with this object.
 */
package ui.library.songs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.ui.views.base_fragments.library.songs.UserSongsViewModel", f = "UserSongsViewModel.kt", l = {298, 300}, m = "getCachedSongs")
public final class GetCachedSongsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final UserSongsViewModel viewModel;

    public GetCachedSongsContinuation(UserSongsViewModel userSongsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = userSongsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE has only the sign bit set, so this sets that bit and leaves label's
        // other bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return UserSongsViewModel.getCachedSongs(this.viewModel, this);
    }
}
