/*
 * Click handler installed on each package row. It makes the clicked row the adapter's selection
 * and passes its package to the adapter's price callback, which relabels the payment button.
 */
package app.purchase;

import android.view.View;

import com.valnodex.R;
import com.valnodex.data.remote.responses.purchase.PackagePrices;

import java.util.ArrayList;

/** @noinspection ALL*/
public final  class   PackageItemClickListener implements View.OnClickListener
{
    public final  PackagesAdapter adapter;
    public final  PackagesAdapter.PackageViewHolder holder;


    public PackageItemClickListener(PackagesAdapter adapter ,PackagesAdapter.PackageViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final  void onClick(View view)
    {
        ArrayList<PackagePrices> list = this.adapter.packages;
        int id = this.holder.getBindingAdapterPosition();
        Object o = list.get(id);
        PackagePrices pack = (PackagePrices) o;
        final  int index = this.adapter.selectedPosition;
        // Redraws the previously selected row before selectedPosition changes, so its highlight is
        // cleared by its rebind.
        this.adapter.notifyItemChanged(index);
        // The index is read again from the holder, so it matches the row whose package was fetched
        // above.
        this.adapter.selectedPosition = this.holder.getBindingAdapterPosition();
        // The clicked row is highlighted directly instead of being rebound, and its package is
        // stored as selectedPrices for the payment click.
        this.holder.binding.getRoot().setBackgroundResource(R.drawable.shape_purchase_item);
        this.adapter.selectedPrices = pack;
        this.adapter.onPriceSelected.invoke(pack);
    }
}
