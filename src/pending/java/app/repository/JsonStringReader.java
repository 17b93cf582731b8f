package app.repository;

import kotlin.jvm.internal.Intrinsics;

public final class JsonStringReader {
    // reads the string value under key; expression names the read in the null-check message
    public static String readJsonString(ld.s_2 body, String key, String expression) {
        String result = body.s(key).o();
        Intrinsics.checkNotNullExpressionValue(result, expression);
        return result;
    }
}
