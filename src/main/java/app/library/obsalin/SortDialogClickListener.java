/*
 * Opens the music video sort sheet when its view is clicked. The sheet starts from the view
 * model's current sort type and order, uses the given typeface, and reports the user's choice back
 * through a SortChangeHandler bound to the same fragment.
 */
package app.library.obsalin;

import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.ui.listeners2.MusicVideoSortPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class SortDialogClickListener implements View.OnClickListener {
    public final LibraryObsaLinFragment fragment;
    public final Typeface typeface;
    public SortDialogClickListener(LibraryObsaLinFragment fragment, Typeface typeface) {
        this.fragment = fragment;
        this.typeface = typeface;
    }

    @Override
    public final void onClick(View it) {
        LibraryObsaLinFragment f = this.fragment;
        MusicVideoSortPreferences sheet = new MusicVideoSortPreferences(f.getLibraryViewModel().getSortType(), f.getLibraryViewModel().getSortOrder(), this.typeface, new SortChangeHandler(f));
        // The child fragment manager scopes the sheet to this fragment rather than the activity.
        FragmentManager fm = f.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "getChildFragmentManager(...)");
        sheet.show(fm);

    }
}
