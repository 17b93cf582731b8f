package app.purchase2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.valnodex.data.remote.responses.purchase.PackageFeature;
import com.valnodex.utils.CustomGlideModule;

import app.ui.binding.PurchaseItemsSlideBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * RecyclerView adapter that shows each package feature as an image with a caption.
 */
public final class PackageFeatureAdapter extends RecyclerView.Adapter {
    public final List<PackageFeature> features;

    /**
     * The list is kept by reference; the adapter has to be notified after the caller changes it.
     */
    public PackageFeatureAdapter(List<PackageFeature> list) {
        super();
        Intrinsics.checkNotNullParameter(list, "list");
        this.features = list;
    }

    @Override
    public final int getItemCount() {
        // Count follows the backing list directly, so an empty list renders no items.
        return this.features.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PackageFeatureAdapter.FeatureViewHolder holder = (PackageFeatureAdapter.FeatureViewHolder) viewHolder;
        // Looks up the feature by the holder's own position, taken from holder.b(), rather than
        // the position parameter.
        PackageFeature feature = features.get(holder.b());
        // placeholderOptions is read but not passed on; the load call below supplies its own
        // arguments.
        RequestOptions placeholderOptions = CustomGlideModule.songPlaceholderOptions;
        ImageView slideImage = holder.binding.slideImage;
        CustomGlideModule.Companion.loadImage(feature.getImage(), slideImage, null, 12);
        holder.binding.slideDesc.setText(feature.getTitle());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Inflates without attaching to the parent, as RecyclerView attaches the view itself.
        PurchaseItemsSlideBinding binding = PurchaseItemsSlideBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new PackageFeatureAdapter.FeatureViewHolder(binding);
    }

    /**
     * Keeps the binding so binding does not look views up again.
     */
    public final class FeatureViewHolder extends RecyclerView.ViewHolder {
        public final PurchaseItemsSlideBinding binding;

        public FeatureViewHolder(PurchaseItemsSlideBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
