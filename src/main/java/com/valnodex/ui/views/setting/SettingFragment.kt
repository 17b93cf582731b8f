/*
 * Shows the settings screen: the stored profile name and avatar, typefaces chosen by the Farsi
 * preference, and rows that open sub-screens or toggle language or theme through listeners given
 * this fragment. onCreateView inflates the binding and applies fonts. onViewCreated fills the
 * profile, sets the theme row's bottom margin from which activity panels are visible, and wires
 * the clicks. onResume hides any loading dialog and reloads the profile, so changes made on
 * sub-screens show on return, but only once the binding exists and the fragment has a context.
 */
package com.valnodex.ui.views.setting

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.isVisible
import app.ui.binding.SettingBinding
import com.valnodex.R
import com.valnodex.utils.AppPreference
import com.valnodex.utils.CustomGlideModule
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.core.AppFonts
import javax.inject.Inject
import setting.hilt.AboutNavListener
import settings.DevicesNavListener
import setting.hilt.LanguageToggleListener
import setting.hilt.LibraryOrdersNavListener
import setting.hilt.ProfileNavListener
import setting.hilt.ProfileNavSecondListener
import setting.hilt.QualityNavListener
import setting.hilt.SettingDialogListener
import setting.hilt.SettingFragmentBase
import setting.hilt.SettingNavClickListener
import setting.hilt.SettingPreferenceClickListener
import setting.hilt.TelegramBotNavListener
import setting.hilt.ThemeToggleListener
import setting.hilt.StorageNavListener
import views.ViewUtils

class SettingFragment : SettingFragmentBase() {

    /**
     * Assigned in onCreateView. isBindingInitialized lets onResume skip its work when this has not
     * happened yet.
     */
    lateinit var binding: SettingBinding
    // The loading card (app.dialog.SimpleCardFragment) joins with the storage screen.
    var loadingDialog: DialogFragment? = null

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var appFonts: AppFonts

    /**
     * Reads "name" and "avatar" from prefs, with both defaulting to an empty string. An empty name
     * puts focus on the name field.
     */
    fun loadProfile() {
        val name = appPreference.prefs.getString("name", "") ?: ""

        binding.settingName.text = name

        if (name.isEmpty()) {
            binding.settingName.requestFocus()
        }

        CustomGlideModule.ImageLoader.loadProfile(
            requireContext(),
            appPreference.prefs.getString("avatar", "") ?: "",
            binding.settingAvatar)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = SettingBinding.inflate(inflater, container, false)

        val isFarsi = appPreference.isFarsi()
        // The pro font is applied to the whole view tree first. The title and name are then set to
        // bold, and those later assignments replace it.
        ViewUtils.applyTypeface(binding.root, appFonts.getProFont(isFarsi))
        // pageTitle is nullable in the binding, so the ?. skips it when that view is absent from
        // the inflated layout.
        binding.pageTitle?.typeface =  appFonts.getBoldFont(isFarsi)

        binding.settingName.typeface =  appFonts.getBoldFont(isFarsi)

        return binding.root
    }

    override fun onResume() {
        loadingDialog?.dialog?.hide()
        super.onResume()

        // loadProfile needs both the binding and requireContext, so it is skipped before inflation
        // or while detached.
        if(!isBindingInitialized() || context == null){
            return
        }
        loadProfile()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadProfile()

        val ctx = context
        val act = activity

        if (ctx != null && act != null) {
            // Comparing to true treats a view the activity does not have as not visible.
            val isPlayerVisible = act.findViewById<View>(R.id.panel_header)?.isVisible == true
            val isBottomVisible = act.findViewById<View>(R.id.main_bottom_navigation_view)?.isVisible == true

            // For example, player header and bottom navigation both visible gives _135sdp, player
            // only gives _70sdp, bottom navigation only gives _60sdp, and neither gives _20sdp.
            // This keeps the theme row above what the activity shows.
            val bottomMargin = when {
                isPlayerVisible && isBottomVisible -> ctx.resources.getDimensionPixelSize(R.dimen._135sdp)
                isPlayerVisible -> ctx.resources.getDimensionPixelSize(R.dimen._70sdp)
                isBottomVisible -> ctx.resources.getDimensionPixelSize(R.dimen._60sdp)
                else -> ctx.resources.getDimensionPixelSize(R.dimen._20sdp)
            }

            (binding.changeTheme.layoutParams as MarginLayoutParams).apply {
                // Assigning the edited params back through also applies the new margin.
                this.bottomMargin = bottomMargin
            }.also { binding.changeTheme.layoutParams = it }
        }

        // Until its shared listener (SettingMultiClickListener) joins with the screens it also
        // serves, the player-settings row navigates here with the same guard.
        binding.backButton.setOnClickListener(SettingNavClickListener(this, 0))
        binding.profileContainer.setOnClickListener(ProfileNavListener(this))
        binding.settingShowProfile.setOnClickListener(ProfileNavSecondListener(this))
        binding.settingQuality.setOnClickListener(QualityNavListener(this, 0))
        binding.settingDevices.setOnClickListener(DevicesNavListener(this, 0))
        binding.settingTelegramBot.setOnClickListener(TelegramBotNavListener(this))
        binding.settingTabOrder.setOnClickListener(LibraryOrdersNavListener(this))
        // Unlike the other rows, this one navigates directly through navigateFromSettings.
        binding.torvoTia.setOnClickListener { navigateFromSettings(R.id.action_settingFragment_to_playerSettingsFragment) }
        binding.settingAiAssistant?.setOnClickListener(SettingDialogListener(this, 0))
        binding.settingAbout.setOnClickListener(AboutNavListener(this))
        binding.settingStorage.setOnClickListener(StorageNavListener(this, 0))

        // The notification row is shown and wired only on API 26 and above. Below that, it keeps
        // the visibility set by the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.settingNotification.visibility = View.VISIBLE
            binding.settingNotification.setOnClickListener(
                SettingPreferenceClickListener(this, 0)
            )
        }

        binding.changeLanguage.setOnClickListener(LanguageToggleListener(this,))
        binding.changeTheme.setOnClickListener(ThemeToggleListener(this))
    }
    /**
     * Opens a settings sub-screen while this screen is the current destination, so taps during a
     * transition are dropped.
     */
    private fun navigateFromSettings(actionId: Int) {
        val navController = NavHostFragment.findNavController(this)
        // getAction is non-null only when the current destination can reach actionId. Otherwise
        // the tap is ignored.
        if (navController.currentDestination?.getAction(actionId) != null) {
            navController.navigate(actionId)
        }
    }

    private fun isBindingInitialized(): Boolean {
        // The ::binding.isInitialized check tests the lateinit field without throwing.
        return this::binding.isInitialized
    }
}
