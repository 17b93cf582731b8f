/*
 * Has the given Retrofit instance generate the ShazamApi implementation.
 */
package di.modules;

import com.valnodex.data.remote.main.ShazamApi;

import retrofit2.Retrofit;

public final class ShazamApiProvider {
  public static ShazamApi provideShazamApi(Retrofit retrofit) {
    return retrofit.create(ShazamApi.class);
  }
}
