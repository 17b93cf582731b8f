/*
 * Has the given Retrofit instance generate the VerificationApi implementation from the
 * verification package.
 */
package di.modules;

import com.valnodex.data.remote.verification.VerificationApi;

import retrofit2.Retrofit;

public final class VerificationApiProvider {
  public static VerificationApi provideVerificationApi(Retrofit retrofit) {
    return retrofit.create(VerificationApi.class);
  }
}
