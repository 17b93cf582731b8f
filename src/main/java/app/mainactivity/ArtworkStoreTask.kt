package app.mainactivity

import com.valnodex.data.local.models.Artwork

/** Stores the given artworks in the database. */
suspend fun MainViewModel.storeArtworks(dataList: ArrayList<Artwork>) {
    // Every item in the list is passed in a single call to the DAO.
    appDatabase.artworkDao().insertArtworks(dataList)
}
