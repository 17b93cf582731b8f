package com.valnodex.ui.views.setting.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.AppFonts
import app.ui.binding.SettingAboutBinding
import com.valnodex.utils.AppPreference
import settingabout.BaseFragment
import views.ViewUtils

/**
 * The about screen, opened from the settings screen: the server domain the app talks to and the
 * contact links (support, Telegram channel, Instagram), each opened in whatever app views it.
 */
class SettingAboutFragment : BaseFragment() {

    lateinit var binding: SettingAboutBinding

    lateinit var appPreference: AppPreference

    lateinit var appFonts: AppFonts

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SettingAboutBinding.inflate(inflater, container, false)
        val isFarsi = appPreference.isFarsi()
        ViewUtils.applyTypeface(binding.root, appFonts.getProFont(isFarsi))
        binding.pageTitle.typeface = appFonts.getBoldFont(isFarsi)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.currentDomain.text = appPreference.getBaseUrl()
        binding.backBtn.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // The links of the shared listeners' about variants (app.profile.LoginSubmitClickListener,
        // NavigationClickListener, BackOrInstagramClickListener), which join with their other screens.
        binding.textViewSupport.setOnClickListener { openLink("https://t.me/example_contact") }
        binding.telegram.setOnClickListener { openLink("https://t.me/example_channel") }
        binding.textViewInstagram.setOnClickListener { openLink("https://www.instagram.com/example_profile/") }
    }

    private fun openLink(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        requireContext().startActivity(intent)
    }
}
