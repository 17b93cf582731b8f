/*
 * Keeps the profile repository and an event channel exposed as state; refresh launches a coroutine
 * in the ViewModel scope that runs getTelegramBotStatus for this ViewModel.
 */
package setting.telegrambot;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.repository.ProfileRepository;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class TelegramBotViewModel extends ViewModel {
    public final Flow state;
    public final ProfileRepository repository;

    public final Channel events;
    public boolean firstLoad;

    public TelegramBotViewModel(ProfileRepository profileRepository) {
        repository = profileRepository;
        // Capacity 0 with SUSPEND gives a rendezvous channel: a sender suspends until a collector
        // takes the event.
        events = ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        // receiveAsFlow delivers each event to only one collector.
        state = FlowKt.receiveAsFlow(events);
        firstLoad = true;
    }

    public final void refresh() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> GetTelegramBotStatusContinuationKt.getTelegramBotStatus(this, continuation));
    }
}
