/*
 * Builds a view binding on demand for a lazy field: kind 0 binds SliderWithTitleLayoutBinding to
 * the source View, and any other kind inflates LibraryAlbumsBinding from the source
 * UserAlbumsFragment's layout inflater. The source must match the kind, or the cast throws
 * ClassCastException.
 */
package today.holders;

import android.view.View;

import app.albums.UserAlbumsFragment;
import app.ui.binding.LibraryAlbumsBinding;
import app.ui.binding.SliderWithTitleLayoutBinding;

import kotlin.jvm.functions.Function0;

public final class ViewBindingFactory implements Function0 {
    public final Object source;
    public final int kind;

    public ViewBindingFactory(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Object result;

        switch (this.kind) {
             case 0:
                result = SliderWithTitleLayoutBinding.bind((View)this.source);
                break;
             default:
                result = LibraryAlbumsBinding.inflate(((UserAlbumsFragment)this.source).getLayoutInflater());
                break;
        }

        return result;
    }
}
