/*
 * Has the given Retrofit instance generate an implementation of the AlbumApi interface.
 */
package di.modules;

import com.valnodex.data.remote.main.AlbumApi;

import retrofit2.Retrofit;

public final class AlbumApiProvider {
  public static AlbumApi provideAlbumApi(Retrofit retrofit) {
    return retrofit.create(AlbumApi.class);
  }
}
