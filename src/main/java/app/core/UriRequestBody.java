/*
 * Streams the content behind an Android content URI as an OkHttp request body, taking the media
 * type from the ContentResolver. The length is not overridden, so OkHttp treats it as unknown.
 * Each writeTo call opens a fresh stream.
 */
package app.core;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import kotlin.io.CloseableKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public final class UriRequestBody extends RequestBody {
    public final ContentResolver contentResolver;
    public final Uri uri;

    public UriRequestBody(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public MediaType contentType() {
        String type = this.contentResolver.getType(this.uri);
        // An unknown type yields no media type rather than a default one.
        return type != null ? MediaType.get(type) : null;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Uri uri = this.uri;
        InputStream inputStream = this.contentResolver.openInputStream(uri);
        if (inputStream == null) {
            throw new IllegalStateException("Couldn't open content URI for reading: " + uri);
        }
        Source source = Okio.source(inputStream);
        try {
            sink.writeAll(source);
        } catch (Throwable e) {
            // On failure closeFinally closes the source and adds any close error as suppressed,
            // while the original exception propagates.
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(source, e);
            }
        }
        source.close();
    }
}
