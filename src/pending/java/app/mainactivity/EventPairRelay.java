package app.mainactivity;

import app.playback.events.PlayerAction;

/**
 * Emits the same OnSetSongUri event as EventPairHandler.
 */
public final class EventPairRelay implements kk.p_2 {
    public final MainViewModel viewModel;

    public EventPairRelay(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String key = (String) obj;
        String value = (String) obj2;
        this.viewModel.emitEvent(new PlayerAction.OnSetSongUri(key, value));
        return vj.d0_2.a;
    }
}
