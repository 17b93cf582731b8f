/*
 * Dialog for renaming a playlist: it shows the playlist cover and an editable title prefilled with
 * the current one. The cancel and save buttons delegate to EditDismissClickListener and
 * EditSaveClickListener, which read binding, oldTitle and onSave from this instance. appFonts and
 * appPreferences are filled by injection during attach and must be set before onCreateView runs.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.utils.AppPreference;
import com.valnodex.utils.CustomGlideModule;

import app.core.AppFonts;

import app.ui.binding.ChangePlaylistTitleBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import views.ViewUtils;

import kotlin.Unit;

public final class EditTitleDialog extends BaseEditTitleDialog {
   public final String oldTitle;
   public final String cover;
   public final Function1<String, Unit> onSave;
   public ChangePlaylistTitleBinding binding;
   public AppFonts appFonts;
   public AppPreference appPreferences;

   public EditTitleDialog(String oldTitle, String cover, Function1<? super String, Unit> onSave) {
      super();
      // oldTitle and cover are rejected when null, while onSave is stored unchecked.
      Intrinsics.checkNotNullParameter(oldTitle, "oldTitle");
      Intrinsics.checkNotNullParameter(cover, "cover");
      this.oldTitle = oldTitle;
      this.cover = cover;
      this.onSave = (Function1<String, Unit>) onSave;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      ChangePlaylistTitleBinding inflated = ChangePlaylistTitleBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
      binding = inflated;
      MaterialCardView root = inflated.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      // The typeface is chosen from the Farsi preference and applied over the whole inflated view
      // tree. This throws if injection has not yet filled appFonts or appPreferences.
      ViewUtils.applyTypeface(root, appFonts.getProFont(appPreferences.isFarsi()));
      root = binding.getRoot();
      return root;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      RequestOptions options = CustomGlideModule.songPlaceholderOptions;
      // The cover string is loaded into the playlistCover image view through the app's image
      // loader.
      CustomGlideModule.ImageLoader.load(this.cover, binding.playlistCover, null, 12);
      TextView newTitle = binding.newTitle;
      String title = this.oldTitle;
      newTitle.setText(title);
      // Places the cursor after the prefilled text, e.g. position 4 for "Road", so typing
      // continues at the end.
      binding.newTitle.setSelection(title.length());
      binding.cancelButton.setOnClickListener(new EditDismissClickListener(this));
      binding.changeNameButton.setOnClickListener(new EditSaveClickListener(this));
   }


}
