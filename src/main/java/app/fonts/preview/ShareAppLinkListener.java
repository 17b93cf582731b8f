/*
 * Click listener for a FontPreviewFragment. It passes the fragment's title to ShareUtils.copyText,
 * with "Sparse" as the second argument, and then dismisses the fragment.
 */
package app.fonts.preview;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import util.ShareUtils;

public final class ShareAppLinkListener implements View.OnClickListener {
    public final FontPreviewFragment fragment;

    public ShareAppLinkListener(FontPreviewFragment fontPreviewFragment) {
        this.fragment = fontPreviewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FontPreviewFragment fontPreviewFragment = this.fragment;
        // requireContext throws IllegalStateException if the fragment is no longer attached, so
        // the click must arrive while it is.
        Context context = fontPreviewFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        ShareUtils.copyText(context, "Sparse", fontPreviewFragment.title);
        fontPreviewFragment.dismiss();
    }
}
