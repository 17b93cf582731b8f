/*
 * Has the given Retrofit instance generate an implementation of the AnalyticsApi interface.
 */
package di.modules;

import com.valnodex.data.remote.main.AnalyticsApi;

import retrofit2.Retrofit;

public final class AnalyticsApiProvider {
  public static AnalyticsApi provideAnalyticsApi(Retrofit retrofit) {
    return retrofit.create(AnalyticsApi.class);
  }
}
