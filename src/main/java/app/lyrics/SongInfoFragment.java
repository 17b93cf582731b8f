/*
 * Bottom sheet that shows a header of thumbnail, title and subtitle and offers four options: never
 * mind, most popular, last releases and random. The view binding is inflated lazily on the first
 * getBinding call and reused by onCreateView and onViewCreated. onCreateView applies a font,
 * chosen from the Farsi preference, to the whole view tree. onViewCreated fills the header and
 * gives each option a click listener; the last-releases and random listeners report a source
 * string to sourceCallback before dismissing, and never mind only dismisses.
 */
package app.lyrics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.artist.SearchTypeHandler;
import playlistdetail.MultiActionClickListener;
import app.core.AppFonts;
import uiutils.ViewUtils;
import app.ui.binding.ArtistPlayItemsBottomSheetBinding;

import com.valnodex.utils.AppPreference;
import com.valnodex.utils.CustomGlideModule;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class SongInfoFragment extends HiltBaseFragment {

    /**
     * PreferenceInjector has setters for this field and appFonts; onCreateView throws if either
     * one is still null.
     */
    public AppPreference appPreferences;
    public AppFonts appFonts;
    public final String title;
    /**
     * Holds a kotlin Lazy in NONE thread-safety mode, so it must be read from a single thread. It
     * is typed Object and cast back in getBinding.
     */
    public final Object bindingLazy;
    public final String thumbnail;
    public final String subtitle;
    /**
     * Receives "lastReleases" from LyricsClickListener and "random" from ActionClickListener.
     */
    public final SearchTypeHandler sourceCallback;


    public SongInfoFragment(@org.jetbrains.annotations.NotNull String thumbnail,
                            @org.jetbrains.annotations.NotNull String title,
                            @org.jetbrains.annotations.NotNull String subtitle,
                            SearchTypeHandler onOptionSelected) {
        super();
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        this.thumbnail = thumbnail;
        this.title = title;
        this.subtitle = subtitle;
        this.sourceCallback = onOptionSelected;


        this.bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new BindingFactory(this));
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public final View onCreateView(@org.jetbrains.annotations.NotNull LayoutInflater inflater,
                                   @org.jetbrains.annotations.Nullable ViewGroup container,
                                   @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The first getBinding call inflates the layout; the same instance is returned again below
        // and used in onViewCreated.
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        AppFonts fonts = appFonts;
        if (fonts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFonts");
            throw null;
        }
        AppPreference preference = appPreferences;
        if (preference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            throw null;
        }
        // The font is applied across the whole root before it is returned, using whatever
        // getProFont gives for the current isFarsi value.
        ViewUtils.applyRootFont(root,
                fonts.getProFont(preference.isFarsi()));

        ConstraintLayout root2 = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
        return root2;
    }

    @Override
    public final void onViewCreated(@org.jetbrains.annotations.NotNull View view,
                                    @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The header views are only present in some layout variants
        ImageView thumbnailView = getBinding().cover;
        // Title and subtitle are asserted non-null only when the cover exists, so the three views
        // are expected to appear together.
        if (thumbnailView != null) {
            CustomGlideModule.ImageLoader.load(this.thumbnail, thumbnailView, null, 12);
            TextView textView = getBinding().title;
            Intrinsics.checkNotNull(textView);
            textView.setText(this.title);
            TextView textView2 = getBinding().subtitle;
            Intrinsics.checkNotNull(textView2);
            textView2.setText(this.subtitle);
        }
        // Action codes select each listener's branch: LyricsShareClickListener 0 only dismisses,
        // LyricsClickListener 0 sends "lastReleases", and ActionClickListener 0 sends "random".
        getBinding().neverMind.setOnClickListener(new
                LyricsShareClickListener(this, 0));
        getBinding().mostPopular.setOnClickListener(new
                MultiActionClickListener(this, 1));
        getBinding().lastReleases.setOnClickListener(new
                LyricsClickListener(this, 0));
        getBinding().randomLayout.setOnClickListener(new
                ActionClickListener(this, 0));
    }

    public final ArtistPlayItemsBottomSheetBinding getBinding()
    {
        // The Lazy calls BindingFactory on the first read and caches the result for every later
        // call.
        return (ArtistPlayItemsBottomSheetBinding) ((Lazy) this.bindingLazy).getValue();
    }
}
