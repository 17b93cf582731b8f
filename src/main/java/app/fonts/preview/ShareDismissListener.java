/*
 * Click listener that only dismisses the FontPreviewFragment it holds; nothing is shared or
 * copied.
 */
package app.fonts.preview;

import android.view.View;

public final class ShareDismissListener implements View.OnClickListener {
    public final FontPreviewFragment fragment;

    public ShareDismissListener(FontPreviewFragment fontPreviewFragment) {
        this.fragment = fontPreviewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.dismiss();
    }
}
