/*
 * Inserts the given artworks into the database through the artwork DAO in a single call.
 */
package app.mylibrary

import com.valnodex.data.local.models.Artwork

private class StoreArtworksJob(
    private val viewModel: MyLibraryViewModel,
    private val artworks: ArrayList<Artwork>
) {
    suspend operator fun invoke() {
        viewModel.appDatabase.artworkDao().insertArtworks(artworks)
    }
}
