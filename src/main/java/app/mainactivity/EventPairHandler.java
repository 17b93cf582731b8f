/*
 * Two-argument callback that wraps a key and value pair of Strings in a PlayerAction.OnSetSongUri
 * and emits it through the view model.
 */
package app.mainactivity;

import app.playback.events.PlayerAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EventPairHandler implements Function2 {
    public final MainViewModel viewModel;

    public EventPairHandler(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-String argument throws ClassCastException; a null passes the cast.
        String key = (String) obj;
        String value = (String) obj2;
        this.viewModel.emitEvent(new PlayerAction.OnSetSongUri(key, value));
        return Unit.INSTANCE;
    }
}
