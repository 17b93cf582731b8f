package app.mainactivity

import app.repository.DownloadRepository

/** The downloaded video's row (path and file name) the copy row starts from (copySingleVideoToInternal). */
internal suspend fun DownloadRepository.getDownloadedVideo(videoId: String) = musicVideoDao.getDownloadedVideo(videoId)
