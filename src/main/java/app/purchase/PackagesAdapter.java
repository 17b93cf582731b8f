/*
 * RecyclerView adapter for the purchasable packages. submitPackages replaces the list, keeps or
 * resets the chosen index and pushes the chosen package to the price callback. Each bind paints
 * the prices, discount and off-rate text, then picks the highlighted or regular background by
 * comparing the row position with selectedPosition. Clicks go through PackageItemClickListener,
 * which updates the same selectedPosition and selectedPrices and calls the same callback, so the
 * list and the payment button stay in step.
 */
package app.purchase;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppFonts;
import app.ui.binding.PurchaseItemBinding;
import android.view.LayoutInflater;

import com.valnodex.R;
import com.valnodex.data.remote.responses.purchase.PackagePrices;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/** @noinspection ALL*/

/**
 * Adapter for displaying subscription packages with selection, price display, and dynamic styling.
 */

public final class PackagesAdapter extends RecyclerView.Adapter {

    // Dependencies
    public final boolean boldFonts;
    /**
     * Font source; getProFont(boldFonts) gives the typeface set on every direct TextView child of
     * a row.
     */
    public final AppFonts appFonts;
    /**
     * Called with the chosen package on each nonempty submit and on each row click; the fragment
     * passes a PaymentButtonUpdater.
     */
    public final PaymentButtonUpdater onPriceSelected;

    // Data
    public final ArrayList<PackagePrices> packages;

    // State
    public int selectedPosition;
    /**
     * Set to the chosen row's package on submit (the first at start) and to the clicked one on click.
     */
    public PackagePrices selectedPrices;

    // Constructor
    public PackagesAdapter(
            boolean boldFonts,
            AppFonts appFonts,
            PaymentButtonUpdater onPriceSelected
    ) {
        this.boldFonts = boldFonts;
        this.appFonts = appFonts;
        this.onPriceSelected = onPriceSelected;
        // The list starts empty and selectedPosition starts at 0, so the first nonempty submit
        // chooses the first package.
        this.packages = new ArrayList<>();
    }

    // RecyclerView overrides

    @Override
    public final int getItemCount() {
        return packages.size();
    }

    @Override
    public final long getItemId(int position) {
        // Package ids must be decimal text; Long.parseLong throws NumberFormatException otherwise.
        return Long.parseLong(packages.get(position).getId());
    }

    @Override
    public final int getItemViewType(int position) {
        // There is a single row layout, so every position shares one view type.
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PackageViewHolder h = (PackageViewHolder) holder;
        PackagePrices item = packages.get(h.getBindingAdapterPosition());
        h.bindSelection(item);
        h.bindPrices(item);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        PackageViewHolder h = (PackageViewHolder) holder;
        // Payloads are not inspected: with or without them, the row gets a full rebind of
        // selection and prices.
        if (payloads.isEmpty()) {
            PackagePrices item = packages.get(h.getBindingAdapterPosition());
            h.bindSelection(item);
            h.bindPrices(item);
        } else {
            PackagePrices item = packages.get(h.getBindingAdapterPosition());
            h.bindSelection(item);
            h.bindPrices(item);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without being attached to the parent, because RecyclerView adds them
        // itself.
        return new PackageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_purchase_item, parent, false));
    }

    /**
     * Inner ViewHolder class for handling binding and styling.
     */
    public final class PackageViewHolder extends RecyclerView.ViewHolder {

        public final PurchaseItemBinding binding;

        public PackageViewHolder(View itemView) {
            super(itemView);
            binding = PurchaseItemBinding.bind(itemView);
            // One listener per holder; it reads the holder's current position on each click, so a
            // recycled holder needs no new listener.
            binding.getRoot().setOnClickListener(new PackageItemClickListener(PackagesAdapter.this, PackageViewHolder.this));
        }

        /**
         * Updates the text fields with package price details.
         */
        public final void bindPrices(PackagePrices prices) {

            Typeface typeface = appFonts.getProFont(boldFonts );
            PurchaseItemBinding binding = this.binding;
            ViewGroup root = binding.getRoot();
            TextView pricePerMonth = binding.pricePerMonth;
            View priceBreak = binding.priceBreak;
            TextView packagePrice = binding.packagePrice;

            // Only direct children of the row root get the typeface; TextViews nested deeper are
            // not touched here.
            int childCount = root.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = root.getChildAt(i);
                if (child instanceof TextView) {
                    ((TextView) child).setTypeface(typeface);
                }
            }

            // Without a discount, packagePrice shows the total, the per-month price goes below it
            // and priceBreak is hidden. With a discount, packagePrice shows the discounted price,
            // the full total moves to pricePerMonth and priceBreak is shown.
            if (prices.getDiscount() == null) {
                packagePrice.setText(prices.getLocalizedTotalPrice());
                priceBreak.setVisibility(View.GONE);
                pricePerMonth.setText(prices.getLocalizedPricePerMonth());
            } else {
                packagePrice.setText(prices.getDiscount().getLocalizedPriceWithDiscount());
                priceBreak.setVisibility(View.VISIBLE);
                pricePerMonth.setText(prices.getLocalizedTotalPrice());
            }

            TextView offRatePercent = binding.offRatePercent;
            String i;
            // Without a discount, a zero off rate with a nonzero monthly price shows the
            // no-discount text; a zero monthly price falls through to the percent text.
            if (prices.getDiscount() == null && prices.getOffRatePercent() == 0 && prices.getPricePerMonth() != 0) {
                i = binding.getRoot().getContext().getString(R.string.no_discount);
            } else {
                if (prices.getDiscount() == null) {
                    i = prices.getLocalizedOffRatePercent();
                } else {
                    i = binding.getRoot().getContext().getString(R.string.off_txt);
                    Intrinsics.checkNotNullExpressionValue(i, "getString(...)");
                    // E.g. discount percent 20 followed by the off text ("% off") gives "20% off".
                    i = prices.getDiscount().getDiscountPercent() + i;
                }
            }
            offRatePercent.setText(i);
            binding.totalDuration.setText(prices.getLocalizedName());
        }

        /**
         * Updates the background drawable based on selection state.
         */
        public final void bindSelection(PackagePrices items) {
            int previousPackagePosition;

            // A row is highlighted exactly when its position equals selectedPosition; every other
            // row gets the regular background.
            previousPackagePosition = selectedPosition;

            if (previousPackagePosition == getBindingAdapterPosition()) {
                binding.getRoot().setBackgroundResource(R.drawable.shape_purchase_item);
            } else {
                binding.getRoot().setBackgroundResource(R.drawable.shape_purchase_item_regular);
            }
        }
    }

        /**
     * Submits a new list of packages to display.
     */
    public final void submitPackages(List<PackagePrices> list) {
        // The backing list is the same instance that onClick reads, so it is cleared and refilled
        // rather than replaced.
        ArrayList<PackagePrices> list1 = packages;
        list1.clear();
        list1.addAll(list);
        // An empty list leaves selectedPosition and selectedPrices as they were and does not call
        // the callback.
        if (!list.isEmpty()) {
            // The chosen row stays chosen (a code applied reprices the same packages).
            if (selectedPosition >= list.size()) selectedPosition = 0;
            // E.g. with row 2 chosen and a new list of 2 packages, the index resets to 0 and
            // package 0 is pushed to the callback.
            PackagePrices package1 =  list.get(selectedPosition);
            selectedPrices =package1;
            onPriceSelected.invoke(package1);
        }
        // Rebinds every current row, so backgrounds and prices reflect the new list and selection.
        notifyItemRangeChanged(0, list1.size());
    }
}
