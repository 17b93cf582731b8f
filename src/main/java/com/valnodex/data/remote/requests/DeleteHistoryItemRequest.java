/*
 * Carries the id of one history item to delete; a null id makes the constructor throw from the
 * Kotlin null check, so the field is never null.
 */
package com.valnodex.data.remote.requests;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteHistoryItemRequest {
    private final String id;

    public DeleteHistoryItemRequest(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }
}
