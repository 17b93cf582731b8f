package di.modules;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.Strictness;

import java.util.Arrays;
import java.util.Locale;

import net.ellazo.NetworkResponseAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit of the API interfaces. Its base URL is only a placeholder for the path
 * "/sparse/api/v1/": the client's DynamicBaseUrlInterceptor sends every request to the server
 * named by the base_url preference.
 */
public final class RetrofitProvider {

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient) {
    String baseUrl = String.format(Locale.US, "%s/sparse/api/v1/",
            Arrays.copyOf(new Object[]{"https://backend.example"}, 1));
    GsonBuilder gsonBuilder = new GsonBuilder();
    // Lenient Gson parsing accepts malformed or non-strict JSON from the server instead of
    // failing the call.
    gsonBuilder.setStrictness(Strictness.LENIENT);
    Gson gson = gsonBuilder.create();
    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    retrofitBuilder.baseUrl(baseUrl);
    // The call adapter factory is registered before the converter. Retrofit tries adapters
    // in the order added, so this one takes precedence for return types it supports.
    retrofitBuilder.addCallAdapterFactory(new NetworkResponseAdapterFactory());
    retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
    retrofitBuilder.client(okHttpClient);
    return retrofitBuilder.build();
  }
}
