/*
 * Holds the suspended state of a UserSongsViewModel coroutine. key, ref, iterator and index keep
 * its working values across suspension points, next to label and result. On resume, invokeSuspend
 * stores the resumed value, marks label and calls fetchSongDetailsInBatches again with this object
 * and two null arguments.
 */
package ui.library.songs;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.ui.views.base_fragments.library.songs.UserSongsViewModel", f = "UserSongsViewModel.kt", l = {117, 127}, m = "requestUserSongsByIds")
public final class RequestUserSongsByIdsContinuation extends ContinuationImpl {
    public String key;
    public lk.o_2 ref;
    public Iterator iterator;

    public int index;

    public int label;
    public Object result;

    public final UserSongsViewModel viewModel;

    public RequestUserSongsByIdsContinuation(UserSongsViewModel userSongsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = userSongsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, keeping the lower bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchSongDetailsInBatches(this, null, null);
    }
}
