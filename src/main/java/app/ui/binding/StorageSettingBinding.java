/*
 * Binds the fragment_setting_storage layout. It covers the storage-type radio group and its two
 * buttons, the clear-data and import-old-files cards, several size and free-space text views, and
 * the page header. inflate creates the tree and hands it to bind. bind looks up twenty-one
 * children in a fixed order and stops at the first null, throwing with that id's name. Thirteen of
 * them are passed to the constructor and kept as fields; the other eight must exist but cannot be
 * reached from the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class StorageSettingBinding {
   public final ConstraintLayout rootView;

   public final ImageView backBtn;

   public final RadioGroup changeStorageTypeRg;

   public final MaterialCardView clearData;

   public final TextView clearDataTitle;

   public final TextView coversSize;

   public final TextView downloadsSize;

   /**
    * externalStorage and internalStorage are exposed alongside the group, so callers can read or
    * set either button directly.
    */
   public final MaterialRadioButton externalStorage;

   public final TextView freeSpace;

   public final MaterialCardView importOldFiles;

   public final TextView importOldFilesTitle;

   public final MaterialRadioButton internalStorage;

   /**
    * Filled from the view whose id is other_applicatios_size; the field and the id are spelled
    * differently.
    */
   public final TextView otherApplicationsSize;

   public final TextView pageTitle;

   /**
    * Fourteen positional parameters, many of them TextView. The compiler does not catch two
    * same-typed arguments that are swapped, so the call in bind must follow this exact order.
    */
   public StorageSettingBinding(
      ConstraintLayout rootView,
      ImageView backBtn,
      RadioGroup changeStorageTypeRg,
      MaterialCardView clearData,
      TextView clearDataTitle,
      TextView coversSize,
      TextView downloadsSize,
      MaterialRadioButton externalStorage,
      TextView freeSpace,
      MaterialCardView importOldFiles,
      TextView importOldFilesTitle,
      MaterialRadioButton internalStorage,
      TextView otherApplicationsSize,
      TextView pageTitle) {
      this.rootView = rootView;
      this.backBtn = backBtn;
      this.changeStorageTypeRg = changeStorageTypeRg;
      this.clearData = clearData;
      this.clearDataTitle = clearDataTitle;
      this.coversSize = coversSize;
      this.downloadsSize = downloadsSize;
      this.externalStorage = externalStorage;
      this.freeSpace = freeSpace;
      this.importOldFiles = importOldFiles;
      this.importOldFilesTitle = importOldFilesTitle;
      this.internalStorage = internalStorage;
      this.otherApplicationsSize = otherApplicationsSize;
      this.pageTitle = pageTitle;
   }

   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static StorageSettingBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static StorageSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      // attachToRoot stays false so the returned View is the layout root that bind expects. When
      // attachToParent is true, parent must be non-null.
      View root = inflater.inflate(R.layout.fragment_setting_storage, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

   public static StorageSettingBinding bind(android.view.View rootView) {
      
      int id;
      // Leaving this block means the view with the current id was not found
      missingId: {
         id = R.id.back_btn;
         ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (backBtn == null) {
            break missingId;
         }

         // change_storage_type and change_storage_type_desc are required for bind to succeed, but
         // only the radio group, change_storage_type_rg, is kept.
         id = R.id.change_storage_type;
         MaterialCardView changeStorageType = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
         if (changeStorageType == null) {
            break missingId;
         }

         id = R.id.change_storage_type_desc;
         TextView changeStorageTypeDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (changeStorageTypeDesc == null) {
            break missingId;
         }

         id = R.id.change_storage_type_rg;
         RadioGroup changeStorageTypeRg = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
         if (changeStorageTypeRg == null) {
            break missingId;
         }

         id = R.id.clear_data;
         MaterialCardView clearData = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
         if (clearData == null) {
            break missingId;
         }

         // The desc and ic children of the clear_data card are checked for presence only; its
         // title is kept.
         id = R.id.clear_data_desc;
         TextView clearDataDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (clearDataDesc == null) {
            break missingId;
         }

         id = R.id.clear_data_ic;
         ImageView clearDataIc = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (clearDataIc == null) {
            break missingId;
         }

         id = R.id.clear_data_title;
         TextView clearDataTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (clearDataTitle == null) {
            break missingId;
         }

         id = R.id.covers_size;
         TextView coversSize = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (coversSize == null) {
            break missingId;
         }

         id = R.id.downloads_size;
         TextView downloadsSize = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (downloadsSize == null) {
            break missingId;
         }

         id = R.id.external_storage;
         MaterialRadioButton externalStorage = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
         if (externalStorage == null) {
            break missingId;
         }

         id = R.id.free_space;
         TextView freeSpace = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (freeSpace == null) {
            break missingId;
         }

         id = R.id.import_old_files;
         MaterialCardView importOldFiles = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
         if (importOldFiles == null) {
            break missingId;
         }

         // Same pattern as clear_data: the desc and ic children must exist, and only the card and
         // its title are stored.
         id = R.id.import_old_files_desc;
         TextView importOldFilesDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (importOldFilesDesc == null) {
            break missingId;
         }

         id = R.id.import_old_files_ic;
         ImageView importOldFilesIc = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (importOldFilesIc == null) {
            break missingId;
         }

         id = R.id.import_old_files_title;
         TextView importOldFilesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (importOldFilesTitle == null) {
            break missingId;
         }

         // infos must exist even though no field refers to it.
         id = R.id.infos;
         MaterialCardView infos = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
         if (infos == null) {
            break missingId;
         }

         id = R.id.internal_storage;
         MaterialRadioButton internalStorage = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
         if (internalStorage == null) {
            break missingId;
         }

         id = R.id.other_applicatios_size;
         TextView otherApplicatiosSize = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (otherApplicatiosSize == null) {
            break missingId;
         }

         id = R.id.page_title;
         TextView pageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (pageTitle == null) {
            break missingId;
         }

         // toolbar is the last check, so a layout missing both page_title and toolbar reports
         // page_title.
         id = R.id.toolbar;
         AppBarLayout toolbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
         if (toolbar == null) {
            break missingId;
         }

         // The argument order here must match the constructor. A root that is not a
         // ConstraintLayout throws ClassCastException at this cast.
         return new StorageSettingBinding((ConstraintLayout) rootView, backBtn, changeStorageTypeRg,
             clearData, clearDataTitle, coversSize, downloadsSize, externalStorage, freeSpace,
             importOldFiles, importOldFilesTitle, internalStorage, otherApplicatiosSize, pageTitle);
      }
      // getResourceName resolves the id through rootView's resources, so the message carries the
      // resource name instead of the numeric id.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
