package app.library.obsalin;

import app.ui.binding.LibraryObsaLinBinding;

/**
 * Lazily inflates the screen binding from the fragment's own inflater, so it carries the wrapped
 * context.
 */
public final class BindingInflaterLambda implements kk.a_2 {
   public final LibraryObsaLinFragment fragment;

   public BindingInflaterLambda(LibraryObsaLinFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return LibraryObsaLinBinding.inflate(this.fragment.getLayoutInflater());
   }
}
