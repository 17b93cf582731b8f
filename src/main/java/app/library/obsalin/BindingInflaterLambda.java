/*
 * Supplies the fragment's view binding on demand by inflating LibraryObsaLinBinding with the
 * fragment's layout inflater, so the fragment must be able to provide an inflater when this is
 * invoked.
 */
package app.library.obsalin;

import app.ui.binding.LibraryObsaLinBinding;
import kotlin.jvm.functions.Function0;

public final class BindingInflaterLambda implements Function0 {
   public final LibraryObsaLinFragment fragment;

   public BindingInflaterLambda(LibraryObsaLinFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return LibraryObsaLinBinding.inflate(this.fragment.getLayoutInflater());
   }
}
