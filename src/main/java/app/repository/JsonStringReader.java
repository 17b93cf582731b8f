package app.repository;

import kotlin.jvm.internal.Intrinsics;

public final class JsonStringReader {
    // reads the string value under key; expression names the read in the null-check message
    public static String readJsonString(com.google.gson.JsonObject body, String key, String expression) {
        String result = body.get(key).getAsString();
        Intrinsics.checkNotNullExpressionValue(result, expression);
        return result;
    }
}
