/*
 * Confirmation dialog that inflates the create-playlist layout, styles it with the injected font
 * and wires its cancel and confirm buttons. Both button actions live in DialogClickListener and
 * ActionClickListener, each of which is constructed with this dialog; onConfirm is held here for
 * them to reach. appFonts and appPreferences come from attach-time injection and are read in
 * onCreateView.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;
import com.valnodex.utils.AppPreference;

import app.core.AppFonts;

import app.ui.binding.CreatePlaylistDialogBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import views.ViewUtils;

import kotlin.Unit;

import verification.ActionClickListener;
import verification.DialogClickListener;

public final class SimpleConfirmDialog extends BaseSimpleConfirmDialog {
   public final Function1<String, Unit> onConfirm;
   public CreatePlaylistDialogBinding binding;
   public AppFonts appFonts;
   public AppPreference appPreferences;

   public SimpleConfirmDialog(Function1<? super String, Unit> onConfirm) {
      // No null check is done on the callback.
      this.onConfirm = (Function1<String, Unit>) onConfirm;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      CreatePlaylistDialogBinding inflated = CreatePlaylistDialogBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
      binding = inflated;
      MaterialCardView root = inflated.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      // The font depends on the Farsi preference; this line fails if injection did not set the
      // fields.
      ViewUtils.applyTypeface(root, appFonts.getProFont(appPreferences.isFarsi()));
      root = binding.getRoot();
      return root;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Listeners are attached only after the view exists, because they are built around this
      // dialog and its binding.
      binding.cancelButton.setOnClickListener(new DialogClickListener(this, 1));
      binding.confirmButton.setOnClickListener(new ActionClickListener(this, 1));
   }

}
