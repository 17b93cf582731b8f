/*
 * Shows the candidate import files in a RecyclerView, one row for each entry in the songs list.
 * That list starts empty and is exposed as a public field. Each holder binds its views lazily and
 * sets the row fonts once, when it is created. Binding a position fills in the title, artist and
 * file name and loads the album art. Item ids come from the checksum's hash.
 */
package melmetia;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppFonts;
import app.model2.DeviceFile;
import app.ui.binding.FilesToImportItemBinding;

import com.bumptech.glide.request.RequestOptions;
import com.valnodex.R;
import com.valnodex.utils.CustomGlideModule;

import java.util.ArrayList;

public final class SongFilesAdapter
        extends RecyclerView.Adapter<SongFilesAdapter.FileViewHolder> {

    public final boolean boldTitles;
    public final AppFonts fontProvider;
    public final ArrayList<DeviceFile> songs;

    public final class FileViewHolder extends RecyclerView.ViewHolder {

        public final Object bindingLazy;

        public FileViewHolder(View itemView) {
            super(itemView);
            // NONE mode skips synchronization, so the binding should be touched only from the
            // thread that creates and binds rows.
            bindingLazy = kotlin.LazyKt.lazy(
                    kotlin.LazyThreadSafetyMode.NONE,
                    () -> FilesToImportItemBinding.bind(itemView)
            );

            // Fonts are set here rather than on bind, since they depend only on the adapter's
            // final fields; boldTitles is passed to each font getter.
            TextView title = getBinding().title;
            AppFonts fonts = fontProvider;
            boolean bold = boldTitles;
            title.setTypeface(fonts.getBoldFont(bold));
            getBinding().artist.setTypeface(fonts.getProFont(bold));
            getBinding().fileName.setTypeface(fonts.getProFont(bold));
        }

        public final FilesToImportItemBinding getBinding() {
            return (FilesToImportItemBinding) ((kotlin.Lazy) bindingLazy).getValue();
        }
    }

    public SongFilesAdapter(boolean boldTitles, AppFonts fontProvider) {
        this.boldTitles = boldTitles;
        this.fontProvider = fontProvider;
        this.songs = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public long getItemId(int position) {
        // Two files with the same checksum, or with checksums whose hashes collide, get the same
        // id.
        return songs.get(position).checksum.hashCode();
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        ArrayList<DeviceFile> list = songs;
        // Uses the position argument to index songs.
        int adapterPos = position;
        Object item = list.get(adapterPos);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        DeviceFile file = (DeviceFile) item;

        holder.getBinding().title.setText(file.title);
        holder.getBinding().artist.setText(file.artists);
        holder.getBinding().fileName.setText(file.fileName);

        // A non-empty type is handed to the image loader as the art source, with the song
        // placeholder options. Otherwise the placeholder drawable is set directly, which also
        // replaces any art left over from a recycled row.
        if (!file.type.equals("")) {
            RequestOptions options = CustomGlideModule.songPlaceholderOptions;
            CustomGlideModule.ImageLoader.load(file.type, holder.getBinding().albumArt, options, false);
        }
        else {
            holder.getBinding().albumArt.setImageResource(R.drawable.song_placeholder);
        }
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = android.view.LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_files_to_import,
                parent,
                false
        );
        return new FileViewHolder(itemView);
    }
}
