/*
 * Binds the fragment_setting_device layout to typed fields. inflate builds the tree and bind
 * resolves thirteen IDs in order, every one of them required. Eleven become fields beside the root
 * ConstraintLayout; this_device_info_icon and toolbar must also be present. The fields cover a
 * back button, a loading view, a no-connection layout, a title, a RecyclerView and a group of text
 * views under this_device_info. The first missing ID stops binding with a NullPointerException
 * that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;
import com.valnodex.ui.components.LoadingView;
import com.valnodex.ui.components.NoInternetConnectionLayout;

public final class SettingDeviceBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView backButton;

    /**
     * Bound from the loading_layout ID and typed as the project's LoadingView. The layout must
     * declare that type at that ID for the assignment from findChildViewById to hold.
     */
    public final LoadingView loadingView;

    public final NoInternetConnectionLayout noInternetConnection;

    public final TextView pageTitle;

    public final RecyclerView recyclerView;

    public final TextView thisDeviceAppVersion;

    public final TextView thisDeviceDetail;

    public final ConstraintLayout thisDeviceInfo;

    public final TextView thisDeviceIp;

    public final TextView thisDeviceTime;

    public final TextView thisDeviceText;

    /**
     * Parameters follow the field order. The last one is filled by bind from the local
     * thisDeviceTxt, which is looked up by this_device_txt.
     */
    public SettingDeviceBinding(ConstraintLayout rootView, ImageView backButton,
            LoadingView loadingView, NoInternetConnectionLayout noInternetConnection,
            TextView pageTitle, RecyclerView recyclerView, TextView thisDeviceAppVersion,
            TextView thisDeviceDetail, ConstraintLayout thisDeviceInfo, TextView thisDeviceIp,
            TextView thisDeviceTime, TextView thisDeviceText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.loadingView = loadingView;
        this.noInternetConnection = noInternetConnection;
        this.pageTitle = pageTitle;
        this.recyclerView = recyclerView;
        this.thisDeviceAppVersion = thisDeviceAppVersion;
        this.thisDeviceDetail = thisDeviceDetail;
        this.thisDeviceInfo = thisDeviceInfo;
        this.thisDeviceIp = thisDeviceIp;
        this.thisDeviceTime = thisDeviceTime;
        this.thisDeviceText = thisDeviceText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only provides layout parameters. attachToParent
        // set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_setting_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingDeviceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before each lookup, so a break leaves it at the failing view. If
            // back_btn and loading_layout resolve but no_internet_connection does not, the
            // exception names no_internet_connection.
            id = R.id.back_btn;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.loading_layout;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.no_internet_connection;
            NoInternetConnectionLayout noInternetConnection = ViewBindings.findChildViewById(rootView, id);
            if (noInternetConnection == null) {
                break missingId;
            }

            // Unlike in SettingBinding, page_title is required here. A layout without it fails
            // binding instead of producing a null field.
            id = R.id.page_title;
            TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
            if (pageTitle == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.this_device_app_version;
            TextView thisDeviceAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (thisDeviceAppVersion == null) {
                break missingId;
            }

            id = R.id.this_device_detail;
            TextView thisDeviceDetail = ViewBindings.findChildViewById(rootView, id);
            if (thisDeviceDetail == null) {
                break missingId;
            }

            id = R.id.this_device_info;
            ConstraintLayout thisDeviceInfo = ViewBindings.findChildViewById(rootView, id);
            if (thisDeviceInfo == null) {
                break missingId;
            }

            id = R.id.this_device_info_icon;
            ImageView thisDeviceInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (thisDeviceInfoIcon == null) {
                break missingId;
            }

            id = R.id.this_device_ip;
            TextView thisDeviceIp = ViewBindings.findChildViewById(rootView, id);
            if (thisDeviceIp == null) {
                break missingId;
            }

            id = R.id.this_device_time;
            TextView thisDeviceTime = ViewBindings.findChildViewById(rootView, id);
            if (thisDeviceTime == null) {
                break missingId;
            }

            // The ID this_device_txt and the local thisDeviceTxt end up in the thisDeviceText
            // field, so the names differ by spelling.
            id = R.id.this_device_txt;
            TextView thisDeviceTxt = ViewBindings.findChildViewById(rootView, id);
            if (thisDeviceTxt == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout, matching getRoot. Argument
            // order mirrors the constructor.
            return new SettingDeviceBinding((ConstraintLayout) rootView, backButton, loadingView,
                    noInternetConnection, pageTitle, recyclerView, thisDeviceAppVersion,
                    thisDeviceDetail, thisDeviceInfo, thisDeviceIp, thisDeviceTime, thisDeviceTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
