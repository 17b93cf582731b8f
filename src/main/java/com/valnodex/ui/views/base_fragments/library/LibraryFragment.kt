/*
 * Hosts the library screen: a tab strip and a ViewPager2 whose pages come from a StateKeyAdapter
 * keyed by the tab list stored in AppPreference, plus a downloads strip driven by Fetch callbacks.
 * The tab list is copied into tabs when child pages are built, and onResume rebuilds pages and
 * tabs whenever the stored list differs from that copy. Tab selection and page selection are wired
 * both ways. The current page index is saved on pause and in the instance state, then restored on
 * resume. The fragment registers itself as a Fetch listener on resume and unregisters on destroy,
 * showing, updating or hiding the downloads strip as downloads start, progress and finish.
 */
package com.valnodex.ui.views.base_fragments.library

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.valnodex.R
import com.valnodex.utils.AppPreference
import app.mainactivity.MainViewModel
import app.media2.NetworkHelper
import app.repository.DownloadRepository
import app.core.AppFonts
import app.ui.fragments.LibraryClickListener
import dagger.hilt.android.AndroidEntryPoint
import androidx.navigation.fragment.findNavController
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2core.DownloadBlock
import extensions.hide
import extensions.setTabTypeface
import extensions.show
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.keyed.StateKeyAdapter
import ui.library.BaseLibraryFragment
import ui.library.LibraryBindingFactory
import ui.library.ObserveDownloads
import ui.library.ObserveLoadingState

@AndroidEntryPoint
class LibraryFragment : BaseLibraryFragment(), FetchListener {
    private val tag = "LibraryFragment"
    /**
     * Built on first access with no thread synchronisation, so it should only be touched from the
     * main thread; onCreateView returns its root, and one instance is held for the fragment's
     * whole life rather than per view.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE, LibraryBindingFactory(this))

    @Inject
    lateinit var networkHelper: NetworkHelper
    @Inject
    lateinit var downloadManager: Fetch
    @Inject
    lateinit var downloadRepository: DownloadRepository
    @Inject
    lateinit var appFonts: AppFonts
    @Inject
    lateinit var appPreference: AppPreference

    val viewModel by activityViewModels<MainViewModel>()
    /**
     * Kept across view recreation so onViewCreated reuses it instead of rebuilding pages; null
     * until setupChildFragments first runs.
     */
    private var pagerAdapter: StateKeyAdapter? = null
    /**
     * Copy of the preference tab list that the current adapter was built from; onResume compares
     * it with the stored list to detect edits.
     */
    private var tabs = listOf<String>()
    /**
     * -1 means nothing saved yet; set from the pager in onPause or from the saved bundle in
     * onCreate.
     */
    private var selectedTabPosition = -1

    override fun onResume() {
        super.onResume()

        // check tab changes
        if (tabs != appPreference.getLibraryTabList()) {
            // Detaching the adapter and removing all tabs first makes setupTabs see a tab count of
            // 0 and re-add tabs in the new order.
            binding.libraryViewPager.adapter = null
            binding.libraryTabLayout.removeAllTabs()
            setupChildFragments()
            setupTabs()
        }

        // Registration is keyed by tag; onDestroy removes it with the same key.
        downloadRepository.registerFetchListener(tag, this)
        if (pagerAdapter != null) {
            if (binding.libraryViewPager.adapter == null) {
                // reattach the adapter if it was cleared
                binding.libraryViewPager.adapter = pagerAdapter
            }
        }

        // Only positions above 0 are applied, since page 0 is shown by default; for example,
        // pausing on page 2 stores 2, and resume jumps there without animation.
        if (selectedTabPosition != -1 && selectedTabPosition > 0) {
            binding.libraryViewPager.setCurrentItem(selectedTabPosition, false)
        }
    }

    override fun onDetach() {
        // Clears the pager's reference to the adapter; onResume reattaches the kept pagerAdapter.
        binding.libraryViewPager.adapter = null
        super.onDetach()
    }

    override fun onPause() {
        selectedTabPosition = binding.libraryViewPager.currentItem
        super.onPause()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a recreated view the existing adapter and its child fragments are kept.
        if (pagerAdapter == null) {
            setupChildFragments()
        }
        setupTabs()

        // Both collectors run in the view's lifecycle scope, so they are cancelled when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = ObserveDownloads(this))

        viewLifecycleOwner.lifecycleScope.launch(block = ObserveLoadingState(this))

        binding.pageTitle.typeface = appFonts.getBoldFontAlt(appPreference.isFarsi())

        binding.downloadsLayout.setOnClickListener { findNavController().navigate(R.id.downloadSongsFragment, null) }
        binding.librarySetting.setOnClickListener(LibraryClickListener(this))
    }

    private fun setupChildFragments() {
        val fm = childFragmentManager
        // Every existing child fragment is removed before the new adapter is built, so pages
        // created for an old tab order are not left attached.
        for (f in fm.fragments) {
            fm.beginTransaction().remove(f).commit()
        }
        tabs = appPreference.getLibraryTabList()
        // Uses viewLifecycleOwner, so the view must already exist; both callers run after
        // onViewCreated.
        pagerAdapter = StateKeyAdapter(fm, viewLifecycleOwner.lifecycle).apply { setKeys(tabs) }
    }

