/*
 * Two-argument callback that packs a String key and value into PlayerAction.OnSetSongUri and
 * passes it to the view model's emitEvent.
 */
package app.mainactivity;

import app.playback.events.PlayerAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EventPairRelay implements Function2 {
    public final MainViewModel viewModel;

    public EventPairRelay(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts reject non-String arguments with ClassCastException; null values go through
        // unchanged.
        String key = (String) obj;
        String value = (String) obj2;
        this.viewModel.emitEvent(new PlayerAction.OnSetSongUri(key, value));
        return Unit.INSTANCE;
    }
}
