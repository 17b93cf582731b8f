package com.melvilia.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Persists small bits of SDK state across launches: the player id per app and
 * the saved SDK state.
 */
public interface StateStore {
    /**
     * Returns null when no id is stored for this app.
     */
    @Nullable
    String loadPlayerId(@NonNull String appId);
    /**
     * A null playerId clears the stored id for that app.
     */
    void savePlayerId(@Nullable String playerId, @NonNull String appId);

    @NonNull
    PersistedState loadState();
    void saveState(@NonNull PersistedState state);

}
