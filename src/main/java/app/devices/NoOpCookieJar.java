/*
 * OkHttp cookie jar that stores nothing: every request gets an empty cookie list, and cookies sent
 * in responses are discarded.
 */
package app.devices;

import java.util.List;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import kotlin.collections.EmptyList;

public final class NoOpCookieJar implements CookieJar {
    public static final int CLASS_ID = 0;

    @Override // pl.j
    public final List loadForRequest(HttpUrl url) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        return EmptyList.INSTANCE;
    }

    @Override // pl.j
    public final void saveFromResponse(HttpUrl url, List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
    }
}
