/*
 * RecyclerView adapter that shows one row per string in tabs. Each row's title is a localized
 * label chosen by exact key. "Videos", "Songs", "Playlists", "Artists" and "Albums" map to string
 * resources, and any other value shows empty text. The typeface is set once when a view holder is
 * built, using the bold font that appFonts returns for useBoldFont. Nothing here adds to tabs:
 * callers fill the public list and must notify the adapter so the rows reflect it.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppFonts;
import app.ui.binding.AdapterOrderTabRowBinding;

import com.valnodex.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TabOrdersAdapter extends RecyclerView.Adapter {
    public final AppFonts appFonts;
    /**
     * Passed unchanged to appFonts.getBoldFont in each new holder. The adapter uses it for nothing
     * else.
     */
    public final boolean useBoldFont;
    /**
     * Starts empty, so getItemCount is 0 and no rows show until a caller adds keys.
     */
    public final ArrayList<String> tabs = new ArrayList<>();

    /**
     * Holds the row binding, so onBindViewHolder can set the title without looking up the view
     * again.
     */
    public static final class OrderTabViewHolder extends RecyclerView.ViewHolder {
        public final AdapterOrderTabRowBinding binding;

        public OrderTabViewHolder(View view, boolean useBoldFont, AppFonts appFonts) {
            super(view);
            Intrinsics.checkNotNullParameter(appFonts, "appFonts");
            AdapterOrderTabRowBinding rowBinding = AdapterOrderTabRowBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(rowBinding, "bind(...)");
            this.binding = rowBinding;
            // The font is fixed at creation, so a recycled holder keeps it and bind only changes
            // the text.
            rowBinding.title.setTypeface(appFonts.getBoldFont(useBoldFont));
        }
    }

    public TabOrdersAdapter(boolean useBoldFont, AppFonts appFonts) {
        this.useBoldFont = useBoldFont;
        this.appFonts = appFonts;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.tabs.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        OrderTabViewHolder orderTabViewHolder = (OrderTabViewHolder) holder;
        View view = orderTabViewHolder.itemView;
        ArrayList<String> arrayList = this.tabs;
        // Reads the item at the holder's binding adapter position, not at the passed index i.
        String item = arrayList.get(orderTabViewHolder.getBindingAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        String str = item;
        String string;
        // The match is case-sensitive and exact. For example, "songs" or "Songs " falls through to
        // default and shows an empty title.
        switch (str) {
            case "Videos":
                string = view.getContext().getString(R.string.music_video);
                break;
            case "Songs":
                string = view.getContext().getString(R.string.musics);
                break;
            case "Playlists":
                string = view.getContext().getString(R.string.playlists);
                break;
            case "Artists":
                string = view.getContext().getString(R.string.artists);
                break;
            case "Albums":
                string = view.getContext().getString(R.string.albums);
                break;
            default:
                // An unknown key produces a blank row rather than an error, and the row still
                // counts in getItemCount.
                string = "";
                break;
        }
        Intrinsics.checkNotNull(string);
        orderTabViewHolder.binding.title.setText(string);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates adapter_order_tab_row without attaching it, as RecyclerView adds the view
        // itself. All holders share the adapter's font settings.
        return new OrderTabViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_order_tab_row, viewGroup, false), this.useBoldFont, this.appFonts);
    }
}
