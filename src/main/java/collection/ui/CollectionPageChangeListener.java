/*
 * Mirrors pager swipes onto the tab strip: when page i is selected it selects tab i in the
 * fragment's binding, and passing true to selectTab moves the indicator as well.
 */
package collection.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valnodex.ui.views.my_library.my_collection.MyCollectionFragment;

public final class CollectionPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MyCollectionFragment my_collection_fragment;

    public CollectionPageChangeListener(final MyCollectionFragment myCollectionFragment) {
        my_collection_fragment = myCollectionFragment;
    }

    @Override
    public final void onPageSelected(final int i) {
        final TabLayout tabLayout = my_collection_fragment.getBinding().tabLayout;
        tabLayout.selectTab(tabLayout.getTabAt(i), true);
    }
}
