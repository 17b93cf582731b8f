package album.usecases

import com.valnodex.data.local.dao.AlbumDao

class AlbumIdFilter(private val albumDao: AlbumDao) {

    // returns the given ids that are not stored locally yet
    suspend fun filterOutAlbumIds(albumIds: List<String>): MutableList<String> {
        val existingIds = albumDao.getAllAlbumIds()
        val editableAlbumIds = albumIds.toMutableList()
        // removeAll drops every copy of an id found locally, so duplicates in the input survive
        // only when the id is not stored.
        editableAlbumIds.removeAll(existingIds)
        return editableAlbumIds
    }

}
