/*
 * Wraps one row layout in a holder of typed child references: inflate builds the view tree from
 * the row layout resource and passes it to bind. bind checks the required children by id and
 * throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class AdapterOrderTabRowBinding {
   public final ConstraintLayout rootLayout;
   public final TextView title;

   public AdapterOrderTabRowBinding(ConstraintLayout rootLayout, TextView title) {
      this.rootLayout = rootLayout;
      this.title = title;
   }

   public static AdapterOrderTabRowBinding bind(View view) {
      // Holds the id of the required view checked last, reported if it is missing.
      int missingId = R.id.imageView;
      // Both the image view and the text view must be found among the descendants, the image
      // first, or control falls through to the throw below.
      ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.imageView);
      if (imageView != null) {
         missingId = R.id.textView;
         TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.textView);
         if (textView != null) {
            return new AdapterOrderTabRowBinding((ConstraintLayout)view, textView);
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static AdapterOrderTabRowBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static AdapterOrderTabRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout params here, and attaching is done by hand so that bind
      // gets the row root; attachToParent true needs a non-null parent.
      View view = inflater.inflate(R.layout.adapter_order_tab_row, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }
}
