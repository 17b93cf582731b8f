/*
 * Runs an import screen that lists song files found by a scan and keeps its controls clear of the
 * player panel and bottom navigation. The binding is created lazily and held for the fragment's
 * life, and so are the adapter and layout manager, which are made only when missing. onViewCreated
 * therefore reuses them, attaches the listeners, starts ImportFilesStateObserver and scans only
 * while the adapter holds no songs. updateLayoutMargins then sets the info button's margin and the
 * list's bottom padding from what is currently visible.
 */
package com.valnodex.ui.views.setting.storage.import_files

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnodex.R
import com.valnodex.utils.AppPreference
import app.core.AppFonts
import dagger.hilt.android.AndroidEntryPoint
import melmetia.HiltFragmentBase
import melmetia.BotLinkClickListener
import melmetia.CopyClickListener
import melmetia.ImportActionClickListener
import melmetia.ImportFilesBindingFactory
import melmetia.ImportFilesStateObserver
import melmetia.ImportFilesViewModel
import melmetia.SongFilesAdapter
import melmetia.scanFiles
import kotlinx.coroutines.launch
import app.mainactivity.MainViewModel
import playback.PlayerUtils
import uiutils.ViewUtils
import app.ui.binding.ImportFilesFragmentBinding
import javax.inject.Inject

@AndroidEntryPoint
class ImportFilesFragment : HiltFragmentBase() {
    /**
     * lazy caches its value, so every onCreateView returns the same binding and the same root
     * view; the NONE mode does no locking, so it must be first read on one thread.
     */
    val binding: ImportFilesFragmentBinding by lazy(
        LazyThreadSafetyMode.NONE,
        ImportFilesBindingFactory(this)
    )

    val viewModel: MainViewModel by activityViewModels()
    val importViewModel: ImportFilesViewModel by viewModels()

    @Inject
    lateinit var player: ExoPlayer

    private lateinit var mLayoutManager: LinearLayoutManager

    lateinit var mAdapter: SongFilesAdapter

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var appFonts: AppFonts

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layoutDirectionIsFarsi = appPreference.isFarsi()
        ViewUtils.applyRootFont(binding.root, appFonts.getProFont(layoutDirectionIsFarsi))
        binding.pageTitle.typeface = appFonts.getBoldFont(layoutDirectionIsFarsi)
        binding.getInfoBtn.typeface = appFonts.getBoldFont(layoutDirectionIsFarsi)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener(BotLinkClickListener(this, 0))

        binding.getInfoBtn.setOnClickListener(ImportActionClickListener(this, 0))

        binding.okButton.setOnClickListener(CopyClickListener(this, 0))
        // These fields live on the fragment, not on the view, so after the view is recreated the
        // existing adapter keeps its songs and is only attached again.
        if (!::mAdapter.isInitialized) {
            mAdapter = SongFilesAdapter(
                appPreference.isFarsi(),
                appFonts
            ).apply {
                setHasStableIds(true)
            }
        }
        if (!::mLayoutManager.isInitialized) {
            mLayoutManager = LinearLayoutManager(requireContext())
        }
            mAdapter.apply {
                stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
            }
            binding.filesRecyclerView.apply {
                layoutManager = mLayoutManager
                adapter = mAdapter
            }

        // Uses the fragment's lifecycle scope, so the observer runs until the fragment itself is
        // destroyed, not just its view.
        lifecycleScope.launch { ImportFilesStateObserver(this@ImportFilesFragment).observe() }

        // A reused adapter that already holds songs skips the scan; an empty result leads to a new
        // scan on the next view creation.
        if (mAdapter.songs.size == 0)
        importViewModel.scanFiles(requireContext())

        updateLayoutMargins()
    }

    // Lifts the info button and the list's bottom padding above the player panel and bottom navigation
    fun updateLayoutMargins() {
        // Returns without changes when the fragment is not attached.
        val context = context ?: return
        val activity = activity ?: return
        // The panel counts as present when its header is visible or when PlayerUtils reports the
        // player as not hidden.
        val bottomControlPanelExists =
            activity.findViewById<View>(R.id.panel_header)?.visibility == View.VISIBLE ||
                    !PlayerUtils.isPlayerHidden(player)
        val bottomNavigationExists =
            activity.findViewById<View>(R.id.main_bottom_navigation_view)?.visibility == View.VISIBLE
        // Both present give _135sdp, panel alone _70sdp, navigation alone _60sdp, and neither
        // gives 0.
        val bottomMargin = when {
            bottomControlPanelExists && bottomNavigationExists -> context.resources.getDimensionPixelSize(
                R.dimen._135sdp
            )

            bottomControlPanelExists -> {
                context.resources.getDimensionPixelSize(R.dimen._70sdp)
            }

            bottomNavigationExists -> {
                context.resources.getDimensionPixelSize(R.dimen._60sdp)
            }

            else -> 0
        }

        // The cast needs the button to sit directly in a RelativeLayout.
        val initialParams = binding.getInfoBtn.layoutParams as RelativeLayout.LayoutParams

        val currentParams = initialParams.apply {
            this.bottomMargin = bottomMargin
        }
        binding.getInfoBtn.layoutParams = currentParams

        // Lets rows scroll through the bottom padding instead of being cut off at its edge.
        binding.filesRecyclerView.clipToPadding = false


        // Padding is the margin plus room for the button: both overlays present and the button
        // visible give _135sdp + _45sdp, and with the button hidden it is _135sdp + _12sdp.
        binding.filesRecyclerView.setPadding(
            binding.filesRecyclerView.paddingLeft,
            binding.filesRecyclerView.paddingTop,
            binding.filesRecyclerView.paddingRight,
            bottomMargin +
                    (if (binding.getInfoBtn.visibility == View.VISIBLE) {
                        context.resources.getDimensionPixelSize(R.dimen._45sdp)
                    } else {
                        context.resources.getDimensionPixelSize(R.dimen._12sdp)

                    })
        )

    }

}
