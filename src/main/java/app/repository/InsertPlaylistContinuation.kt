package app.repository

import com.valnodex.data.local.models.playlist.Playlist
import com.valnodex.data.local.models.playlist.PlaylistDetail

suspend fun PlaylistRepository.insertPlaylist(playlistDetail: PlaylistDetail) {
        // Copies the detail's fields in the order Playlist's constructor expects, and always marks
        // the result as not needing an update.
        val playlist = playlistDetail.run {
            Playlist(
                id,
                title,
                subtitle,
                photo,
                thumbnail,
                isFollowing,
                isPrivate,
                updatedAt,
                canEdit,
                shareLink,
                shouldUpdate = false
            )
        }
        playlistDao.insertPlaylist(playlist)
    }
