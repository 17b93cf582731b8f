/*
 * Builds an AnalyticsRepository from the analytics API, the app database and the preference store,
 * passing all three on unchanged and in that order.
 */
package di.modules;

import com.valnodex.data.local.AppDatabase;
import com.valnodex.data.remote.main.AnalyticsApi;
import com.valnodex.utils.AppPreference;

import app.repository.AnalyticsRepository;

public final class AnalyticsRepositoryProvider {
  public static AnalyticsRepository provideAnalyticsRepository(AnalyticsApi analyticsApi,
      AppDatabase appDatabase, AppPreference appPreference) {
    return new AnalyticsRepository(analyticsApi, appDatabase, appPreference);
  }
}
