/*
 * Binds the quality settings screen, whose root is a ScrollView. It exposes a back button, a page
 * title, two headings and two parallel groups of options for download and stream quality. Each
 * group has auto, high and normal rows, each with a check image and a title, plus two dividers.
 * inflate builds the layout and passes the root to bind, which requires thirty child IDs in a
 * fixed order and throws a NullPointerException naming the first absent one. Three required views
 * are checked but not stored, and only the download group's container card is exposed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds twenty-eight final references, the root plus twenty-seven children, all set once by the
 * constructor.
 */
public final class SettingQualityBinding {
    /**
     * bind casts its argument to ScrollView, so a root of another type fails with
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final ScrollView rootView;

    /**
     * Bound from the view with ID back_btn, the only field here whose name does not follow its ID.
     */
    @NonNull
    public final ImageView backButton;

    /**
     * Dividers are required views; bind fails if any of the four is missing, even though they
     * carry no content.
     */
    @NonNull
    public final View downloadDivider1;

    @NonNull
    public final View downloadDivider2;

    /**
     * Download rows come as a fixed triple of auto, high and normal. Each row is a
     * ConstraintLayout paired with a check ImageView and a title TextView, and the stream rows
     * below repeat the same shape.
     */
    @NonNull
    public final ConstraintLayout downloadQualityAuto;

    @NonNull
    public final ImageView downloadQualityAutoCheck;

    @NonNull
    public final TextView downloadQualityAutoTitle;

    /**
     * The card grouping the download rows. bind also requires a stream_quality_container card but
     * does not keep it, so only this group's container is reachable.
     */
    @NonNull
    public final MaterialCardView downloadQualityContainer;

    @NonNull
    public final ConstraintLayout downloadQualityHigh;

    @NonNull
    public final ImageView downloadQualityHighCheck;

    @NonNull
    public final TextView downloadQualityHighTitle;

    @NonNull
    public final ConstraintLayout downloadQualityNormal;

    @NonNull
    public final ImageView downloadQualityNormalCheck;

    @NonNull
    public final TextView downloadQualityNormalTitle;

    /**
     * Bound from page_title and required like every other field in this class; none of them is
     * nullable.
     */
    @NonNull
    public final TextView pageTitle;

    @NonNull
    public final View streamDivider1;

    @NonNull
    public final View streamDivider2;

    /**
     * Stream rows mirror the download rows field for field, so any code handling one group can
     * index the other by the same auto, high and normal names.
     */
    @NonNull
    public final ConstraintLayout streamQualityAuto;

    @NonNull
    public final ImageView streamQualityAutoCheck;

    @NonNull
    public final TextView streamQualityAutoTitle;

    @NonNull
    public final ConstraintLayout streamQualityHigh;

    @NonNull
    public final ImageView streamQualityHighCheck;

    @NonNull
    public final TextView streamQualityHighTitle;

    @NonNull
    public final ConstraintLayout streamQualityNormal;

    @NonNull
    public final ImageView streamQualityNormalCheck;

    @NonNull
    public final TextView streamQualityNormalTitle;

    /**
     * Headings for the two groups. The stream group's description text is required by bind but has
     * no field.
     */
    @NonNull
    public final TextView textViewDownload;

    @NonNull
    public final TextView textViewStream;

