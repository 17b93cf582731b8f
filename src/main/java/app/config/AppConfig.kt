package app.config

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.valnodex.utils.AppPreference
import java.util.Locale

/**
 * The app-wide settings handed out by the component's entry point; they live in the preferences.
 */
class AppConfig(val appPreference: AppPreference) {

    /**
     * The base context of an activity, in the app language the user chose; the theme chosen in the
     * settings (app_theme, dark by default, as ThemeToggleListener applies it) is applied first.
     */
    fun wrap(base: Context): Context {
        // Night mode is set process-wide before the context is built. A missing preference counts
        // as dark.
        AppCompatDelegate.setDefaultNightMode(if (appPreference.prefs.getBoolean("app_theme", true)) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
        // A copy, so the base resources' own configuration is left unchanged.
        val configuration = Configuration(base.resources.configuration)
        configuration.setLocale(Locale(appPreference.appLanguage))
        return base.createConfigurationContext(configuration)
    }
}
