/*
 * On click, builds an invite message from the join_me_in_sparse string with the fragment's title
 * inserted. It sends the message as plain text through an ACTION_SEND chooser titled
 * share_choose_title, and then dismisses the fragment.
 */
package app.fonts.preview;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valnodex.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ShareInviteListener implements View.OnClickListener {
    public final FontPreviewFragment fragment;

    public ShareInviteListener(FontPreviewFragment fontPreviewFragment) {
        this.fragment = fontPreviewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FontPreviewFragment fontPreviewFragment = this.fragment;
        String string = fontPreviewFragment.getString(R.string.join_me_in_sparse);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Arrays.copyOf only builds a one-element varargs array, so the title fills the format
        // string's first placeholder.
        String message = String.format(string, Arrays.copyOf(new Object[]{fontPreviewFragment.title}, 1));
        Context context = fontPreviewFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // The action and extra are given as raw strings, with the same values as
        // Intent.ACTION_SEND and Intent.EXTRA_TEXT.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", message);
        // createChooser makes the user pick a target app each time. The fragment is dismissed
        // right after the chooser is started, without waiting for a result.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_choose_title)));
        fontPreviewFragment.dismiss();
    }
}
