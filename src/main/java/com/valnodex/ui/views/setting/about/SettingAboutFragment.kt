/*
 * Fills the about screen from stored preferences and the installed package. onCreateView inflates
 * the layout and sets the fonts for the chosen language. onViewCreated then writes the base URL
 * and the version name into their text views and hands each tappable row to a listener built
 * around this fragment.
 */
package com.valnodex.ui.views.setting.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.AppFonts
import app.profile.BackOrInstagramClickListener
import app.profile.LoginSubmitClickListener
import app.profile.NavigationClickListener
import app.ui.binding.SettingAboutBinding
import com.valnodex.utils.AppPreference
import settingabout.AboutVersionClickListener
import settingabout.BaseFragment
import views.ViewUtils

/**
 * The about screen, opened from the settings screen: the app's version, the server domain the app
 * talks to and the contact links (support, Telegram channel, Instagram), each opened in whatever app views it.
 */
class SettingAboutFragment : BaseFragment() {

    lateinit var binding: SettingAboutBinding

    lateinit var appPreference: AppPreference

    lateinit var appFonts: AppFonts

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SettingAboutBinding.inflate(inflater, container, false)
        // isFarsi is read once and picks both the regular and the bold font, so the body text and
        // the title follow the same language setting.
        val isFarsi = appPreference.isFarsi()
        ViewUtils.applyTypeface(binding.root, appFonts.getProFont(isFarsi))
        binding.pageTitle.typeface = appFonts.getBoldFont(isFarsi)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.currentDomain.text = appPreference.getBaseUrl()
        // versionName comes from the package manager's entry for this app's own package name;
        // flags 0 asks for no extra package data.
        binding.appVersion.text = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        binding.backBtn.setOnClickListener(AboutVersionClickListener(this))
        binding.textViewSupport.setOnClickListener(LoginSubmitClickListener(this, 1))
        binding.telegram.setOnClickListener(NavigationClickListener(this, 1))
        binding.textViewInstagram.setOnClickListener(BackOrInstagramClickListener(this, 1))
    }
}
