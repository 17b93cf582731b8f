package app.player

import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import app.dialog.LyricsFragment
import app.repository.TestApp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valnodex.BaseApplication
import com.valnodex.R
import com.valnodex.data.local.models.song.Song
import com.valnodex.ui.views.activity_main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import screentime.AnalyticsEvent

/** The player panel of MainActivity with PlaybackService bound, a song list playing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PlayerPanelTest {
    @get:Rule val testApp = TestApp(bindPlayer = true)

    private fun song(id: String) = Song(id, "ar1", "al1", "", "", 30_000L, "Song $id", "Artist", "")

    /** MainActivity's panel, with s1, s3 and s5 queued from s1 in the service. */
    private fun playing(): Pair<MainActivity, androidx.media3.exoplayer.ExoPlayer> {
        val service = testApp.playerService()
        val main = testApp.launch(MainActivity::class.java)
        testApp.idleUntil { main.playbackManager != null }
        main.mainViewModel.playSongs(listOf(song("s1"), song("s3"), song("s5")), 0, AnalyticsEvent.EMPTY, false)
        testApp.idleUntil { service.player.mediaItemCount == 3 }
        return main to service.player
    }

    /** The panel paused on the first song (the stand-in's tones are short: playing, the queue moves on). */
    /** The panel's queue laid out, and its first row dragged onto the second, as a finger's drag moves it. */
    private fun dragFirstQueueRowDown(main: MainActivity) {
        val rows = main.binding.playerUi.currentPlaylistNextSongsRecyclerView
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        main.playbackManager!!.queueController.dragCallback.onMove(rows, rows.findViewHolderForAdapterPosition(0)!!, rows.findViewHolderForAdapterPosition(1)!!)
    }

    private fun pausedOnFirst(): Pair<MainActivity, androidx.media3.exoplayer.ExoPlayer> {
        val (main, player) = playing()
        player.pause()
        player.seekTo(0, 0L)
        testApp.idleUntil { main.binding.playerUi.playerTitle.text == "Song s1" }
        return main to player
    }

    /** No panel until a song is set; then its header opens the player, and the back key closes it, not the app. */
    @Test
    fun panelShowsWithASongAndBackClosesThePlayer() {
        testApp.playerService()
        val main = testApp.launch(MainActivity::class.java)
        testApp.idle()
        assertEquals(View.GONE, main.binding.playerUi.root.visibility)
        main.mainViewModel.playSongs(listOf(song("s1")), 0, AnalyticsEvent.EMPTY, false)
        testApp.idleUntil { main.binding.playerUi.root.visibility == View.VISIBLE }
        main.binding.playerUi.panelHeader.performClick()
        testApp.idleUntil { main.behavior.state == BottomSheetBehavior.STATE_EXPANDED }
        // The expanded player covers the bottom bar and the header; collapsed, both show again.
        assertEquals(listOf(View.GONE, View.GONE), listOf(main.binding.bottomNavView!!.visibility, main.binding.playerUi.panelHeader.visibility))
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        testApp.idle()
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, main.behavior.state)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(main.binding.bottomNavView!!.visibility, main.binding.playerUi.panelHeader.visibility))
        assertFalse(main.isFinishing)
    }

    /** Next in the expanded player: the next song shows, and the panel's header stays hidden under the player. */
    @Test
    fun nextSkipsToTheNextSong() {
        val (main, player) = pausedOnFirst()
        main.binding.playerUi.panelHeader.performClick()
        testApp.idleUntil { main.behavior.state == BottomSheetBehavior.STATE_EXPANDED }
        main.binding.playerUi.playerNext.performClick()
        testApp.idleUntil { main.binding.playerUi.playerTitle.text == "Song s3" }
        assertEquals("s3", player.currentMediaItem?.mediaId)
        assertEquals("Song s3", main.binding.playerUi.playerTitle.text.toString())
        assertEquals(View.GONE, main.binding.playerUi.panelHeader.visibility)
    }

    /** Lyrics open in place of the queue; copy lyrics (copy_text) opens the copy dialog; its full-lyrics row puts them on the clipboard. */
    @Test
    fun copyLyricsPutsThemOnTheClipboard() {
        val (main, _) = pausedOnFirst()
        val panel = main.binding.playerUi
        panel.currentPlaylistToggle.performClick()
        panel.subtitleToggle.performClick()
        testApp.idleUntil { panel.lyricsContainer.visibility == View.VISIBLE }
        assertEquals(View.GONE, panel.currentPlaylistContainer.visibility)
        panel.copyText.performClick()
        testApp.idle()
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<LyricsFragment>().single()
        // s1 has no Persian text: the stand-in answers "" and the Persian-copy button is gone.
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.copy_persian_lyric_button)!!.visibility)
        dialog.requireView().findViewById<View>(R.id.copy_full_lyric_button)!!.performClick()
        val clip = (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(dialog.entity.fullLyrics, clip.getItemAt(0).text.toString())
    }

    @Test
    fun notificationTapOpensMainActivity() {
        playing()
        val notifications = shadowOf(testApp.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val notification = testApp.waitFor { notifications.allNotifications.firstOrNull { it.contentIntent != null } }!!
        notification.contentIntent.send()
        testApp.idle()
        val started = shadowOf(testApp.app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        // The running MainActivity comes forward, not a second one over it.
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, started.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    }

    /** Shuffle on, the queue lists every song: the playing song dragged a row down stays the current song. */
    @Test
    fun thePlayingSongDraggedInTheQueueStaysTheCurrentSong() {
        val (main, player) = pausedOnFirst()
        main.binding.playerUi.playerShuffle.performClick()
        testApp.idle()
        val handler = main.playbackManager!!
        assertEquals(listOf("s1", "s3", "s5"), handler.queueController.playlistAdapter.songs.map { it.songId })
        dragFirstQueueRowDown(main)
        testApp.idleUntil { player.getMediaItemAt(1).mediaId == "s1" }
        assertEquals("s1", player.currentMediaItem?.mediaId)
        assertEquals("s1", handler.nowPlaying.currentSong?.songId)
    }

    /** Repeat all (the default), s3 playing: the queue wraps round to s5, s1; s5 dragged below s1 swaps them in the player too. */
    @Test
    fun aSongDraggedPastTheQueuesWrapSwapsWithTheSongThere() {
        val (main, player) = pausedOnFirst()
        player.seekTo(1, 0L)
        testApp.idleUntil { main.binding.playerUi.playerTitle.text == "Song s3" }
        // Round the repeat modes back to all: the queue is laid out again from the playing song.
        repeat(3) { main.binding.playerUi.playerRepeat.performClick() }
        val handler = main.playbackManager!!
        assertEquals(listOf("s5", "s1"), handler.queueController.playlistAdapter.songs.map { it.songId })
        dragFirstQueueRowDown(main)
        testApp.idleUntil { player.getMediaItemAt(0).mediaId == "s5" }
        assertEquals(listOf("s5", "s3", "s1"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })
        assertEquals(listOf("s5", "s3", "s1"), handler.queueController.songs.map { it.songId })
        assertEquals("s3", handler.nowPlaying.currentSong?.songId)
    }
}