    /**
     * Parameters follow field declaration order, and bind passes its locals by position. Many
     * parameters share a type, so swapping two of them in a call still compiles but binds the
     * wrong views.
     */
    public SettingQualityBinding(@NonNull ScrollView rootView, @NonNull ImageView backButton,
            @NonNull View downloadDivider1, @NonNull View downloadDivider2,
            @NonNull ConstraintLayout downloadQualityAuto,
            @NonNull ImageView downloadQualityAutoCheck,
            @NonNull TextView downloadQualityAutoTitle,
            @NonNull MaterialCardView downloadQualityContainer,
            @NonNull ConstraintLayout downloadQualityHigh,
            @NonNull ImageView downloadQualityHighCheck, @NonNull TextView downloadQualityHighTitle,
            @NonNull ConstraintLayout downloadQualityNormal,
            @NonNull ImageView downloadQualityNormalCheck,
            @NonNull TextView downloadQualityNormalTitle, @NonNull TextView pageTitle,
            @NonNull View streamDivider1, @NonNull View streamDivider2,
            @NonNull ConstraintLayout streamQualityAuto, @NonNull ImageView streamQualityAutoCheck,
            @NonNull TextView streamQualityAutoTitle, @NonNull ConstraintLayout streamQualityHigh,
            @NonNull ImageView streamQualityHighCheck, @NonNull TextView streamQualityHighTitle,
            @NonNull ConstraintLayout streamQualityNormal,
            @NonNull ImageView streamQualityNormalCheck,
            @NonNull TextView streamQualityNormalTitle, @NonNull TextView textViewDownload,
            @NonNull TextView textViewStream) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.downloadDivider1 = downloadDivider1;
        this.downloadDivider2 = downloadDivider2;
        this.downloadQualityAuto = downloadQualityAuto;
        this.downloadQualityAutoCheck = downloadQualityAutoCheck;
        this.downloadQualityAutoTitle = downloadQualityAutoTitle;
        this.downloadQualityContainer = downloadQualityContainer;
        this.downloadQualityHigh = downloadQualityHigh;
        this.downloadQualityHighCheck = downloadQualityHighCheck;
        this.downloadQualityHighTitle = downloadQualityHighTitle;
        this.downloadQualityNormal = downloadQualityNormal;
        this.downloadQualityNormalCheck = downloadQualityNormalCheck;
        this.downloadQualityNormalTitle = downloadQualityNormalTitle;
        this.pageTitle = pageTitle;
        this.streamDivider1 = streamDivider1;
        this.streamDivider2 = streamDivider2;
        this.streamQualityAuto = streamQualityAuto;
        this.streamQualityAutoCheck = streamQualityAutoCheck;
        this.streamQualityAutoTitle = streamQualityAutoTitle;
        this.streamQualityHigh = streamQualityHigh;
        this.streamQualityHighCheck = streamQualityHighCheck;
        this.streamQualityHighTitle = streamQualityHighTitle;
        this.streamQualityNormal = streamQualityNormal;
        this.streamQualityNormalCheck = streamQualityNormalCheck;
        this.streamQualityNormalTitle = streamQualityNormalTitle;
        this.textViewDownload = textViewDownload;
        this.textViewStream = textViewStream;
    }

    /**
     * Typed as ScrollView rather than View, matching the cast bind applies.
     */
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingQualityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingQualityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always false here; addView below performs it instead, which requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_setting_quality, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so on failure the root is already in parent.
        return bind(root);
    }

    /**
     * Accepts any tree holding the thirty IDs; the search looks below rootView and does not match
     * rootView itself.
     */
    @NonNull
    public static SettingQualityBinding bind(@NonNull View rootView) {
        // Looks up every required child in order; the first missing one is reported by name.
        int id;
        // Each failed check breaks out of this block with id naming the view just sought, so the
        // constructor call is skipped.
        missingId: {
            // Checked first, so a layout missing back_btn reports that ID regardless of any other
            // gaps.
            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, R.id.back_btn);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.download_divider1;
            View downloadDivider1 = ViewBindings.findChildViewById(rootView, R.id.download_divider1);
            if (downloadDivider1 == null) {
                break missingId;
            }

            id = R.id.download_divider2;
            View downloadDivider2 = ViewBindings.findChildViewById(rootView, R.id.download_divider2);
            if (downloadDivider2 == null) {
                break missingId;
            }

            id = R.id.download_quality_auto;
            ConstraintLayout downloadQualityAuto = ViewBindings.findChildViewById(rootView, R.id.download_quality_auto);
            if (downloadQualityAuto == null) {
                break missingId;
            }

            id = R.id.download_quality_auto_check;
            ImageView downloadQualityAutoCheck = ViewBindings.findChildViewById(rootView, R.id.download_quality_auto_check);
            if (downloadQualityAutoCheck == null) {
                break missingId;
            }

            id = R.id.download_quality_auto_title;
            TextView downloadQualityAutoTitle = ViewBindings.findChildViewById(rootView, R.id.download_quality_auto_title);
            if (downloadQualityAutoTitle == null) {
                break missingId;
            }

            // The container is checked between the auto and high rows, which only affects which ID
            // is named when several views are missing.
            id = R.id.download_quality_container;
            MaterialCardView downloadQualityContainer = ViewBindings.findChildViewById(rootView, R.id.download_quality_container);
            if (downloadQualityContainer == null) {
                break missingId;
            }

            id = R.id.download_quality_high;
            ConstraintLayout downloadQualityHigh = ViewBindings.findChildViewById(rootView, R.id.download_quality_high);
            if (downloadQualityHigh == null) {
                break missingId;
            }

            id = R.id.download_quality_high_check;
            ImageView downloadQualityHighCheck = ViewBindings.findChildViewById(rootView, R.id.download_quality_high_check);
            if (downloadQualityHighCheck == null) {
                break missingId;
            }

            id = R.id.download_quality_high_title;
            TextView downloadQualityHighTitle = ViewBindings.findChildViewById(rootView, R.id.download_quality_high_title);
            if (downloadQualityHighTitle == null) {
                break missingId;
            }

            id = R.id.download_quality_normal;
            ConstraintLayout downloadQualityNormal = ViewBindings.findChildViewById(rootView, R.id.download_quality_normal);
            if (downloadQualityNormal == null) {
                break missingId;
            }

            id = R.id.download_quality_normal_check;
            ImageView downloadQualityNormalCheck = ViewBindings.findChildViewById(rootView, R.id.download_quality_normal_check);
            if (downloadQualityNormalCheck == null) {
                break missingId;
            }

            id = R.id.download_quality_normal_title;
            TextView downloadQualityNormalTitle = ViewBindings.findChildViewById(rootView, R.id.download_quality_normal_title);
            if (downloadQualityNormalTitle == null) {
                break missingId;
            }

            // page_title comes between the two groups in check order, so a missing title is
            // reported only when every download view is present.
            id = R.id.page_title;
            TextView pageTitle = ViewBindings.findChildViewById(rootView, R.id.page_title);
            if (pageTitle == null) {
                break missingId;
            }

            id = R.id.stream_divider1;
            View streamDivider1 = ViewBindings.findChildViewById(rootView, R.id.stream_divider1);
            if (streamDivider1 == null) {
                break missingId;
            }

            id = R.id.stream_divider2;
            View streamDivider2 = ViewBindings.findChildViewById(rootView, R.id.stream_divider2);
            if (streamDivider2 == null) {
                break missingId;
            }

            id = R.id.stream_quality_auto;
            ConstraintLayout streamQualityAuto = ViewBindings.findChildViewById(rootView, R.id.stream_quality_auto);
            if (streamQualityAuto == null) {
                break missingId;
            }

            id = R.id.stream_quality_auto_check;
            ImageView streamQualityAutoCheck = ViewBindings.findChildViewById(rootView, R.id.stream_quality_auto_check);
            if (streamQualityAutoCheck == null) {
                break missingId;
            }

            id = R.id.stream_quality_auto_title;
            TextView streamQualityAutoTitle = ViewBindings.findChildViewById(rootView, R.id.stream_quality_auto_title);
            if (streamQualityAutoTitle == null) {
                break missingId;
            }

            // Required for bind to succeed yet not passed to the constructor, so callers can reach
            // the stream rows but not their card.
            id = R.id.stream_quality_container;
            MaterialCardView streamQualityContainer = ViewBindings.findChildViewById(rootView, R.id.stream_quality_container);
            if (streamQualityContainer == null) {
                break missingId;
            }

            id = R.id.stream_quality_high;
            ConstraintLayout streamQualityHigh = ViewBindings.findChildViewById(rootView, R.id.stream_quality_high);
            if (streamQualityHigh == null) {
                break missingId;
            }

            id = R.id.stream_quality_high_check;
            ImageView streamQualityHighCheck = ViewBindings.findChildViewById(rootView, R.id.stream_quality_high_check);
            if (streamQualityHighCheck == null) {
                break missingId;
            }

            id = R.id.stream_quality_high_title;
            TextView streamQualityHighTitle = ViewBindings.findChildViewById(rootView, R.id.stream_quality_high_title);
            if (streamQualityHighTitle == null) {
                break missingId;
            }

            id = R.id.stream_quality_normal;
            ConstraintLayout streamQualityNormal = ViewBindings.findChildViewById(rootView, R.id.stream_quality_normal);
            if (streamQualityNormal == null) {
                break missingId;
            }

            id = R.id.stream_quality_normal_check;
            ImageView streamQualityNormalCheck = ViewBindings.findChildViewById(rootView, R.id.stream_quality_normal_check);
            if (streamQualityNormalCheck == null) {
                break missingId;
            }

            id = R.id.stream_quality_normal_title;
            TextView streamQualityNormalTitle = ViewBindings.findChildViewById(rootView, R.id.stream_quality_normal_title);
            if (streamQualityNormalTitle == null) {
                break missingId;
            }

            // These IDs use the names exactly as declared in R, camel case rather than the snake
            // case of the IDs above.
            id = R.id.textViewDownload;
            TextView textViewDownload = ViewBindings.findChildViewById(rootView, R.id.textViewDownload);
            if (textViewDownload == null) {
                break missingId;
            }

            id = R.id.textViewStream;
            TextView textViewStream = ViewBindings.findChildViewById(rootView, R.id.textViewStream);
            if (textViewStream == null) {
                break missingId;
            }

            // Required but not stored; removing it from the layout breaks bind although no field
            // refers to it.
            id = R.id.textViewStreamDesc;
            TextView textViewStreamDesc = ViewBindings.findChildViewById(rootView, R.id.textViewStreamDesc);
            if (textViewStreamDesc == null) {
                break missingId;
            }

            // Must be present as an AppBarLayout for bind to succeed. It is not stored, and the
            // back button and page title are reached through their own fields.
            id = R.id.toolbar;
            AppBarLayout toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all thirty checks pass. The ScrollView cast is the last point of
            // failure, and the argument order must stay in step with the constructor's parameter
            // list.
            return new SettingQualityBinding((ScrollView) rootView, backBtn, downloadDivider1,
                    downloadDivider2, downloadQualityAuto, downloadQualityAutoCheck,
                    downloadQualityAutoTitle, downloadQualityContainer, downloadQualityHigh,
                    downloadQualityHighCheck, downloadQualityHighTitle, downloadQualityNormal,
                    downloadQualityNormalCheck, downloadQualityNormalTitle, pageTitle,
                    streamDivider1, streamDivider2, streamQualityAuto, streamQualityAutoCheck,
                    streamQualityAutoTitle, streamQualityHigh, streamQualityHighCheck,
                    streamQualityHighTitle, streamQualityNormal, streamQualityNormalCheck,
                    streamQualityNormalTitle, textViewDownload, textViewStream);
        }
        // id holds the first failed ID. For example, if both stream_divider2 and toolbar are
        // missing, the block exits at stream_divider2 and that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means no caller ever holds a binding with a required
        // field unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
