/*
 * Stores the given AccountRepository, builds eventChannel from k_2.a(0, 7, null) and hands that
 * same object to c_2 to form events, so both fields share one source.
 */
package app.devices;

import androidx.lifecycle.ViewModel;

import app.repository.AccountRepository;

import zk.e_2;
import zk.k_2;
import al.c_2;

public final class AuthViewModel extends ViewModel {
    public final AccountRepository authRepository;
    public final e_2 eventChannel;
    public final c_2 events;

    public AuthViewModel(AccountRepository authRepository) {
        lk.k_2.e(authRepository, "authRepository");
        this.authRepository = authRepository;
        e_2 channel = k_2.a(0, 7, null);
        this.eventChannel = channel;
        this.events = new c_2(channel);
    }
}
