/*
 * Checks that a SearchAllResult survives a trip through a Bundle and a Parcel and comes back as
 * deep-search navigation arguments, for both a song result and a playlist result. throughParcel
 * does the round trip, and each test compares the result with equals. A field read in a different
 * order than it was written then shows up as a mismatch.
 */
package com.valnodex.ui.views.base_fragments.search.all_result

import android.os.Bundle
import android.os.Parcel
import app.search.allresult.DeepSearchAllResultFragmentArgs
import com.valnodex.data.local.models.playlist.Playlist
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.remote.responses.SearchAllResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The deep search's arguments outlive its process: a saved Bundle goes through a Parcel, and the
 * screen reads the same songs and playlists back (the write and read orders of their Parcelables
 * agree).
 */
@RunWith(RobolectricTestRunner::class)
class DeepSearchArgsParcelTest {

    private fun throughParcel(result: SearchAllResult): SearchAllResult {
        val parcel = Parcel.obtain()
        // The result goes in under valuesDto, the key from which fromBundle reads content.
        Bundle().apply { putParcelable("valuesDto", result) }.writeToParcel(parcel, 0)
        // Rewinds to the first byte written. Without this, readBundle would start after the data.
        parcel.setDataPosition(0)
        // The test's class loader lets the Bundle find the Parcelable classes when it unparcels
        // them.
        val bundle = parcel.readBundle(javaClass.classLoader)!!
        parcel.recycle()
        return DeepSearchAllResultFragmentArgs.fromBundle(bundle).content
    }

    @Test
    fun songsAndPlaylistsComeBackWhole() {
        // The first song passes the two trailing constructor values and the second leaves them at
        // their defaults, so both cases are compared.
        val songs = listOf(
            Song("s1", "ar1", "al1", "t1", "p1", 180_000, "Morning Light", "Lina Marlow", "u1", 5, 2),
            Song("s8", "ar3", "al3", "t8", "p8", 200_000, "Last Train Home", "Dara Kesh", "u8"),
        )
        val playlists = listOf(Playlist("pl1", "Rainy Day Mix", "Moods", "p", "t", true, false, "2024", false, "link", false))
        val songResult = SearchAllResult(DeepSearchAllResultFragment.ResultType.Song, songEntities = songs)
        val playlistResult = SearchAllResult(DeepSearchAllResultFragment.ResultType.Playlist, playlists = playlists)
        assertEquals(songResult, throughParcel(songResult))
        assertEquals(playlistResult, throughParcel(playlistResult))
    }
}
