package settingabout;

import android.view.View;

import com.valnodex.ui.views.setting.about.SettingAboutFragment;

import result.dispatch.ActionBarHelper;
import dispatch.HostActivity;

public final class AboutVersionClickListener implements View.OnClickListener {
   public final SettingAboutFragment fragment;

   public AboutVersionClickListener(SettingAboutFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // When the fragment is detached there is no activity, and a host may lack a helper; either
      // way the click does nothing.
      HostActivity activity = this.fragment.getActivity();
      if(activity != null) {
         ActionBarHelper helper = activity.getActionBarHelper();
         if(helper != null) {
            helper.perform();
         }
      }

   }
}
