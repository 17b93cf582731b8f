/*
 * Fills a storage settings screen: it shows cached storage sizes, marks the saved storage location
 * and lifts the import button clear of bottom overlays. onCreateView inflates the binding and sets
 * fonts, and onViewCreated binds the cached values once, asks MainViewModel to refresh them and
 * attaches the click and check listeners. The refresh callback calls bindStorageInfo again, so
 * every display step lives in that one method. The bottom margin is worked out once, from which
 * bottom views of the activity are visible at that moment.
 */
package com.valnodex.ui.views.setting.storage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.use
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import com.valnodex.R
import com.valnodex.data.local.AppDatabase
import com.valnodex.utils.AppPreference
import storage.StorageLocation as StorageType
import app.core.AppFonts
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.SimpleCardFragment
import app.mainactivity.MainViewModel
import app.repository.DownloadRepository
import sizeformat.formatByteSize
import app.lyrics.ActionClickListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings.storage.SettingStorageFragmentBase
import app.settings.storage.StorageFragmentClickListener
import app.settings.storage.StorageLocationCheckListener
import app.settings.storage.NavigationClickListener
import views.ViewUtils
import app.ui.binding.StorageSettingBinding
import javax.inject.Inject

@AndroidEntryPoint
class SettingStorageFragment : SettingStorageFragmentBase() {
    lateinit var binding: StorageSettingBinding
    @JvmField var ready = true

    /**
     * Dismissed, if one is set, each time the fragment resumes, before the base class's onResume
     * runs.
     */
    @JvmField var refresher: SimpleCardFragment? = null
    override fun onResume() {
        refresher?.dismissSafely()
        super.onResume()
    }

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var downloadRepository: DownloadRepository

    @Inject
    lateinit var database: AppDatabase

    @Inject
    lateinit var appFonts: AppFonts
    val viewModel: MainViewModel by activityViewModels()

    /**
     * Reads its figures only from preferences, so it shows whatever was last stored and a missing
     * key shows as zero bytes; safe to call again, as each call overwrites the same views.
     */
    fun bindStorageInfo() {
        if (viewModel.isActive) {
            // The theme's player panel size becomes the bottom padding, with 0 when the attribute
            // is missing; use recycles the TypedArray. When isActive is false the padding is left
            // as it is, not reset.
            binding.root.updatePadding(
                bottom = binding.root.context.obtainStyledAttributes(
                    intArrayOf(R.attr.playerPanelSize)
                ).use { it.getDimensionPixelSize(0, 0) })
        }

            binding.freeSpace.text =
                String.format(
                    getString(R.string.storage_empty_formatter),
                    appPreference.prefs.getLong(
                        "free_space",
                        0L
                    ).formatByteSize()
                )

            binding.downloadsSize.text = String.format(
                getString(R.string.storage_downloads_formatter),
                appPreference.prefs.getLong(
                    "downloads_size",
                    0L
                ).formatByteSize()
            )


            binding.otherApplicationsSize.text = String.format(
                getString(R.string.storage_other_applications_formatter),
                appPreference.prefs.getLong("apps_size", 0L).formatByteSize()
            )

            binding.coversSize.text = String.format(
                getString(R.string.storage_covers_formatter),
                appPreference.prefs.getLong("covers_size", 0L).formatByteSize()
            )


        // On the first call, from onViewCreated, the check listener is not attached yet, so this
        // initial selection does not reach StorageLocationCheckListener. MustSelect leaves neither
        // radio button checked.
        when (appPreference.getStorageType()) {
            StorageType.Internal -> binding.changeStorageTypeRg.check(binding.internalStorage.id)
            StorageType.External -> binding.changeStorageTypeRg.check(binding.externalStorage.id)
            StorageType.MustSelect -> binding.changeStorageTypeRg.clearCheck()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so bindStorageInfo and the listeners rely on this having run first.
        binding = StorageSettingBinding.inflate(inflater, container, false)
        val layoutDirectionIsFarsi = appPreference.isFarsi()
        // The regular font goes on the whole view tree first; the three title lines after it then
        // override it with the bold font, so their order matters.
        ViewUtils.applyTypeface(binding.root, appFonts.getProFont(layoutDirectionIsFarsi))
        binding.pageTitle.typeface = appFonts.getBoldFont(layoutDirectionIsFarsi)
        binding.clearDataTitle.typeface = appFonts.getBoldFont(layoutDirectionIsFarsi)
        binding.importOldFilesTitle.typeface = appFonts.getBoldFont(layoutDirectionIsFarsi)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindStorageInfo()
        // The sizes change with the downloads: they are measured again, and shown while the view stands.
        val viewScope = viewLifecycleOwner.lifecycleScope
        // The callback is launched on the main thread in the view's lifecycle scope, so it is
        // dropped once the view is destroyed and never touches a stale binding.
        viewModel.storeStorageInformation(requireContext().applicationContext) { viewScope.launch(Dispatchers.Main) { bindStorageInfo() } }

        binding.backBtn.setOnClickListener(StorageFragmentClickListener(this))

        binding.clearData.setOnClickListener(ActionClickListener(this, 1))
        binding.changeStorageTypeRg.setOnCheckedChangeListener(StorageLocationCheckListener(this))
        binding.importOldFiles.setOnClickListener(NavigationClickListener(this, 0))

        // Keep the import button above the player panel and the bottom navigation
        val context = context ?: return
        val activity = activity ?: return
        val bottomControlPanelExists = activity.findViewById<View>(R.id.panel_header)?.visibility == View.VISIBLE
        val bottomNavigationExists = activity.findViewById<View>(R.id.main_bottom_navigation_view)?.visibility == View.VISIBLE
        val resources = context.resources

        // A view that is missing counts as not visible. For example, panel and navigation both
        // shown give _135sdp, panel alone _70sdp, navigation alone _60sdp, neither _20sdp.
        val bottomMargin = if (bottomControlPanelExists && bottomNavigationExists) {
            resources.getDimensionPixelSize(R.dimen._135sdp)
        } else {

            if (bottomControlPanelExists) {
                resources.getDimensionPixelSize(R.dimen._70sdp)
            } else if (bottomNavigationExists) {
                resources.getDimensionPixelSize(R.dimen._60sdp)
            } else {
                resources.getDimensionPixelSize(R.dimen._20sdp)
            }


        }

        // The cast needs the parent to supply margin layout params; setting the same mutated
        // object back requests a new layout.
        val initialParams = binding.importOldFiles.layoutParams as ViewGroup.MarginLayoutParams

        val currentParams = initialParams.apply {
            this.bottomMargin = bottomMargin
        }
        this.binding.importOldFiles.layoutParams = currentParams
    }

}
