/*
 * Binds the bottom_sheet_playlist_download_options layout, whose option rows are ConstraintLayouts
 * and whose dismiss action is a MaterialButton. inflate creates the view tree and bind validates
 * it. bind looks up seven ids in order; three of them are icons that must exist but are not kept.
 * The returned object exposes the root, the three option rows and the button; if any lookup
 * returns null, bind throws NullPointerException naming that id instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class PlaylistDownloadOptionsBinding {
   public final ConstraintLayout rootView;

   public final ConstraintLayout autoDownloadOff;

   public final ConstraintLayout autoDownloadOn;

   public final MaterialButton neverMind;

   public final ConstraintLayout removeAllFiles;

   public PlaylistDownloadOptionsBinding(
      ConstraintLayout rootView,
      ConstraintLayout autoDownloadOff,
      ConstraintLayout autoDownloadOn,
      MaterialButton neverMind,
      ConstraintLayout removeAllFiles) {
      this.rootView = rootView;
      this.autoDownloadOff = autoDownloadOff;
      this.autoDownloadOn = autoDownloadOn;
      this.neverMind = neverMind;
      this.removeAllFiles = removeAllFiles;
   }

   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static PlaylistDownloadOptionsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static PlaylistDownloadOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      // attachToRoot is false so the inflater returns the bottom sheet root itself. A true
      // attachToParent with a null parent throws at addView.
      View root = inflater.inflate(R.layout.bottom_sheet_playlist_download_options, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

   public static PlaylistDownloadOptionsBinding bind(android.view.View rootView) {
      
      int id;
      // Leaving this block means the view with the current id was not found
      missingId: {
         // Rows and icons alternate in lookup order: auto_download_off, its icon,
         // auto_download_on, its icon, never_mind, off_download_icon, remove_all_files.
         id = R.id.auto_download_off;
         ConstraintLayout autoDownloadOff = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if (autoDownloadOff == null) {
            break missingId;
         }

         id = R.id.auto_download_off_icon;
         ImageView autoDownloadOffIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (autoDownloadOffIcon == null) {
            break missingId;
         }

         id = R.id.auto_download_on;
         ConstraintLayout autoDownloadOn = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if (autoDownloadOn == null) {
            break missingId;
         }

         id = R.id.auto_download_on_icon;
         ImageView autoDownloadOnIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (autoDownloadOnIcon == null) {
            break missingId;
         }

         id = R.id.never_mind;
         MaterialButton neverMind = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
         if (neverMind == null) {
            break missingId;
         }

         id = R.id.off_download_icon;
         ImageView offDownloadIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (offDownloadIcon == null) {
            break missingId;
         }

         id = R.id.remove_all_files;
         ConstraintLayout removeAllFiles = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if (removeAllFiles == null) {
            break missingId;
         }

         // The root is cast to ConstraintLayout, so a different root type in the layout fails here
         // with ClassCastException.
         return new PlaylistDownloadOptionsBinding((ConstraintLayout) rootView, autoDownloadOff,
             autoDownloadOn, neverMind, removeAllFiles);
      }
      // For example, a layout lacking auto_download_on_icon passes the first three checks and
      // throws with that id's resource name.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
