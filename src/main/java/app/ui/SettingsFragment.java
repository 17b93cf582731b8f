/*
 * Builds a dialog view with a title, a cancel button and a logout button, sets its fonts from the
 * app's language setting and wires both buttons to click listeners. onCreateView inflates the
 * binding, asks the injected preferences whether the language is Farsi, and applies one typeface
 * to the whole card and a bold one to the title and logout button; onViewCreated then attaches the
 * listeners. appPreferences and appFonts are filled during attach by InjectableFragment and must
 * be set before onCreateView, or it throws.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.valnodex.utils.AppPreference;

import app.ui.binding.DialogFragmentLogoutBinding;
import app.core.AppFonts;
import kotlin.jvm.internal.Intrinsics;
import app.profile.support.ProfileRefreshAction;
import ui.actions.SettingQualityClickListener;
import ui.hilt.SleepTimerClickListener;
import views.ViewUtils;

public final class SettingsFragment extends InjectableFragment {
   public final ProfileRefreshAction dependency;
   /**
    * Set in onCreateView; each later access re-checks it and throws if the view was never created.
    */
   public DialogFragmentLogoutBinding binding;
   /**
    * Injected on attach and read once per view creation to pick fonts.
    */
   public AppPreference appPreferences;
   public AppFonts appFonts;

   public SettingsFragment(ProfileRefreshAction dependency) {
      this.dependency = dependency;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // super runs first, then the listeners are attached to the view that onCreateView built.
      super.onViewCreated(view, savedInstanceState);
      DialogFragmentLogoutBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      // Each listener gets this fragment and an integer argument: 1 for the cancel button and 2
      // for the logout button.
      currentBinding.logoutCancelButton.setOnClickListener(new SleepTimerClickListener(this, 1));
      DialogFragmentLogoutBinding nextBinding = this.binding;
      if (nextBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      nextBinding.logoutButton.setOnClickListener(new SettingQualityClickListener(this, 2));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      DialogFragmentLogoutBinding inflated = DialogFragmentLogoutBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
      this.binding = inflated;
      AppPreference preferences = this.appPreferences;
      if (preferences == null) {
         Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
         throw null;
      }

      // Read once and reused for all three fonts, so a language change shows only when the view is
      // recreated.
      boolean isFarsi = preferences.isFarsi();
      DialogFragmentLogoutBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      MaterialCardView root = currentBinding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      AppFonts fonts = this.appFonts;
      if (fonts == null) {
         Intrinsics.throwUninitializedPropertyAccessException("appFonts");
         throw null;
      }

      // The title and logout button get their bold font after this call, so the bold font is what
      // stays even if applyTypeface also reaches them.
      ViewUtils.applyTypeface(root, fonts.getProFont(isFarsi));
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      TextView title = currentBinding.title;
      fonts = this.appFonts;
      if (fonts == null) {
         Intrinsics.throwUninitializedPropertyAccessException("appFonts");
         throw null;
      }

      title.setTypeface(fonts.getBoldFont(isFarsi));
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      TextView logoutButton = currentBinding.logoutButton;
      fonts = this.appFonts;
      if (fonts == null) {
         Intrinsics.throwUninitializedPropertyAccessException("appFonts");
         throw null;
      }

      logoutButton.setTypeface(fonts.getBoldFont(isFarsi));
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      // Returns the card root, so onViewCreated receives the same view whose buttons it wires.
      return currentBinding.getRoot();
   }
}
