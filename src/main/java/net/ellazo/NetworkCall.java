/*
 * Wraps a Retrofit call so that asynchronous execution reports every outcome as an ApiResult.
 * Enqueue hands the delegate a NetworkCallCallback that converts responses and failures. Request,
 * cancel, timeout and the state queries pass straight through to the delegate. The error-body
 * converter is held here for that callback to read.
 */
package net.ellazo;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;

/**
 * Work on the api call, return response
 */
public final class NetworkCall<S, E> implements Call {
    public final Call<S> delegate;
    public final Converter<ResponseBody, E> converter;

    public NetworkCall(Call<S> delegate, Converter<ResponseBody, E> converter) {
        this.delegate = delegate;
        this.converter = converter;
    }

    @Override
    public final void enqueue(final Callback callback) {
        // The wrapping callback reports even transport failures through the caller's onResponse.
        this.delegate.enqueue(new NetworkCallCallback<>(callback, this));
    }

    @Override
    public final Request request() {
        Request request = this.delegate.request();
        Intrinsics.checkNotNullExpressionValue(request, "request(...)");
        return request;
    }

    @Override
    public final NetworkCall<S, E> clone() {
        // Clones the delegate so the copy can run on its own, while sharing the same error
        // converter.
        var cloned = delegate.clone();
        Intrinsics.checkNotNullExpressionValue(cloned, "clone(...)");
        return new NetworkCall<>(cloned, this.converter);
    }

    @Override
    public final void cancel() {
        this.delegate.cancel();
    }

    @Override
    public final boolean isCanceled() {
        return this.delegate.isCanceled();
    }

    @Override
    public final okio.Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public final boolean isExecuted() {
        return this.delegate.isExecuted();
    }

    // Suspend API methods only enqueue; a blocking call has no ApiResult to hand back here.
    @Override
    public final retrofit2.Response execute() {
        throw new UnsupportedOperationException("NetworkCall does not support execute");
    }
}
