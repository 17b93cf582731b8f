/*
 * Sits between the delegate call and the caller's callback, turning each Retrofit outcome into an
 * ApiResult. Every result is delivered through the caller's onResponse inside a successful
 * Response, so the caller's onFailure is never invoked from here.
 */
package net.ellazo;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Wraps the delegate's results into ApiResult, converting error bodies with the call's converter
public final class NetworkCallCallback<S, E> implements Callback<S> {
    public final Callback<ApiResult<S, E>> callback;
    public final NetworkCall<S, E> networkCall;

    public NetworkCallCallback(Callback<ApiResult<S, E>> callback,
                               NetworkCall<S, E> networkCall) {
        this.callback = callback;
        this.networkCall = networkCall;
    }

    @Override
    public final void onFailure(Call<S> call, Throwable throwable) {
        // An IOException signals a transport problem and becomes a NetworkErrorResult. Anything
        // else becomes an UnknownErrorResult with code 0.
        ApiResult<S, E> networkResponse = throwable instanceof IOException
                ? new ApiResult.NetworkErrorResult((IOException) throwable)
                : new ApiResult.UnknownErrorResult(throwable);

        NetworkCall<S, E> networkCall = this.networkCall;

        callback.onResponse(networkCall, Response.success(networkResponse));
    }

    @Override
    public final void onResponse(Call<S> call, Response<S> response) {
        try {
            var callback = this.callback;
            var networkCall = this.networkCall;

            S body = response.body();
            okhttp3.Response rawResponse = response.raw();
            int code = rawResponse.code();
            ResponseBody errorBody = response.errorBody();

            // OkHttp treats status codes 200 through 299 as successful.
            if (rawResponse.isSuccessful()) {

                callback.onResponse(networkCall, Response.success(
                        new ApiResult.SuccessResult<>(body, rawResponse.headers())
                ));
            } else {

                E err = null;

                // An empty body (length 0) skips conversion, while an unknown length (-1) still
                // attempts it.
                if (errorBody != null && errorBody.contentLength() != 0) {
                    try {
                        // A conversion failure is swallowed, leaving err null so the status is
                        // still reported below.
                        err = networkCall.converter.convert(errorBody);
                    } catch (Exception ignored) {
                    }
                }

                if (err != null) {

                    callback.onResponse(networkCall, Response.success(
                            new ApiResult.ApiErrorResult<>(err, code)
                    ));
                } else {

                    // For example, a 404 with an empty body becomes an UnknownErrorResult carrying
                    // "NO_MESSAGE" and code 404.
                    callback.onResponse(networkCall, Response.success(
                            new ApiResult.UnknownErrorResult(new Exception(("NO_MESSAGE")), code)
                    ));
                }
            }
        } catch (Exception e) {
            // Any exception from the steps above still produces a result, but with code 0 because
            // the status may not have been read.
            callback.onResponse(networkCall, Response.success(
                    new ApiResult.UnknownErrorResult(new Exception(("NO_MESSAGE")))
            ));
            e.printStackTrace();
        }
    }
}
