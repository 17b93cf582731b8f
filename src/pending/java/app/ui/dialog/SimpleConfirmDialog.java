package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;
import com.valnodex.utils.AppPreference;

import app.core.AppFonts;

import app.ui.binding.CreatePlaylistDialogBinding;

import kk.l_2;

import lk.k_2;

import ui.ViewUtils;

import vj.d0_2;

import verification.ActionClickListener;
import verification.DialogClickListener;

/**
 * Confirmation dialog whose confirm action passes a String to onConfirm.
 */
public final class SimpleConfirmDialog extends BaseSimpleConfirmDialog {
   public final l_2<String, d0_2> onConfirm;
   public CreatePlaylistDialogBinding binding;
   public AppFonts appFonts;
   public AppPreference appPreferences;

   public SimpleConfirmDialog(l_2<? super String, d0_2> onConfirm) {
      this.onConfirm = (l_2<String, d0_2>) onConfirm;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      k_2.e(inflater, "inflater");
      CreatePlaylistDialogBinding inflated = CreatePlaylistDialogBinding.inflate(inflater, container, false);
      k_2.d(inflated, "inflate(...)");
      binding = inflated;
      MaterialCardView root = inflated.getRoot();
      k_2.d(root, "getRoot(...)");
      // Relies on appFonts and appPreferences having been injected during onAttach.
      ViewUtils.applyFont(root, appFonts.getProFont(appPreferences.isFarsi()));
      root = binding.getRoot();
      return root;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      k_2.e(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Both listeners get the dialog and the tag 1, which picks this dialog's behaviour inside
      // the shared listener classes.
      binding.cancelButton.setOnClickListener(new DialogClickListener(this, 1));
      binding.confirmButton.setOnClickListener(new ActionClickListener(this, 1));
   }

}
