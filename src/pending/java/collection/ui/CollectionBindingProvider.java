/*
 * No-argument function that inflates a new MyCollectionFragmentBinding from the fragment's layout
 * inflater on every invoke; nothing is cached here.
 */
package collection.ui;

import com.valnodex.ui.views.my_library.my_collection.MyCollectionFragment;

import app.ui.binding.MyCollectionFragmentBinding;

import functions.NoArgFunction;

public final class CollectionBindingProvider implements NoArgFunction {
    public final MyCollectionFragment my_collection_fragment;

    public CollectionBindingProvider(final MyCollectionFragment myCollectionFragment) {
        my_collection_fragment = myCollectionFragment;
    }

    @Override
    public final Object invoke() {
        return MyCollectionFragmentBinding.inflate(my_collection_fragment.getLayoutInflater());
    }
}
