/*
 * Drives the pager from the tab strip: selecting a tab scrolls the fragment's pager smoothly to
 * the same position, and unselect or reselect events do nothing.
 */
package collection.ui;

import com.google.android.material.tabs.TabLayout;
import com.valnodex.ui.views.my_library.my_collection.MyCollectionFragment;

public final class CollectionTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final MyCollectionFragment my_collection_fragment;

    public CollectionTabSelectedListener(final MyCollectionFragment myCollectionFragment) {
        my_collection_fragment = myCollectionFragment;
    }

    @Override
    public final void onTabSelected(final TabLayout.Tab tab) {
        my_collection_fragment.getBinding().viewPager.setCurrentItem(tab.getPosition(), true);
    }

    @Override
    public final void onTabUnselected(final TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(final TabLayout.Tab tab) {
    }
}
