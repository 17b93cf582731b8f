/*
 * Saved state for MyLibraryViewModel.syncPlaylists across its suspension points: the L$ and I$
 * fields keep its locals, and label records where to resume.
 */
package app.mylibrary;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.Iterator;
import java.util.List;

@DebugMetadata(c = "com.valnodex.ui.views.my_library.MyLibraryViewModel", f = "MyLibraryViewModel.kt", l = {354, 355, 356, 358, 359, 362}, m = "syncPlaylists")
public final class SyncPlaylistsContinuation extends ContinuationImpl {
    public String L$0;
    public String L$1;
    public List L$2;
    public Iterator L$3;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;
    public final MyLibraryViewModel this$0;

    public SyncPlaylistsContinuation(MyLibraryViewModel viewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering syncPlaylists with this object, the usual
        // Kotlin signal that the call resumes saved state rather than starting anew.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncPlaylists(this);
    }
}
