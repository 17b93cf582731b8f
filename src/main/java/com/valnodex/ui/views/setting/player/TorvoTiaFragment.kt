/*
 * Builds a settings screen with a back row, a resume-playback switch, a row that toggles it and an
 * equalizer row, then sets the equalizer row's bottom margin from the activity's chrome.
 * onCreateView inflates the binding and sets fonts. onViewCreated runs after it, so the binding is
 * ready when it reads the stored flag, attaches the listeners and measures the margin.
 */
package com.valnodex.ui.views.setting.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.AppFonts
import app.torvotia.KeepLastPlayedListener
import app.torvotia.TorvoTiaFragmentBase
import app.ui.binding.TorvoTiaBinding
import com.valnodex.R
import com.valnodex.utils.AppPreference
import javax.inject.Inject
import sheet.SettingsNavigateClickListener
import sheet.SettingsToggleClickListener
import views.ViewUtils

class TorvoTiaFragment : TorvoTiaFragmentBase() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TorvoTiaBinding
    @Inject
    lateinit var appPreference: AppPreference
    @Inject
    lateinit var appFonts: AppFonts

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Passing false leaves attaching the returned root to the fragment manager.
        binding = TorvoTiaBinding.inflate(inflater, container, false)

        // The language flag is read once and picks every font; the two titles get bold after the
        // tree-wide call, so whatever that call gave them is replaced.
        val isFarsi = appPreference.isFarsi()
        ViewUtils.applyTypeface(binding.root, appFonts.getProFont(isFarsi))

        binding.pageTitle.typeface = appFonts.getBoldFont(isFarsi)
        binding.resumePlaybackTitle.typeface = appFonts.getBoldFont(isFarsi)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // app.torvotia.TorvoTiaClickListener (merged with the liked songs' shuffle, which plays by
        // members that screen doesn't have) stays pending: its back row, here.
        binding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // Bind resume playback toggle
        val prefs = appPreference.prefs
        // A missing key reads as true, so the switch starts on until something stores false.
        binding.resumePlaybackSwitch.isChecked = prefs.getBoolean("keep_last_played", true)
        // The listener is attached after the initial isChecked, so loading the stored value does
        // not fire it.
        binding.resumePlaybackSwitch.setOnCheckedChangeListener(KeepLastPlayedListener(this))
        binding.resumePlaybackContainer.setOnClickListener(SettingsToggleClickListener(this, 1))
        binding.settingEqualizer.setOnClickListener(SettingsNavigateClickListener(this, 1))

        // Adjust equalizer item margin based on panel and bottom navigation visibility
        context?.let { ctx ->
            activity?.let { act ->
                val panelHeader = act.findViewById<android.view.View?>(R.id.panel_header)
                // A view absent from the activity layout counts as hidden; visibility is read once
                // here, so later changes do not move the margin.
                val isPanelVisible = panelHeader != null && panelHeader.visibility == android.view.View.VISIBLE
                
                val bottomNavigation = act.findViewById<android.view.View?>(R.id.main_bottom_navigation_view)
                val isBottomNavVisible = bottomNavigation != null && bottomNavigation.visibility == android.view.View.VISIBLE
                
                // Calculate margin based on visibility combinations
                val marginBottom = when {
                    // The first matching branch wins: with both visible the margin is _135sdp, not
                    // _70sdp.
                    isPanelVisible && isBottomNavVisible -> ctx.resources.getDimensionPixelSize(R.dimen._135sdp)
                    isPanelVisible -> ctx.resources.getDimensionPixelSize(R.dimen._70sdp)
                    isBottomNavVisible -> ctx.resources.getDimensionPixelSize(R.dimen._60sdp)
                    else -> ctx.resources.getDimensionPixelSize(R.dimen._20sdp)
                }
                
                // Apply margin dynamically
                val lp = binding.settingEqualizer.layoutParams as ViewGroup.MarginLayoutParams
                // The cast throws if the parent's params are not margin params; assigning
                // layoutParams back makes the view lay out again with the new margin.
                lp.apply {
                    bottomMargin = marginBottom
                    binding.settingEqualizer.layoutParams = this
                }
            }
        }
    }

}
