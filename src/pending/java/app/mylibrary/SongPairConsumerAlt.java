/*
 * Does the same as SongPairConsumer: the two strings become a song URI update event, in the order
 * given, which is fired on the view model without any null check.
 */
package app.mylibrary;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SongPairConsumerAlt implements Function2 {

    public final MyLibraryViewModel viewModel;

    public SongPairConsumerAlt(MyLibraryViewModel myLibraryViewModel) {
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
