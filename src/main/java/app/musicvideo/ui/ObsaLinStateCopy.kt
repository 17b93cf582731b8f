package app.musicvideo.ui

import com.valnodex.data.local.models.music_video.MusicVideoEntity
import model.Country

/**
 * The Kotlin copy the view model and its jobs call on the Java state, by the names they use:
 * snackBarMsg is the state's message, errorWhileLoadingPage its failed flag.
 */
fun ObsaLinState.copy(
    isLoading: Boolean = this.isLoading,
    items: ArrayList<MusicVideoEntity> = this.items,
    messageId: Int? = this.messageId,
    snackBarMsg: String? = this.message,
    errorWhileLoadingPage: Boolean = this.failed,
    homeType: Country = this.homeType,
    isInFetchMode: Boolean = this.isInFetchMode,
    pageNumber: Int = this.pageNumber,
    itemToStream: MusicVideoEntity? = this.itemToStream,
    failedToGetUrlToStream: Boolean = this.failedToGetUrlToStream,
    failedToGetUrlToDownload: Boolean = this.failedToGetUrlToDownload,
    videoIdToDownload: String? = this.videoIdToDownload,
    showPurchase: Boolean = this.showPurchase,
): ObsaLinState = ObsaLinState(isLoading, items, messageId, snackBarMsg, errorWhileLoadingPage, homeType, isInFetchMode,
    pageNumber, itemToStream, failedToGetUrlToStream, failedToGetUrlToDownload, videoIdToDownload, showPurchase)

/** The failed load's message as the screen shows it; empty when there is none. */
val ObsaLinState.error: String get() = message ?: ""

// The state's fields in constructor order, for ObsaLinStateCollector's positional destructuring.
operator fun ObsaLinState.component1() = isLoading
operator fun ObsaLinState.component2() = items
operator fun ObsaLinState.component3() = messageId
/**
 * component4 is the message that the copy takes as snackBarMsg. It can be null, unlike error.
 */
operator fun ObsaLinState.component4() = message
/**
 * component5 is the flag that the copy takes as errorWhileLoadingPage.
 */
operator fun ObsaLinState.component5() = failed
operator fun ObsaLinState.component6() = homeType
operator fun ObsaLinState.component7() = isInFetchMode
operator fun ObsaLinState.component8() = pageNumber
operator fun ObsaLinState.component9() = itemToStream
operator fun ObsaLinState.component10() = failedToGetUrlToStream
operator fun ObsaLinState.component11() = failedToGetUrlToDownload
operator fun ObsaLinState.component12() = videoIdToDownload
/**
 * A new state field needs a place in the constructor call above and the next componentN here.
 * Otherwise ObsaLinStateCollector's destructuring falls out of step.
 */
operator fun ObsaLinState.component13() = showPurchase
