package app.devices;

import androidx.lifecycle.ViewModel;

import app.repository.AuthRepository;

import zk.e_2;
import kotlinx.coroutines.channels.ChannelKt;
import al.c_2;

/**
 * Observers read from events, which is built over the same channel instance kept in eventChannel.
 */
public final class AuthViewModel extends ViewModel {
    public final AuthRepository authRepository;
    public final e_2 eventChannel;
    public final c_2 events;

    public AuthViewModel(AuthRepository authRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.authRepository = authRepository;
        e_2 channel = ChannelKt.Channel$default(0, 7, null);
        this.eventChannel = channel;
        this.events = new c_2(channel);
    }
}
