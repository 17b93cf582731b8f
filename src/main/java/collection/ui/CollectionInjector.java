/*
 * Single injection entry point that CollectionBaseFragment calls on its component while attaching.
 */
package collection.ui;

import com.valnodex.ui.views.my_library.my_collection.MyCollectionFragment;

public interface CollectionInjector {
    void injectFragment(MyCollectionFragment fragment);
}
