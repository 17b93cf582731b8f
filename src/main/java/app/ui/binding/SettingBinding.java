/*
 * Binds the fragment_setting layout, whose root is a ScrollView. inflate builds the tree and bind
 * resolves twenty IDs in order, and seventeen of them become fields next to the root. page_title
 * and setting_ai_assistant are the only lookups without a null check. On a successfully built
 * holder those two fields may be null, while every other field is non-null. Any other missing ID
 * ends binding with a NullPointerException that names it. The root must be a ScrollView, or the
 * final cast throws.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SettingBinding implements ViewBinding {
    public final ScrollView rootView;

    public final ImageView backButton;

    public final TextView changeLanguage;

    public final TextView changeTheme;

    public final ConstraintLayout profileContainer;

    /**
     * This field can be null on a bound holder, because bind accepts a layout without page_title.
     * Read it with a null check.
     */
    public final TextView pageTitle;

    public final TextView settingAbout;

    /**
     * Like pageTitle, this field can be null after a successful bind, when the layout has no
     * setting_ai_assistant view.
     */
    public final TextView settingAiAssistant;

    public final CircleImageView settingAvatar;

    public final TextView settingDevices;

    public final TextView settingName;

    public final TextView settingNotification;

    /**
     * Filled from the setting_player ID, so the field name and the layout ID differ. Keep that
     * pairing in mind when searching the layout.
     */
    public final TextView torvoTia;

    public final TextView settingQuality;

    public final TextView settingShowProfile;

    public final TextView settingStorage;

    public final TextView settingTabOrder;

    public final TextView settingTelegramBot;

    /**
     * Takes eighteen arguments in the same order as the fields. Two of them, pageTitle and
     * settingAiAssistant, are allowed to be null when bind builds the holder.
     */
    public SettingBinding(ScrollView rootView, ImageView backButton,
            TextView changeLanguage, TextView changeTheme, ConstraintLayout profileContainer,
            TextView pageTitle, TextView settingAbout, TextView settingAiAssistant,
            CircleImageView settingAvatar, TextView settingDevices, TextView settingName,
            TextView settingNotification, TextView torvoTia, TextView settingQuality,
            TextView settingShowProfile, TextView settingStorage, TextView settingTabOrder,
            TextView settingTelegramBot) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.changeLanguage = changeLanguage;
        this.changeTheme = changeTheme;
        this.profileContainer = profileContainer;
        this.pageTitle = pageTitle;
        this.settingAbout = settingAbout;
        this.settingAiAssistant = settingAiAssistant;
        this.settingAvatar = settingAvatar;
        this.settingDevices = settingDevices;
        this.settingName = settingName;
        this.settingNotification = settingNotification;
        this.torvoTia = torvoTia;
        this.settingQuality = settingQuality;
        this.settingShowProfile = settingShowProfile;
        this.settingStorage = settingStorage;
        this.settingTabOrder = settingTabOrder;
        this.settingTelegramBot = settingTelegramBot;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so parent only sets layout parameters. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before every search, so after a break it names the view that was not
            // found. For example, if back_btn and changeLanguage resolve but changeTheme does not,
            // the message names changeTheme.
            id = R.id.back_btn;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.changeLanguage;
            TextView changeLanguage = ViewBindings.findChildViewById(rootView, id);
            if (changeLanguage == null) {
                break missingId;
            }

            id = R.id.changeTheme;
            TextView changeTheme = ViewBindings.findChildViewById(rootView, id);
            if (changeTheme == null) {
                break missingId;
            }

            id = R.id.open_profile_container;
            ConstraintLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
            if (profileContainer == null) {
                break missingId;
            }

            // Not required; may be null.
            id = R.id.page_title;
            // No break follows this lookup, and the next line overwrites id. If page_title is
            // absent, pageTitle stays null and binding goes on, and a later failure is reported
            // under its own ID.
            TextView pageTitle = ViewBindings.findChildViewById(rootView, id);

            id = R.id.setting_about;
            TextView settingAbout = ViewBindings.findChildViewById(rootView, id);
            if (settingAbout == null) {
                break missingId;
            }

            // Not required; may be null.
            id = R.id.setting_ai_assistant;
            // A null result here also flows straight into the holder. Because id is reassigned on
            // the next line, a missing setting_ai_assistant never appears in the error message.
            TextView settingAiAssistant = ViewBindings.findChildViewById(rootView, id);

            id = R.id.setting_avatar;
            CircleImageView settingAvatar = ViewBindings.findChildViewById(rootView, id);
            if (settingAvatar == null) {
                break missingId;
            }

            id = R.id.setting_devices;
            TextView settingDevices = ViewBindings.findChildViewById(rootView, id);
            if (settingDevices == null) {
                break missingId;
            }

            // setting_header, setting_menu_items and toolbar are checked like the other required
            // views, so the layout must contain them for bind to succeed.
            id = R.id.setting_header;
            ConstraintLayout settingHeader = ViewBindings.findChildViewById(rootView, id);
            if (settingHeader == null) {
                break missingId;
            }

            id = R.id.setting_menu_items;
            ConstraintLayout settingMenuItems = ViewBindings.findChildViewById(rootView, id);
            if (settingMenuItems == null) {
                break missingId;
            }

            id = R.id.setting_name;
            TextView settingName = ViewBindings.findChildViewById(rootView, id);
            if (settingName == null) {
                break missingId;
            }

            id = R.id.setting_notification;
            TextView settingNotification = ViewBindings.findChildViewById(rootView, id);
            if (settingNotification == null) {
                break missingId;
            }

            id = R.id.setting_player;
            TextView torvoTia = ViewBindings.findChildViewById(rootView, id);
            if (torvoTia == null) {
                break missingId;
            }

            id = R.id.setting_quality;
            TextView settingQuality = ViewBindings.findChildViewById(rootView, id);
            if (settingQuality == null) {
                break missingId;
            }

            id = R.id.setting_show_profile;
            TextView settingShowProfile = ViewBindings.findChildViewById(rootView, id);
            if (settingShowProfile == null) {
                break missingId;
            }

            id = R.id.setting_storage;
            TextView settingStorage = ViewBindings.findChildViewById(rootView, id);
            if (settingStorage == null) {
                break missingId;
            }

            id = R.id.setting_tab_order;
            TextView settingTabOrder = ViewBindings.findChildViewById(rootView, id);
            if (settingTabOrder == null) {
                break missingId;
            }

            id = R.id.setting_telegram_bot;
            TextView settingTelegramBot = ViewBindings.findChildViewById(rootView, id);
            if (settingTelegramBot == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameters. The two optional views are
            // passed through as found, possibly null.
            return new SettingBinding((ScrollView) rootView, backButton, changeLanguage,
                    changeTheme, profileContainer, pageTitle, settingAbout, settingAiAssistant,
                    settingAvatar, settingDevices, settingName, settingNotification, torvoTia,
                    settingQuality, settingShowProfile, settingStorage, settingTabOrder,
                    settingTelegramBot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
