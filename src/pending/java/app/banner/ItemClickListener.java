/*
 * Click listener for one banner item. Any click on the view passes the item captured at
 * construction to the owning adapter's callback.
 */
package app.banner;

import android.view.View;

import app.json.JsonBody;

public final class ItemClickListener implements View.OnClickListener {
    public final BannerAdapter owner;
    public final JsonBody item;

    public ItemClickListener(BannerAdapter owner, JsonBody item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        final JsonBody paramItem = item;
        owner.callback.invoke(paramItem);
    }
}
