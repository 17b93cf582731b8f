/*
 * Emits PlayerAction values into buffer, which sharedFlow wraps.
 */
package app.assistant;

import al.m0_2;
import al.q0_2;
import al.s0_2;

import app.playback.events.PlayerAction;

public final class EventEmitter {
    public final q0_2 buffer = s0_2.b(5);
    public final m0_2 sharedFlow = new m0_2<>(buffer);

    public final Object emitEvent(PlayerAction action, ck.j continuation) {
    Object result = buffer.emit(action, continuation);
    // When emit suspends, its marker is returned so the caller suspends as well.
    if (result == bk.a_2.COROUTINE_SUSPENDED) {
        return result;
    }
    return vj.d0_2.a;
}
}
