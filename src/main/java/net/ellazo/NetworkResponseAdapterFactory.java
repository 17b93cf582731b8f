/*
 * Lets Retrofit service methods declared to return a Call of ApiResult receive a NetworkCall. The
 * get method inspects the return type, extracts the success and error body types, looks up a
 * converter for the error type, and builds a ResponseCallAdapter. Returning null for any other
 * type lets Retrofit try its remaining adapter factories.
 */
package net.ellazo;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * This adapter can deserialize error responses
 */
public final class NetworkResponseAdapterFactory extends CallAdapter.Factory {

    @Override
    public final CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(returnType, "returnType");
        Intrinsics.checkNotNullParameter(annotations, "annotations");

        if (!Intrinsics.areEqual(getRawType(returnType), Call.class)) {
            return null;
        } else if (!(returnType instanceof ParameterizedType)) {
            // A raw Call gives no response type to inspect, so the method is rejected.
            throw new IllegalStateException("return type must be parameterized as Call<NetworkResponse<T> or Call<NetworkResponse<out T>>");
        } else {
            // getParameterUpperBound resolves a wildcard such as "? extends T" to its bound, so
            // both declared forms work.
            Type wrappedResponseType = getParameterUpperBound(0, (ParameterizedType) returnType);

            if (!Intrinsics.areEqual(getRawType(wrappedResponseType), ApiResult.class)) {
                return null;
            } else if (!(wrappedResponseType instanceof ParameterizedType)) {
                throw new IllegalStateException("Response must be parameterized as NetworkResponse<T> or NetworkResponse<out T>");
            } else {
                Type successBodyType = getParameterUpperBound(0, (ParameterizedType) wrappedResponseType);
                Type errorBodyType = getParameterUpperBound(1, (ParameterizedType) wrappedResponseType);
                // The error converter is resolved once here, when Retrofit sets up the method, not
                // for each response.
                Converter<ResponseBody, ?> errorBodyConverter = retrofit.responseBodyConverter(errorBodyType, annotations);

                Intrinsics.checkNotNull(successBodyType);

                return new ResponseCallAdapter<>(successBodyType, errorBodyConverter);
            }
        }
    }
}
