/*
 * Keeps the latest player ID and the app's change handler under one lock, and passes each new
 * non-null ID to the handler through the deliver function. Each distinct ID is delivered once.
 * Setting a handler clears the record of what was delivered, so a new handler gets the current ID
 * at once. update and setOnChange may come in either order, and delivery waits until both an ID
 * and a handler exist.
 */
package com.melvilia.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Tracks the current app user ID and notifies the app when it changes.
 * Thread-safe: IDs can arrive from any thread, delivery runs on the delivery
 * lambda you pass in.
 */
public final class PlayerIdObserver {
    @NonNull
    private final Object lock;
    @Nullable
    private Function1<? super String, Unit> handler;
    @NonNull
    private final Function1<Function0<Unit>, Unit> deliver;
    @Nullable
    private String current;
    /**
     * Last ID handed to the handler; compared with current so the same ID is not delivered twice
     * in a row.
     */
    @Nullable
    private String delivered;

    @SuppressWarnings("unchecked")
    public PlayerIdObserver(@NonNull Function1<? super Function0<Unit>, Unit> deliver) {
        this.deliver = (Function1<Function0<Unit>, Unit>) (Function1) deliver;
        this.lock = new Object();
    }

    @Nullable
    public Function1<String, Unit> getOnChange() {
        Function1 handler;
        synchronized (lock) {
            handler = this.handler;
        }
        return handler;
    }

    public void setOnChange(@Nullable Function1<? super String, Unit> newValue) {
        synchronized (lock) {
            handler = newValue;
            // Cleared so the new handler receives the current ID even if the previous handler
            // already got it.
            delivered = null;
            deliverIfChanged();
            Unit unit = Unit.INSTANCE;
        }

    }

    public void update(@Nullable String playerId) {
        synchronized (lock) {
            current = playerId;
            deliverIfChanged();
            Unit unit = Unit.INSTANCE;
        }

    }
    // Caller holds `lock`.

    private final void deliverIfChanged() {
        // The handler is read once, so the queued action calls the handler that was set when this
        // ID was chosen.
        Function1<? super String, Unit> handler = this.handler;
        if (handler != null) {
            if (current != null && !current.equals(delivered)) {
                String id = current;
                delivered = id;
                // deliver is invoked while the lock is held. The handler runs wherever deliver
                // places it, and it gets the ID captured here even if current changes before then.
                deliver.invoke(() -> {
                    handler.invoke(id);
                    return Unit.INSTANCE;

                });
            }
        }
    }
}
