/*
 * Gives Retrofit the success body type so that its converter parses successful bodies, and wraps
 * each created call in a NetworkCall carrying the error-body converter.
 */
package net.ellazo;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;

/**
 * Type converter for NetworkResponse
 */
public final class ResponseCallAdapter<S, E> implements CallAdapter<S, Call<ApiResult<? extends S, ? extends E>>> {
    public final Type responseType;
    public final Converter<ResponseBody, E> errorConverter;

    public ResponseCallAdapter(Type responseType,
                               Converter<ResponseBody, E> errorConverter) {
        super();
        this.responseType = responseType;
        this.errorConverter = errorConverter;
    }

    @Override
    public final Type responseType() {
        return this.responseType;
    }

    @Override
    public final Call<ApiResult<? extends S, ? extends E>> adapt(Call<S> call) {
        // Runs once per created call, and every wrapper shares the same error converter.
        return new NetworkCall<>(call, this.errorConverter);
    }
}
