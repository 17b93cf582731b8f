/*
 * Gives typed access to one item of adapter_devices_item_layout: a delete icon and four text views
 * for device details. inflate builds the tree and defers to bind. bind requires all five children,
 * checked in the order they are declared, and returns a binding whose rootView is the layout root
 * cast to MaterialCardView. A failed lookup ends the chain, so the exception always names the
 * first missing id, even if later ones are missing too.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class DeviceItemBinding {
   public final MaterialCardView rootView;

   public final ImageView deleteSession;

   public final TextView deviceInfoAppVersion;

   public final TextView deviceInfoIp;

   public final TextView deviceInfoModel;

   public final TextView deviceInfoTime;

   /**
    * The parameters are positional, and swapping two TextView arguments still compiles. The call
    * in bind must therefore keep exactly this order.
    */
   public DeviceItemBinding(
      MaterialCardView rootView,
      ImageView deleteSession,
      TextView deviceInfoAppVersion,
      TextView deviceInfoIp,
      TextView deviceInfoModel,
      TextView deviceInfoTime) {
      this.rootView = rootView;
      this.deleteSession = deleteSession;
      this.deviceInfoAppVersion = deviceInfoAppVersion;
      this.deviceInfoIp = deviceInfoIp;
      this.deviceInfoModel = deviceInfoModel;
      this.deviceInfoTime = deviceInfoTime;
   }

   public MaterialCardView getRoot() {
      return rootView;
   }

   public static DeviceItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static DeviceItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      // When attachToParent is false the parent may be null. In that case the inflater has no
      // parent from which to build layout params for the root.
      View root = inflater.inflate(R.layout.adapter_devices_item_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

   public static DeviceItemBinding bind(android.view.View rootView) {
      
      int id;
      // Leaving this block means the view with the current id was not found
      missingId: {
         id = R.id.delete_session;
         ImageView deleteSession = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (deleteSession == null) {
            break missingId;
         }

         id = R.id.device_info_app_version;
         TextView deviceInfoAppVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (deviceInfoAppVersion == null) {
            break missingId;
         }

         id = R.id.device_info_ip;
         TextView deviceInfoIp = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (deviceInfoIp == null) {
            break missingId;
         }

         id = R.id.device_info_model;
         TextView deviceInfoModel = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (deviceInfoModel == null) {
            break missingId;
         }

         id = R.id.device_info_time;
         TextView deviceInfoTime = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (deviceInfoTime == null) {
            break missingId;
         }

         return new DeviceItemBinding((MaterialCardView) rootView, deleteSession,
             deviceInfoAppVersion, deviceInfoIp, deviceInfoModel, deviceInfoTime);
      }
      // id holds the last id tried, so the message names the view whose lookup returned null,
      // using its resource name rather than the integer.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
