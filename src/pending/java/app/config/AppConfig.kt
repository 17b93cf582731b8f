package app.config

import com.valnodex.utils.AppPreference

/**
 * The app-wide settings handed out by the component's entry point; they live in the preferences.
 */
class AppConfig(val appPreference: AppPreference)
