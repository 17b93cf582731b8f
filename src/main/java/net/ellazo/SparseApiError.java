/*
 * Holds an error payload that Gson deserializes from the JSON fields "error" and "msg". It exposes
 * the message and defines value equality over both fields.
 */
package net.ellazo;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SparseApiError {
    @SerializedName("error")
    private int error;
    @SerializedName("msg")
    private String msg;

    public final String getMsg() {
        return this.msg;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SparseApiError that)) return false;

        if (this.error != that.error) return false;
        if (!Intrinsics.areEqual(this.msg, that.msg)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is error*31 + msg, with a null msg counting as 0; for example, error 2 and no
        // message give 62.
        var result = error * 31;
        result += (msg == null ? 0 : msg.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "SparseApiErr(error=" + error + ", msg=" + msg + ')';
    }
}
