/*
 * Inflates the bottom sheet binding with the fragment's own layout inflater; each call makes a new
 * binding, and SongInfoFragment wraps this in a lazy so it runs once.
 */
package app.lyrics;

import app.ui.binding.ArtistPlayItemsBottomSheetBinding;

import kotlin.jvm.functions.Function0;

public final class BindingFactory implements Function0 {

    public final SongInfoFragment fragment;

    public BindingFactory(SongInfoFragment songInfoFragment) {
        this.fragment = songInfoFragment;
    }

    @Override
    public final Object invoke() {
        return ArtistPlayItemsBottomSheetBinding.inflate(fragment.getLayoutInflater());
    }
}
