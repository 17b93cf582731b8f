/*
 * Turns a pair of strings into a song URI update event and fires it on the view model. The
 * arguments keep their order, and no null check happens here.
 */
package app.mylibrary;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SongPairConsumer implements Function2 {

    public final MyLibraryViewModel viewModel;

    public SongPairConsumer(MyLibraryViewModel myLibraryViewModel) {
        this.viewModel = myLibraryViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        LibraryUiState.SongUriUpdate event = new LibraryUiState.SongUriUpdate(str, str2);
        this.viewModel.fireEvent(event);
        return Unit.INSTANCE;
    }
}
