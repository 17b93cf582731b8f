package di.modules;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The two API clients: the regular one (10-second timeouts) and the import one (4 minutes). Both
 * rewrite the base URL first and add the authentication after it, share one connection pool and
 * resolve IPv4 addresses only.
 */
public final class OkHttpClientProvider {

  public static OkHttpClient provideOkHttpClient(Interceptor dynamicBaseUrlInterceptor,
      Interceptor authenticationInterceptor, ConnectionPool connectionPool) {
    OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
    // Interceptor order matters. The base URL is rewritten first, so the authentication
    // interceptor sees the final host.
    clientBuilder.addInterceptor(dynamicBaseUrlInterceptor);
    clientBuilder.addInterceptor(authenticationInterceptor);
    clientBuilder.connectionPool(connectionPool);
    clientBuilder.dns(new Ipv4Dns());
    TimeUnit unit = TimeUnit.SECONDS;
    // Connect, read and write timeouts are each 10 seconds for regular API calls.
    clientBuilder.connectTimeout(10L, unit);
    clientBuilder.readTimeout(10L, unit);
    clientBuilder.writeTimeout(10L, unit);
    clientBuilder.retryOnConnectionFailure(false);
    return clientBuilder.build();
  }

  public static OkHttpClient provideImportOkHttpClient(Interceptor dynamicBaseUrlInterceptor,
      Interceptor authenticationInterceptor, ConnectionPool connectionPool) {
    OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
    clientBuilder.addInterceptor(dynamicBaseUrlInterceptor);
    clientBuilder.addInterceptor(authenticationInterceptor);
    clientBuilder.connectionPool(connectionPool);
    // The import client uses connect, read and write timeouts of 4 minutes each. Otherwise
    // it has the same interceptors and pool as the main client.
    clientBuilder.dns(new Ipv4DnsAlt());
    TimeUnit unit = TimeUnit.MINUTES;
    clientBuilder.connectTimeout(4L, unit);
    clientBuilder.readTimeout(4L, unit);
    clientBuilder.writeTimeout(4L, unit);
    clientBuilder.retryOnConnectionFailure(false);
    return clientBuilder.build();
  }
}
