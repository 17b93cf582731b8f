package app.playlist;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation for sortTheList, keeping its result and label between suspensions.
 */
@DebugMetadata(c = "com.valnodex.ui.views.my_library.playlist.MyPlaylistsViewModel", f = "MyPlaylistsViewModel.kt", l = 227, m = "sortTheList")
public final class SortTheListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MyPlaylistsViewModel viewModel;

    public SortTheListContinuation(MyPlaylistsViewModel myPlaylistsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = myPlaylistsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation for reuse, and the null argument is unused on
        // resume.
        this.label |= Integer.MIN_VALUE;
        return MyPlaylistsViewModel.sortTheList(this.viewModel, null, this);
    }
}
