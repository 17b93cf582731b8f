package app.devices;

import androidx.lifecycle.ViewModel;

import app.repository.AuthRepository;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Observers read from events, which is built over the same channel instance kept in eventChannel.
 */
public final class AuthViewModel extends ViewModel {
    public final AuthRepository authRepository;
    public final Channel eventChannel;
    public final Flow events;

    public AuthViewModel(AuthRepository authRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.authRepository = authRepository;
        Channel channel = ChannelKt.Channel$default(0, null, null, 7, null);
        this.eventChannel = channel;
        this.events = FlowKt.receiveAsFlow(channel);
    }
}
