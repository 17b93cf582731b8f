/*
 * Binds the same fragment_downloader layout as FragmentDownloaderBinding and exposes the same
 * three child views. It finds them with ViewFinder.findView instead of the androidx lookup.
 * inflate builds the tree and passes it to bind. bind requires five ids in order and throws
 * NullPointerException with the name of the first unresolved id. The root must be a
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valnodex.R;

import views.ViewFinder;

public final class DownloaderBinding {
   public final ConstraintLayout rootView;

   public final ImageView backBtn;

   public final ImageView downloadsMore;

   public final RecyclerView downloadsRecyclerView;

   public DownloaderBinding(
      ConstraintLayout rootView,
      ImageView backBtn,
      ImageView downloadsMore,
      RecyclerView downloadsRecyclerView) {
      this.rootView = rootView;
      this.backBtn = backBtn;
      this.downloadsMore = downloadsMore;
      this.downloadsRecyclerView = downloadsRecyclerView;
   }

   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static DownloaderBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static DownloaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      // attachToRoot false makes inflate return the layout root. With attachToParent true and a
      // null parent, addView throws NullPointerException.
      View root = inflater.inflate(R.layout.fragment_downloader, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

   public static DownloaderBinding bind(android.view.View rootView) {
      
      int id;
      // Leaving this block means the view with the current id was not found
      missingId: {
         id = R.id.appbar;
         // The result of ViewFinder.findView is cast directly. A view of another type under this
         // id throws ClassCastException, while a null result takes the missing-id path.
         AppBarLayout appbar = (AppBarLayout) ViewFinder.findView(rootView, id);
         if (appbar == null) {
            break missingId;
         }

         id = R.id.back_btn;
         ImageView backBtn = (ImageView) ViewFinder.findView(rootView, id);
         if (backBtn == null) {
            break missingId;
         }

         id = R.id.downloadsMore;
         ImageView downloadsMore = (ImageView) ViewFinder.findView(rootView, id);
         if (downloadsMore == null) {
            break missingId;
         }

         id = R.id.downloads_recycler_view;
         RecyclerView downloadsRecyclerView = (RecyclerView) ViewFinder.findView(rootView, id);
         if (downloadsRecyclerView == null) {
            break missingId;
         }

         // page_title, like appbar, only has to exist.
         id = R.id.page_title;
         TextView pageTitle = (TextView) ViewFinder.findView(rootView, id);
         if (pageTitle == null) {
            break missingId;
         }

         return new DownloaderBinding((ConstraintLayout) rootView, backBtn, downloadsMore,
             downloadsRecyclerView);
      }
      // For example, if downloads_recycler_view resolves to null, the message names that id and
      // page_title is never looked up.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
