/*
 * Continuation for the static MySongsViewModel.sortTheList. invokeSuspend stores the resume value,
 * ORs Integer.MIN_VALUE into label to mark a resumption, and re-enters sortTheList with the view
 * model and itself. sortedList is declared but not used here.
 */
package app.mylibrary.mysongs;

import java.util.ArrayList;

import app.coroutines.ContinuationBase;
import app.coroutines.DebugMetadata;

@DebugMetadata(c = "com.valnodex.ui.views.my_library.my_songs.MySongsViewModel", f = "MySongsViewModel.kt", l = {176}, m = "sortTheList")
public final class SortTheListContinuation extends ContinuationBase {
    public ArrayList sortedList;
    public Object result;
    public int label;
    public final MySongsViewModel viewModel;

    public SortTheListContinuation(MySongsViewModel mySongsViewModel, ContinuationBase continuationBase) {
        super(continuationBase);
        this.viewModel = mySongsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MySongsViewModel.sortTheList(this.viewModel, this);
    }
}
