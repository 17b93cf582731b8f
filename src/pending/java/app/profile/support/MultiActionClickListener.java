/*
 * One click listener serves three screens, picked by mode, and target is cast to match. Mode 0
 * opens VerificationActivity from a ProfileFragment. Mode 1 runs every entry of a u_2 target's A
 * list and then calls its i0(false, false). Any other mode shares a SongOptionsSheet's music video
 * file through a content URI, with a text line built from its title and artists.
 */
package app.profile.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.core.content.FileProvider;
import app.ui.listeners2.SongOptionsSheet;
import com.valnodex.data.local.models.music_video.MusicVideoEntity;
import com.valnodex.ui.views.activity_verification.VerificationActivity;
import com.valnodex.ui.views.profile.ProfileFragment;
import com.valnodex.utils.helpers.StorageHelper;
import java.io.File;
import java.util.Iterator;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int mode;
    public final androidx.fragment.app.s_2 target;

    public MultiActionClickListener(androidx.fragment.app.s_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        String cacheDirPath;
        switch (this.mode) {
            case 0:
                ProfileFragment fragment = (ProfileFragment) this.target;
                Context requireContext = fragment.requireContext();
                // requireContext throws IllegalStateException when the fragment is detached, so
                // this works only while the profile fragment is attached.
                Intent openVerificationIntent = new Intent(requireContext, VerificationActivity.class);
                fragment.startActivity(openVerificationIntent);
                break;
            case 1:
                com.google.android.material.datepicker.u_2 dialogHost = (com.google.android.material.datepicker.u_2) this.target;
                Iterator actionIterator = dialogHost.A.iterator();
                while (actionIterator.hasNext()) {
                    com.google.android.material.datepicker.v_2 action = (com.google.android.material.datepicker.v_2) actionIterator.next();
                    // p0().y() is called once per entry, just before that entry's a(), rather than
                    // once for the whole list.
                    dialogHost.p0().y();
                    action.a();
                }
                // This call runs after the loop even when A is empty.
                dialogHost.i0(false, false);
                break;
            default:
                // Share music video logic
                SongOptionsSheet sheet = (SongOptionsSheet) this.target;
                MusicVideoEntity video = sheet.musicVideo;
                try {
                    String shareText = video.getTitle() + " by " + video.getArtists() + " - Sparse";
                    String videoPath = video.getVideoPath();
                    lk.k_2.b(videoPath);
                    // Despite the variable name, this is the app's files directory path, which is
                    // compared with the stored video path below.
                    cacheDirPath = sheet.requireContext().getFilesDir().getAbsolutePath();
                    lk.k_2.d(cacheDirPath, "getAbsolutePath(...)");

                    Uri contentUri;
                    // When uk.o_2.q(videoPath, cacheDirPath, false) is true, the stored path is
                    // wrapped directly. Otherwise StorageHelper.resolveVideoPath supplies the
                    // local file. Both branches use FileProvider.getUriForFile with the app's
                    // provider authority, which throws IllegalArgumentException for a file outside
                    // the provider's configured paths.
                    if (uk.o_2.q(videoPath, cacheDirPath, false)) {
                        Context requiredContext = sheet.requireContext();
                        lk.k_2.d(requiredContext, "requireContext(...)");
                        String currentVideoPath = video.getVideoPath();
                        lk.k_2.b(currentVideoPath);

                        File videoFile = new File(currentVideoPath);
                        contentUri = FileProvider.getUriForFile(requiredContext, "com.valnodex.provider", videoFile);
                        lk.k_2.d(contentUri, "getUriForFile(...)");
                    } else {
                        Context requiredContext = sheet.requireContext();
                        lk.k_2.d(requiredContext, "requireContext(...)");

                        String localVideoPath = StorageHelper.resolveVideoPath(requiredContext, video);
                        Context requiredContext2 = sheet.requireContext();
                        lk.k_2.d(requiredContext2, "requireContext(...)");
                        File file = new File(localVideoPath);

                        contentUri = FileProvider.getUriForFile(requiredContext2, "com.valnodex.provider", file);
                        lk.k_2.d(contentUri, "getUriForFile(...)");
                    }
                    Context context = sheet.requireContext();
                    n1.y_2.a_2 intentBuilder = new n1.y_2.a_2(context);
                    intentBuilder.a();
                    intentBuilder.b.setType("audio/*");
                    intentBuilder.b(contentUri);
                    intentBuilder.c(shareText);
                    intentBuilder.d();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This sits outside the try block, so sheet.h0() is called whether the share
                // succeeded or failed.
                sheet.h0();
                break;
        }
    }
}
