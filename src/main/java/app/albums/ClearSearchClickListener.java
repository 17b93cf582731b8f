/*
 * Empties the search field on click. The field's text watcher then handles the change like any
 * other edit.
 */
package app.albums;

import android.view.View;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final UserAlbumsFragment fragment;

    public ClearSearchClickListener(UserAlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getBinding().searchInput.setText("");
    }
}
