/*
 * Asks the music video DAO whether a video with this id is in the library.
 */
package app.repository

suspend fun DownloadRepository.isMusicVideoExistInLibrary(musicVideoId: String) = this.musicVideoDao.isMusicVideoExists(musicVideoId)
