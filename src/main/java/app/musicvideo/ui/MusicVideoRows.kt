package app.musicvideo.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.belvozo.LinearMusicVideoAdapter
import app.belvozo.MusicVideoAdapter
import app.ui.binding.ObsaLinItemBinding
import com.valnodex.R
import com.valnodex.data.local.models.music_video.MusicVideoEntity

/** The adapter's list as MusicVideoFragment reads and replaces it. */
var LinearMusicVideoAdapter.currentList: MutableList<MusicVideoEntity>
    /**
     * The cast is unchecked, so a foreign element fails only when it is read. Assigning replaces
     * the list through MusicVideoAdapter instead of mutating it.
     */
    @Suppress("UNCHECKED_CAST") get() = items as MutableList<MusicVideoEntity>
    set(value) = MusicVideoAdapter.replaceItems(this, value)

/** The row's download progress group and its download/cancel button, by the fragment's names. */
val ObsaLinItemBinding.progressLayout: View get() = downloading
val ObsaLinItemBinding.actionButton: ImageView get() = downloadVideoButton

/** The row's status tag, looked up by id as the fragment's other callbacks do (R.id.tag). */
val ObsaLinItemBinding.tagText: TextView? get() = root.findViewById(R.id.tag)
