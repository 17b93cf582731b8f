package app.config

import android.content.Context
import android.content.res.Configuration
import com.valnodex.utils.AppPreference
import java.util.Locale

/**
 * The app-wide settings handed out by the component's entry point; they live in the preferences.
 */
class AppConfig(val appPreference: AppPreference) {

    /** The base context of an activity, in the app language the user chose. */
    fun wrap(base: Context): Context {
        val configuration = Configuration(base.resources.configuration)
        configuration.setLocale(Locale(appPreference.appLanguage))
        return base.createConfigurationContext(configuration)
    }
}
