package com.valnodex.ui.views.setting.quality

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.AppFonts
import app.playback.StreamUrlManager
import app.ui.binding.SettingQualityBinding
import com.valnodex.R
import com.valnodex.utils.AppPreference
import javax.inject.Inject
import ui.actions.BaseSettingQualityFragment
import ui.actions.QualityAutoClickListener
import ui.actions.QualityHighClickListener
import ui.actions.QualityNormalClickListener
import ui.actions.SettingQualityClickListener
import ui.player.MusicVideoClickListener
import ui.player.PlayerClickListener
import ui.player.StreamClickListener
import util.ViewUtils

/**
 * Settings screen with separate stream and download quality choices, each shown as a single
 * checkmark.
 */
class SettingQualityFragment : BaseSettingQualityFragment() {
    lateinit var binding: SettingQualityBinding
    @Inject
    lateinit var appPreference: AppPreference
    @Inject
    lateinit var appFonts: AppFonts
    @Inject
    lateinit var qualityStore: StreamUrlManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = SettingQualityBinding.inflate(inflater, container, false)

        // Passed to every font lookup below, so all labels on this screen follow one language
        // choice.
        val isFarsi = appPreference.isFarsi()
        ViewUtils.applyBackground(binding.root, appFonts.getProFont(isFarsi))
            binding.pageTitle.typeface = appFonts.getBoldFont(isFarsi)
            binding.textViewStream.typeface = appFonts.getBoldFont(isFarsi)
            binding.textViewDownload.typeface = appFonts.getBoldFont(isFarsi)
            binding.streamQualityAutoTitle.typeface = appFonts.getBoldFont(isFarsi)
            binding.streamQualityNormalTitle.typeface = appFonts.getBoldFont(isFarsi)
            binding.streamQualityHighTitle.typeface = appFonts.getBoldFont(isFarsi)
            binding.downloadQualityAutoTitle.typeface = appFonts.getBoldFont(isFarsi)
            binding.downloadQualityNormalTitle.typeface = appFonts.getBoldFont(isFarsi)
            binding.downloadQualityHighTitle.typeface = appFonts.getBoldFont(isFarsi)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener(SettingQualityClickListener(this, 0))

        // Defaults to "auto" when nothing is stored; the !! only fails if a null was stored under
        // this key.
        val streamQuality = appPreference.prefs.getString("songs_stream_quality", "auto")!!
        val downloadQuality = appPreference.getSongsDownloadQuality()

        // Marks only the stored choice; a value other than "auto", "normal" or "high" leaves all
        // three checks in their layout state.
        when (streamQuality) {
            "auto" -> {
                binding.streamQualityAutoCheck.visibility = View.VISIBLE
            }

            "normal" -> {
                binding.streamQualityNormalCheck.visibility = View.VISIBLE
            }

            "high" -> {
                binding.streamQualityHighCheck.visibility = View.VISIBLE
            }
        }

        // The download value comes from a separate preference accessor and may differ from the
        // stream value, so each group gets its own checkmark.
        when (downloadQuality) {
            "auto" -> {
                binding.downloadQualityAutoCheck.visibility = View.VISIBLE
            }

            "normal" -> {
                binding.downloadQualityNormalCheck.visibility = View.VISIBLE
            }

            "high" -> {
                binding.downloadQualityHighCheck.visibility = View.VISIBLE
            }
        }

        // Each row gets its own listener class with a numeric argument; the classes and numbers
        // differ between rows, so keep the pairing as written when moving or adding rows.
        binding.streamQualityAuto.setOnClickListener(QualityAutoClickListener(this, 0))
        binding.streamQualityNormal.setOnClickListener(QualityNormalClickListener(this, 0))
        binding.streamQualityHigh.setOnClickListener(MusicVideoClickListener(this, 1))

        binding.downloadQualityAuto.setOnClickListener(StreamClickListener(this, 1))
        binding.downloadQualityNormal.setOnClickListener(PlayerClickListener(this, 1))
        binding.downloadQualityHigh.setOnClickListener(QualityHighClickListener(this, 0))

        // Adjust download quality item margin based on panel and bottom navigation visibility
        context?.let { ctx ->
            activity?.let { act ->
                val panelHeader = act.findViewById<android.view.View?>(R.id.panel_header)
                // A missing or non-visible panel header counts as hidden, so the margin falls back
                // to the smaller values.
                val isPanelVisible = panelHeader != null && panelHeader.visibility == android.view.View.VISIBLE
                
                val bottomNavigation = act.findViewById<android.view.View?>(com.valnodex.R.id.main_bottom_navigation_view)
                val isBottomNavVisible = bottomNavigation != null && bottomNavigation.visibility == android.view.View.VISIBLE
                
                // Calculate margin based on visibility combinations
                val marginBottom = when {
                    // Overlay checks run from most to least covered; reordering them would let a
                    // single-overlay case take over when both overlays are visible.
                    isPanelVisible && isBottomNavVisible -> ctx.resources.getDimensionPixelSize(com.valnodex.R.dimen._135sdp)
                    isPanelVisible -> ctx.resources.getDimensionPixelSize(com.valnodex.R.dimen._70sdp)
                    isBottomNavVisible -> ctx.resources.getDimensionPixelSize(com.valnodex.R.dimen._60sdp)
                    else -> ctx.resources.getDimensionPixelSize(com.valnodex.R.dimen._20sdp)
                }
                
                // Apply margin dynamically
                val lp = binding.downloadQualityContainer.layoutParams as ViewGroup.MarginLayoutParams
                // The margin goes on the download container, the last block on this screen, so its
                // content is not hidden behind the panel or bottom navigation; reassigning
                // layoutParams makes the change take effect.
                lp.apply {
                    bottomMargin = marginBottom
                    binding.downloadQualityContainer.layoutParams = this
                }
            }
        }
    }

}
