package net.ellazo;


import kotlin.jvm.internal.Intrinsics;

/**
 * Generic mapped api response.
 *
 * @param <T> type of the data held by the response
 */
public final class ApiResponse<T> {
    // whether an error status has been returned
    public final boolean isError;
    // error message
    public final String error;
    // id associated with the error
    public final Integer errorId;
    // data contained in the response
    public final T data;

    public ApiResponse() {
        // 15 = 1 | 2 | 4 | 8 sets every default bit, giving isError false and error, errorId and
        // data all null.
        this(false, null, null, null, 15);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ApiResponse that)) return false;

        if (this.isError != that.isError) return false;
        if (!Intrinsics.areEqual(this.error, that.error)) return false;
        if (!Intrinsics.areEqual(this.errorId, that.errorId)) return false;
        if (!Intrinsics.areEqual(this.data, that.data)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes fields in the same order equals compares them, so equal responses hash equally.
        var result = Boolean.hashCode(isError) * 31;
        result += (error == null ? 0 : error.hashCode());
        result = result * 31;
        result += (errorId == null ? 0 : errorId.hashCode());
        result = result * 31;
        result += (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "SuccessResult(isError=" + isError + ", error=" + error + ", errorId=" + errorId + ", data=" + data + ')';
    }

    // Bits of defaultMask mark the arguments that take their default value instead
    public ApiResponse(boolean isError, String error, Integer errorId, Object data, int defaultMask) {
        // Bit 1 is isError, 2 is error, 4 is errorId and 8 is data. Example: mask 6 keeps isError
        // and data from the arguments and nulls error and errorId.
        boolean isErrorValue = (defaultMask & 1) != 0 ? false : isError;
        String errorValue = (defaultMask & 2) != 0 ? null : error;
        Integer errorIdValue = (defaultMask & 4) != 0 ? null : errorId;
        Object dataValue = (defaultMask & 8) != 0 ? null : data;
        this.isError = isErrorValue;
        this.error = errorValue;
        this.errorId = errorIdValue;
        this.data = (T) dataValue;
    }
}
