/*
 * Handles the image source chosen for the avatar. It configures a w7.a_2 builder for the
 * fragment's activity, picks gallery or camera from the source, and hands the built Intent to the
 * fragment's activityResultLauncher.
 */
package app.profile.support;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import app.dialog.ImageSource;
import com.valnodex.ui.views.profile.ProfileFragment;

public final class ImagePickerCallback implements kk.l_2 {
    public final ProfileFragment fragment;

    public ImagePickerCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        ImageSource source = (ImageSource) p1;
        lk.k_2.e(source, "it");
        FragmentActivity requireActivity = this.fragment.requireActivity();
        lk.k_2.d(requireActivity, "requireActivity(...)");
        w7.a_2 builder = new w7.a_2(requireActivity);
        builder.d = 1.0f;
        builder.e = 1.0f;
        builder.f = true;
        // Only ordinals 0 and 1 are mapped, to GALLERY and CAMERA. Any other ordinal throws before
        // an intent is built or launched.
        switch (source.ordinal()) {
            case 0:
                builder.b = x7.a_2.GALLERY;
                break;
            case 1:
                builder.b = x7.a_2.CAMERA;
                break;
            default:
                throw new vj.k_2(0);
        }
        Intent intent = builder.a();
        this.fragment.activityResultLauncher.a(intent);
        return vj.d0_2.a;
    }
}
