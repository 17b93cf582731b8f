package ui.library.songs

/**
 * Marks every downloaded song as no longer being in the collection.
 */
internal object ResetCollectionJob {

    suspend fun run(userSongsViewModel: UserSongsViewModel) {
        // Affects all rows in one call, whatever songs are currently listed.
        userSongsViewModel.database.songDownloadInfoDao().updateAllAsNotInCollection()
    }
}
