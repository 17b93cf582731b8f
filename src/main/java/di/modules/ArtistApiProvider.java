/*
 * Has the given Retrofit instance generate the ArtistApi implementation.
 */
package di.modules;

import com.valnodex.data.remote.main.ArtistApi;

import retrofit2.Retrofit;

public final class ArtistApiProvider {
  public static ArtistApi provideArtistApi(Retrofit retrofit) {
    return retrofit.create(ArtistApi.class);
  }
}
