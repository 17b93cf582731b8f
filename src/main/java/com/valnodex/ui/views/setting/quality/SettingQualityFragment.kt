/*
 * Shows stream and download quality choices among "auto", "normal" and "high", marking the stored
 * choice of each with a check view. onCreateView inflates the binding and sets fonts.
 * onViewCreated reads both stored values, shows the matching checks, attaches the row listeners
 * and sets the download container's bottom margin from the activity's chrome. selectStreamQuality
 * and selectDownloadQuality store a new value and redraw that section's checks; only the stream
 * one also resets the StreamUrlManager.
 */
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
import ui.actions.SettingQualityClickListener
import views.ViewUtils
import ui.player.StreamClickListener

class SettingQualityFragment : BaseSettingQualityFragment() {
    /**
     * Set in onCreateView and also used by both select methods, so those must only run once the
     * view exists.
     */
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

        // Passing false leaves attaching the returned root to the fragment manager.
        binding = SettingQualityBinding.inflate(inflater, container, false)

        val isFarsi = appPreference.isFarsi()
        // The regular font goes to the whole tree first; each header and option title is then
        // given bold, which replaces it.
        ViewUtils.applyTypeface(binding.root, appFonts.getProFont(isFarsi))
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

        // The stream value is read straight from prefs, and a missing key yields "auto"; the
        // download value comes from the preference getter instead.
        val streamQuality = appPreference.prefs.getString("songs_stream_quality", "auto")!!
        val downloadQuality = appPreference.getSongsDownloadQuality()

        // There is no else: a stored string other than the three shows no check, and every check
        // not named here stays as the layout inflated it.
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

        // This is matched the same way; for "normal" only downloadQualityNormalCheck is made
        // visible.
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
        // Until those shared listeners (ui.actions.Quality*ClickListener, ui.player.*ClickListener)
        // join with the sheets and screens they also serve, the rows
        // select here as they do.
        binding.streamQualityAuto.setOnClickListener { selectStreamQuality("auto") }
        binding.streamQualityNormal.setOnClickListener { selectStreamQuality("normal") }
        binding.streamQualityHigh.setOnClickListener { selectStreamQuality("high") }

        binding.downloadQualityAuto.setOnClickListener(StreamClickListener(this, 1))
        binding.downloadQualityNormal.setOnClickListener { selectDownloadQuality("normal") }
        binding.downloadQualityHigh.setOnClickListener { selectDownloadQuality("high") }

        // Adjust download quality item margin based on panel and bottom navigation visibility
        context?.let { ctx ->
            activity?.let { act ->
                val panelHeader = act.findViewById<android.view.View?>(R.id.panel_header)
                // A missing view counts as hidden; visibility is sampled once, so later panel or
                // navigation changes leave the margin as set.
                val isPanelVisible = panelHeader != null && panelHeader.visibility == android.view.View.VISIBLE
                
                val bottomNavigation = act.findViewById<android.view.View?>(com.valnodex.R.id.main_bottom_navigation_view)
                val isBottomNavVisible = bottomNavigation != null && bottomNavigation.visibility == android.view.View.VISIBLE
                
                // Calculate margin based on visibility combinations
                val marginBottom = when {
                    // The first matching branch wins: panel and navigation both visible gives
                    // _135sdp, not _70sdp.
                    isPanelVisible && isBottomNavVisible -> ctx.resources.getDimensionPixelSize(com.valnodex.R.dimen._135sdp)
                    isPanelVisible -> ctx.resources.getDimensionPixelSize(com.valnodex.R.dimen._70sdp)
                    isBottomNavVisible -> ctx.resources.getDimensionPixelSize(com.valnodex.R.dimen._60sdp)
                    else -> ctx.resources.getDimensionPixelSize(com.valnodex.R.dimen._20sdp)
                }
                
                // Apply margin dynamically
                val lp = binding.downloadQualityContainer.layoutParams as ViewGroup.MarginLayoutParams
                // The cast throws on non-margin params; assigning layoutParams back makes the
                // container lay out again.
                lp.apply {
                    bottomMargin = marginBottom
                    binding.downloadQualityContainer.layoutParams = this
                }
            }
        }
    }

    /**
     * Stores the stream quality, drops the stream URLs resolved at the old one, and shows the one
     * check mark (the others INVISIBLE, keeping their space).
     */
    fun selectStreamQuality(quality: String) {
        // The new value is stored before the reset, so stream URLs resolved after the reset see
        // the new quality.
        appPreference.setSongsStreamQuality(quality)
        qualityStore.reset()
        // For "high", auto and normal become INVISIBLE and high VISIBLE; a string matching none
        // hides all three.
        binding.streamQualityAutoCheck.visibility = if (quality == "auto") View.VISIBLE else View.INVISIBLE
        binding.streamQualityNormalCheck.visibility = if (quality == "normal") View.VISIBLE else View.INVISIBLE
        binding.streamQualityHighCheck.visibility = if (quality == "high") View.VISIBLE else View.INVISIBLE
    }

    /** Stores the download quality and shows its check mark; stream URLs are not touched. */
    fun selectDownloadQuality(quality: String) {
        // For "auto", only downloadQualityAutoCheck is VISIBLE and the other two are INVISIBLE.
        appPreference.setSongsDownloadQuality(quality)
        binding.downloadQualityAutoCheck.visibility = if (quality == "auto") View.VISIBLE else View.INVISIBLE
        binding.downloadQualityNormalCheck.visibility = if (quality == "normal") View.VISIBLE else View.INVISIBLE
        binding.downloadQualityHighCheck.visibility = if (quality == "high") View.VISIBLE else View.INVISIBLE
    }
}
