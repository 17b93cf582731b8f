/*
 * Hosts a two-page pager, playlists first and songs second, with a matching tab strip and a
 * settings button. getBinding creates the binding lazily and keeps it. Each onCreateView therefore
 * returns the same view tree, and onViewCreated rebuilds the adapter on the child fragment manager
 * and the view lifecycle. onPause records the current page in savedTabIndex. onResume puts
 * pagerAdapter back if the pager has no adapter, as after onDetach, and then jumps to the recorded
 * page. Page and tab changes go through CollectionPageChangeListener and
 * CollectionTabSelectedListener, both given this fragment.
 */
package com.valnodex.ui.views.my_library.my_collection

import androidx.navigation.fragment.findNavController
import ui.keyed.StateKeyAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.ViewGroup.MarginLayoutParams
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.MyCollectionFragmentBinding
import collection.ui.CollectionBaseFragment
import collection.ui.CollectionPageChangeListener
import collection.ui.CollectionTabSelectedListener
import com.google.android.material.tabs.TabLayout
import com.valnodex.R
import com.valnodex.utils.AppPreference
import app.core.AppFonts
import javax.inject.Inject

class MyCollectionFragment : CollectionBaseFragment() {
    // Binding is inflated once, on first access
    fun getBinding(): MyCollectionFragmentBinding {
        if(viewBinding == null)
            viewBinding = MyCollectionFragmentBinding.inflate(layoutInflater)
        return viewBinding as MyCollectionFragmentBinding
    }

    private fun getViewPager(): ViewPager2? {
        return getBinding().viewPager
    }

    private fun getTabLayout(): TabLayout? {
        return getBinding().tabLayout
    }

    /**
     * Kept as a field so onResume can put the same adapter back after onDetach has cleared it from
     * the pager.
     */
    var pagerAdapter: StateKeyAdapter? = null

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var appFonts: AppFonts
    /**
     * Backing field for getBinding. Nothing here sets it back to null, so the first inflated
     * layout is reused for the life of the fragment.
     */
    private var viewBinding: MyCollectionFragmentBinding? = null

    override fun onDetach() {
        // Detaches the adapter from the pager. onResume restores it from pagerAdapter when it
        // finds the pager without one.
        getViewPager()?.adapter = null
        super.onDetach()
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        return getBinding().root
    }

    /**
     * -1 means no page has been recorded. For example, leaving while on the songs page stores 1,
     * and onResume only acts when the value is not -1.
     */
    var savedTabIndex = -1

    override fun onPause() {
        // ذخیره تب فعلی
        savedTabIndex = getViewPager()?.currentItem ?: -1
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // اگر ViewPager و adapter داریم، دوباره ستشون کن
        if (pagerAdapter != null && getViewPager()?.adapter == null) {
            getViewPager()?.adapter = pagerAdapter
        }

        // بازگردانی به تب قبلی
        if (savedTabIndex != -1) {
            // Passing false skips the scroll animation, so the recorded page appears at once
            // instead of sliding in from page 0.
            getViewPager()?.setCurrentItem(savedTabIndex, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title's bold alternate face depends on whether the Farsi preference is on.
        getBinding().pageTitle.typeface = appFonts.getBoldFontAlt(appPreference.isFarsi())

        val fragmentManager = childFragmentManager
        val lifecycle = viewLifecycleOwner.lifecycle

        // Adapter bound to the child fragment manager and the view lifecycle
        pagerAdapter = StateKeyAdapter(fragmentManager, lifecycle)

        // Remove fragments left in the child fragment manager
        fragmentManager.fragments.forEach { fragment ->
            fragmentManager.beginTransaction().remove(fragment).commit()
        }

        // Set keys with string identifiers for fragments
        pagerAdapter?.setKeys(listOf("MyPlaylistsFragment", "MySongsFragment"))

        // With the pager's own state saving turned off, the page it returns to comes from
        // savedTabIndex, not from saved instance state.
        getBinding().viewPager.isSaveEnabled = false
// فقط زمانی که adapter فعلی همین adapter نیست، ست کن
        if (getViewPager()?.adapter !== pagerAdapter) {
            getViewPager()?.adapter = pagerAdapter
        }

        // Setup TabLayout
        val tabLayout = getTabLayout()

        if (tabLayout != null) {
            // Tabs are cleared first, so the tabCount check below passes and each view creation
            // adds exactly two tabs. They sit at positions 0 and 1, in the same order as the
            // adapter keys.
            tabLayout.removeAllTabs()
            if (tabLayout.tabCount == 0) {
                tabLayout.addTab(
                    tabLayout.newTab().apply {
                        text = getString(R.string.playlists)
                    }, 0)
                tabLayout.addTab(
                    tabLayout.newTab().apply {
                        text = getString(R.string.musics)
                    }, 1)

                val childCount = tabLayout.childCount
                // Each child found gets zero margins and a wrap-content width. The tab layout's
                // own padding is also zeroed, with the same values, once per child.
                for (i in 0..childCount) {
                    val tabAt = tabLayout.getChildAt(i)
                    if (tabAt != null) {
                        val paddingStart = 0
                        val paddingEnd = 0
                        val padding = 0

                        val layoutParams = tabAt.layoutParams as MarginLayoutParams
                        layoutParams.setMargins(paddingStart, padding, paddingEnd, padding)

                        tabLayout.setPadding(paddingStart, padding, paddingEnd, padding)

                        layoutParams.width = LayoutParams.WRAP_CONTENT
                        tabLayout.requestLayout()
                        // Reassigning layoutParams is what makes the changed margins and width
                        // take effect.
                        tabAt.layoutParams = layoutParams
                    }
                }
            }
        }

        // Sync ViewPager with TabLayout
        val viewPager = getViewPager()
        // A new page callback and tab listener are registered on every onViewCreated. Both receive
        // this fragment.
        val pageChangeCallback = CollectionPageChangeListener(this)
        viewPager?.registerOnPageChangeCallback(pageChangeCallback)

        val onTabSelectedListener = CollectionTabSelectedListener(this)
        if (tabLayout != null) {
            tabLayout.addOnTabSelectedListener(onTabSelectedListener)
        }
        // The settings button navigates through the nav graph action, with an empty Bundle as
        // arguments.
        val settingButton = getBinding().settingButton
        // ui.hilt.ActionClickListener (mode 2) stays pending with its other screens: its row, here.
        settingButton.setOnClickListener { findNavController().navigate(R.id.action_myCollection_to_settingFragment, Bundle()) }
    }
}
