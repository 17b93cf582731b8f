package settingabout;

import android.view.View;

import com.valnodex.ui.views.setting.about.SettingAboutFragment;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

public final class AboutVersionClickListener implements View.OnClickListener {
   public final SettingAboutFragment fragment;

   public AboutVersionClickListener(SettingAboutFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // A back press; when the fragment is detached there is no activity and the click does
      // nothing.
      FragmentActivity activity = this.fragment.getActivity();
      if(activity != null) {
         OnBackPressedDispatcher helper = activity.getOnBackPressedDispatcher();
         if(helper != null) {
            helper.onBackPressed();
         }
      }

   }
}
