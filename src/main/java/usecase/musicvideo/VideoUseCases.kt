package usecase.musicvideo

/**
 * Groups the music video use cases.
 */
class VideoUseCases(
    val fetchVideoUrlAndDownload: FetchVideoUrlAndDownload,
    val fetchStreamUrl: LoadMusicVideo,
    val libraryStatusSync: LibraryStatusSync,
    val findMissingMusicVideoIds: FindMissingMusicVideoIds,
    val deleteExtraObsaLinIds: DeleteExtraObsaLinIds,
)