    private fun setupTabs() {
        // The pager does not save its own state; the page index is restored through
        // selectedTabPosition instead.
        binding.libraryViewPager.isSaveEnabled = false

        // Tabs are only added when the layout is empty, so repeated calls keep existing tabs.
        // Values other than the five names below add no tab, so the tab count can be lower than
        // the number of adapter keys.
        if (binding.libraryTabLayout.tabCount == 0) {
            appPreference.getLibraryTabList().forEachIndexed { index, value ->
                when (value) {
                    "Videos" -> {
                        binding.libraryTabLayout.addTab(
                            binding.libraryTabLayout.newTab().setText(getString(R.string.video)),
                            index
                        )
                    }

                    "Songs" -> {
                        binding.libraryTabLayout.addTab(
                            binding.libraryTabLayout.newTab().setText(getString(R.string.musics)),
                            index
                        )
                    }

                    "Playlists" -> {
                        binding.libraryTabLayout.addTab(
                            binding.libraryTabLayout.newTab().setText(getString(R.string.playlists)),
                            index
                        )
                    }

                    "Artists" -> {
                        binding.libraryTabLayout.addTab(
                            binding.libraryTabLayout.newTab().setText(getString(R.string.artists)),
                            index
                        )
                    }

                    "Albums" -> {
                        binding.libraryTabLayout.addTab(
                            binding.libraryTabLayout.newTab().setText(getString(R.string.albums)),
                            index
                        )
                    }
                }
            }

            // The range is inclusive, so the last index is one past the end; getChildAt returns
            // null there and the null check skips it. Each child found gets zero margins and
            // wrap-content width.
            for (i in 0..binding.libraryTabLayout.childCount) {
                val tabView = binding.libraryTabLayout.getChildAt(i)
                if (tabView != null) {
                    val layoutParams = tabView.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(0, 0, 0, 0)
                    binding.libraryTabLayout.setPadding(0, 0, 0, 0)
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.libraryTabLayout.requestLayout()
                    tabView.layoutParams = layoutParams
                }
            }
        }

        // Keeps up to four pages on each side of the current one alive, so with five tabs every
        // page stays created.
        binding.libraryViewPager.offscreenPageLimit = 4
        if (binding.libraryViewPager.adapter == null) {
            binding.libraryViewPager.adapter = pagerAdapter
        }
        binding.libraryTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                binding.libraryTabLayout.setTabTypeface(appFonts.getProFont(appPreference.isFarsi()))
                // Tab to page: selecting a tab re-applies the tab font and scrolls the pager with
                // animation.
                binding.libraryViewPager.setCurrentItem(tab!!.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        binding.libraryViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Page to tab: swiping selects the matching tab, which in turn triggers
                // onTabSelected above.
                val tabAt: TabLayout.Tab? = binding.libraryTabLayout.getTabAt(position)
                binding.libraryTabLayout.selectTab(tabAt, true)
            }
        })

        binding.libraryTabLayout.setTabTypeface(appFonts.getProFont(appPreference.isFarsi()))
    }

    // Save/restore selected tab
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // A missing key yields -1, which leaves the field at its default.
            val pos = it.getInt("selectedLibraryTabPosition", -1)
            if (pos != -1) selectedTabPosition = pos
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("selectedLibraryTabPosition", selectedTabPosition)
    }

    override fun onCompleted(download: Download) {
        // After a 150 ms delay on the main looper, counts the stored downloads and hides the strip
        // with progress reset to 0 only when none remain; onDeleted and onRemoved below do the
        // same.
        Handler(Looper.getMainLooper()).postDelayed({
            lifecycleScope.launch {
                val count = downloadRepository.getAllDownloads()
                if (count == 0) {
                    binding.downloadsLayout.hide()
                    binding.downloadsLayoutProgress.progress = 0
                }
            }
        }, 150)
    }

    override fun onDeleted(download: Download) {
        Handler(Looper.getMainLooper()).postDelayed({
            lifecycleScope.launch {
                val count = downloadRepository.getAllDownloads()
                if (count == 0) {
                    binding.downloadsLayout.hide()
                    binding.downloadsLayoutProgress.progress = 0
                }
            }
        }, 150)
    }

    override fun onRemoved(download: Download) {
        Handler(Looper.getMainLooper()).postDelayed({
            lifecycleScope.launch {
                val count = downloadRepository.getAllDownloads()
                if (count == 0) {
                    binding.downloadsLayout.hide()
                    binding.downloadsLayoutProgress.progress = 0
                }
            }
        }, 150)
    }

    override fun onDestroy() {
        // Pairs with the registration in onResume; the listener stays registered while the
        // fragment is paused or stopped.
        downloadRepository.unregisterFetchListener(tag)
        super.onDestroy()
    }

    override fun onAdded(download: Download) {
        // nothing
    }

    override fun onQueued(download: Download, waitingOnNetwork: Boolean) {
        // nothing
    }

    override fun onWaitingNetwork(download: Download) {
        // nothing
    }

    override fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, totalBlocks: Int) {
        // noop
    }

    override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {
        // View updates run on the main dispatcher in the fragment's scope; a started download
        // shows the strip from zero progress.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.downloadsLayoutProgress.progress = 0
            binding.downloadsLayout.show()
        }
    }

    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
        // Updates are skipped while the network helper reports no connection. Otherwise the status
        // text is set, the bar animates to the download's progress value, and the strip is shown
        // if it was hidden.
        if (networkHelper.isConnected()) {
            lifecycleScope.launch(Dispatchers.Main) {
                binding.downloadsLayoutStatus.text = getString(R.string.downloading)
                binding.downloadsLayoutProgress.setProgressCompat(download.progress, true)
                if (!binding.downloadsLayout.isVisible) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        binding.downloadsLayoutProgress.progress = 0
                        binding.downloadsLayout.show()
                    }
                }
            }
        }
    }

    override fun onResumed(download: Download) {
        // nothing
    }

    override fun onPaused(download: Download) {
        // nothing
    }

    override fun onError(download: Download, error: Error, throwable: Throwable?) {
        // Only the status text changes; the strip's visibility and progress are left as they were.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.downloadsLayoutStatus.text = getString(R.string.download_failed)
        }
    }

    override fun onCancelled(download: Download) {
        // nothing
    }
}
