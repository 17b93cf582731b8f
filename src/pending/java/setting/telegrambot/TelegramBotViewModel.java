package setting.telegrambot;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.repository.ProfileDataHolder;

import flows.ChannelFlow;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class TelegramBotViewModel extends ViewModel {
    public final ChannelFlow state;
    public final ProfileDataHolder repository;

    public final Channel events;
    public boolean firstLoad;

    public TelegramBotViewModel(ProfileDataHolder profileRepository) {
        repository = profileRepository;
        // Observers see these events only through the flow in state.
        events = ChannelKt.Channel$default(0, null, null, 7, null);
        state = new ChannelFlow<>(events);
        firstLoad = true;
    }

    public final void refresh() {
        // Each call launches a new status fetch in viewModelScope, which is cancelled when the
        // view model is cleared.
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(this), null, new GetTelegramBotStatusContinuation(this, null), 3);
    }
}
