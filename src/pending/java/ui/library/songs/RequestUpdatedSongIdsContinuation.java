/*
 * Holds the suspended state of a UserSongsViewModel coroutine. key, songIds, index and count keep
 * that function's working values across suspension points, next to label and result. On resume,
 * invokeSuspend stores the resumed value, marks label and calls syncSongsByIds again, with null as
 * the middle argument and this object as the continuation.
 */
package ui.library.songs;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.ui.views.base_fragments.library.songs.UserSongsViewModel", f = "UserSongsViewModel.kt", l = {92, 94, 95, 97, 100, 103}, m = "requestUpdatedSongIds")
public final class RequestUpdatedSongIdsContinuation extends ContinuationImpl {
    public String key;
    public List songIds;

    public int index;

    public int count;

    public int label;
    public Object result;

    public final UserSongsViewModel viewModel;

    public RequestUpdatedSongIdsContinuation(UserSongsViewModel userSongsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = userSongsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, keeping the lower bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        return UserSongsViewModel.syncSongsByIds(this.viewModel, null, this);
    }
}
