/*
 * Binds the import-files screen, with a RelativeLayout root holding the back button, page title,
 * file list, two loading views, a not-found panel and two action buttons. inflate builds the
 * layout and passes it to bind, which checks ten ids before it constructs the binding from eight
 * child views and the root. Screen code can switch between the list, the loading overlays and the
 * not-found panel by changing the visibility of these fields. bind fails with an exception naming
 * the first missing id when any required view is absent. Every field is final and refers to a view
 * in the same inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class ImportFilesFragmentBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView backButton;

    /**
     * A container typed as ConstraintLayout, distinct from loadingProgressLayout below; both must
     * exist for bind to succeed.
     */
    @NonNull
    public final ConstraintLayout circleLoadingProgress;

    @NonNull
    public final RecyclerView filesRecyclerView;

    @NonNull
    public final MaterialButton getInfoBtn;

    @NonNull
    public final ConstraintLayout loadingProgressLayout;

    /**
     * A LinearLayout panel; bind casts this id to LinearLayout, so changing its class in the
     * layout requires changing this field's type too.
     */
    @NonNull
    public final LinearLayout notFoundLayout;

    @NonNull
    public final MaterialButton okButton;

    @NonNull
    public final TextView pageTitle;

    /**
     * Nine arguments in field order. getInfoBtn and okButton are both MaterialButton, and the two
     * ConstraintLayout arguments are also interchangeable to the compiler, so their order must be
     * kept.
     */
    public ImportFilesFragmentBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView backButton,
            @NonNull ConstraintLayout circleLoadingProgress,
            @NonNull RecyclerView filesRecyclerView,
            @NonNull MaterialButton getInfoBtn,
            @NonNull ConstraintLayout loadingProgressLayout,
            @NonNull LinearLayout notFoundLayout,
            @NonNull MaterialButton okButton,
            @NonNull TextView pageTitle) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.circleLoadingProgress = circleLoadingProgress;
        this.filesRecyclerView = filesRecyclerView;
        this.getInfoBtn = getInfoBtn;
        this.loadingProgressLayout = loadingProgressLayout;
        this.notFoundLayout = notFoundLayout;
        this.okButton = okButton;
        this.pageTitle = pageTitle;
    }

    /**
     * Lookups run in the order appbar, back_button, circle_loading_progress, files_recycler_view,
     * get_info_btn, loading_progress, loading_progress_layout, not_found_layout, ok_button and
     * page_title, each one nested inside the success branch of the one before.
     */
    public static ImportFilesFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Every failed check breaks out of this block. id then still holds the failing lookup's
        // id, and that id is the one named in the exception.
        missingId:
        {
            // appbar is required for bind to succeed, though no field keeps it.
            id = R.id.appbar;
            AppBarLayout appbar =
                (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appbar != null) {
                id = R.id.back_button;
                ImageView backButton =
                    (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (backButton != null) {
                    id = R.id.circle_loading_progress;
                    ConstraintLayout circleLoadingProgress =
                        (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (circleLoadingProgress != null) {
                        id = R.id.files_recycler_view;
                        RecyclerView filesRecyclerView =
                            (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (filesRecyclerView != null) {
                            id = R.id.get_info_btn;
                            MaterialButton getInfoBtn =
                                (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                            if (getInfoBtn != null) {
                                id = R.id.loading_progress;
                                // The ProgressBar under loading_progress is checked the same way:
                                // it must exist, but only loading_progress_layout is stored.
                                ProgressBar loadingProgress =
                                    (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                if (loadingProgress != null) {
                                    id = R.id.loading_progress_layout;
                                    ConstraintLayout loadingProgressLayout =
                                        (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (loadingProgressLayout != null) {
                                        id = R.id.not_found_layout;
                                        LinearLayout notFoundLayout =
                                            (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (notFoundLayout != null) {
                                            id = R.id.ok_button;
                                            MaterialButton okButton =
                                                (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                            if (okButton != null) {
                                                id = R.id.page_title;
                                                TextView pageTitle =
                                                    (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (pageTitle != null) {
                                                    // The root cast to RelativeLayout happens after all
                                                    // ten lookups. Example: a layout whose top element
                                                    // is a ConstraintLayout would pass every child check
                                                    // and then throw ClassCastException on this line.
                                                    return new ImportFilesFragmentBinding(
                                                        (RelativeLayout) rootView
                                                        , backButton
                                                        , circleLoadingProgress
                                                        , filesRecyclerView
                                                        , getInfoBtn
                                                        , loadingProgressLayout
                                                        , notFoundLayout
                                                        , okButton
                                                        , pageTitle);
                                                }
                                                else {
                                                    // missing pageTitle
                                                    break missingId;
                                                }
                                            }
                                            else {
                                                // missing okButton
                                                break missingId;
                                            }
                                        }
                                        else {
                                            // missing notFoundLayout
                                            break missingId;
                                        }
                                    }
                                    else {
                                        // missing loadingProgressLayout
                                        break missingId;
                                    }
                                }
                                else {
                                    // missing loadingProgress
                                    break missingId;
                                }
                            }
                            else {
                                // missing getInfoBtn
                                break missingId;
                            }
                        }
                        else {
                            // missing filesRecyclerView
                            break missingId;
                        }
                    }
                    else {
                        // missing circleLoadingProgress
                        break missingId;
                    }
                }
                else {
                    // missing backButton
                    break missingId;
                }
            }
            else {
                // missing appbar
            }
        }
        // Reached after any break. getResourceName gives the full name of the failing id; a
        // missing not_found_layout, for example, is reported under that name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ImportFilesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImportFilesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout params, and false leaves attaching to the flag
        // below.
        View root = inflater.inflate(R.layout.fragment_import_files, parent, false);
        // Adding to parent needs a non-null parent; inflate(inflater) always passes null and
        // false, which skips this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns rootView typed as RelativeLayout.
     */
    @NonNull public RelativeLayout getRoot() {
        return rootView;
    }
}
