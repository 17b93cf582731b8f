/*
 * Holds the suspended state of a UserSongsViewModel coroutine. query and songs keep its working
 * values across suspension points, next to label and result. On resume, invokeSuspend stores the
 * resumed value, marks label and calls getFilteredSongs again with this object and two null
 * arguments.
 */
package ui.library.songs;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.ui.views.base_fragments.library.songs.UserSongsViewModel", f = "UserSongsViewModel.kt", l = {223, 238}, m = "sortTheList")
public final class SortTheListContinuation extends ContinuationImpl {
    public String query;

    public ArrayList songs;

    public int label;
    public Object result;

    public final UserSongsViewModel viewModel;

    public SortTheListContinuation(UserSongsViewModel userSongsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = userSongsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, keeping the lower bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.getFilteredSongs(this, null, null);
    }
}
