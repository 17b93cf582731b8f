/*
 * Shows banner JSON objects as cards with an image, a title and an artist. setItems swaps in the
 * whole list. onBindViewHolder reads each object's type field to pick which keys to read, narrows
 * the card when there are several banners, and wires a click that hands the object to callback.
 */
package app.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.FileNameUtils.gravityFor as textGravity
import today.holders.SongClickHandler
import app.ui.binding.BannerComponentBinding
import com.google.gson.JsonElement
import com.valnodex.R
import com.valnodex.utils.CustomGlideModule

class BannerAdapter(
    private val parentWidth: Int,
    private val callback: SongClickHandler
) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    private val items = arrayListOf<JsonElement>()

    /**
     * Replaces every item and redraws the whole list; the elements are added into the adapter's
     * own list, so later adds or removes on the passed list don't reach it.
     */
    fun setItems(banners: List<JsonElement>) {
        items.clear()
        items.addAll(banners)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_banner_component_layout, parent, false)
        return BannerViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        with(holder.itemView) {
            // With two or more banners each card is set to parentWidth / 1.1, e.g. 1080 gives 981
            // after truncation; a single banner keeps the width it was inflated with.
            if (items.size > 1) {
                val cardParams = layoutParams as ViewGroup.LayoutParams
                cardParams.width = (parentWidth / 1.1).toInt()
                layoutParams = cardParams
            }
        }
        // asJsonObject throws if the stored element is not a JSON object.
        val banner =
            items[holder.bindingAdapterPosition].asJsonObject
        val imageLink: String
        val title: String
        val artist: String

        // type "album" reads albumTitle and albumArtist, while "mp3" reads title and the nested
        // artist object's name; any other type binds blank text and no image link.
        if (banner.get("type").asString == "album") {
            imageLink = banner["banner"].asString
            title = banner["albumTitle"].asString
            artist = banner["albumArtist"].asString
        } else if (banner.get("type").asString == "mp3") {
            imageLink = banner["banner"].asString
            title = banner["title"].asString
            artist = banner.get("artist").asJsonObject["name"].asString
        } else {
            imageLink = ""
            title = ""
            artist = ""
        }

        with(holder.binding) {
            CustomGlideModule.ImageLoader.load(
                holder.itemView.context,
                imageLink,
                bannerImage,
                CustomGlideModule.bannerPlaceholderOptions,
                false
            )

            bannerTitle.apply {
                text = title
                // Gravity is computed separately for each string by gravityFor, so title and
                // artist may align differently.
                gravity = textGravity(title)
            }

            bannerArtist.apply {
                text = artist
                gravity = textGravity(artist)
            }

            // Both handled types pass the same JSON object to callback; a click on a banner of any
            // other type does nothing.
            holder.itemView.setOnClickListener {
                if (banner.get("type").asString == "album") {
                    callback.invoke(banner)
                } else if (banner.get("type").asString == "mp3") {
                    callback.invoke(banner)
                }
            }
        }
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = BannerComponentBinding.bind(view)
    }

}
