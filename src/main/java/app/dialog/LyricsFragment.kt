/*
 * Shows a dialog of lyric copy options for one SongLyricsEntity, with the font chosen from the
 * language preference. onCreateView inflates the binding and applies the font. onViewCreated then
 * hides buttons whose lyric text is missing and stretches the one left. Last, it attaches a
 * listener to each button, each given this fragment and an integer code.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import playlistdetail.MultiActionClickListener
import app.core.AppFonts
import app.lyrics.ActionClickListener
import app.lyrics.LyricsClickListener
import app.lyrics.LyricsShareClickListener
import app.ui.binding.CopyLyricOptionsDialogBinding
import extensions.hide
import views.ViewUtils
import com.valnodex.data.local.dao.TextCallback as LyricsDao
import com.valnodex.data.remote.responses.song.SongLyricsEntity
import com.valnodex.utils.AppPreference
import javax.inject.Inject

class LyricsFragment(
    @JvmField val entity: SongLyricsEntity,
    @JvmField val lyricsDao: LyricsDao
) : HiltConfirmDialogBase() {
    /**
     * Inflated lazily on first access, which happens in onCreateView; NONE skips locking because
     * only lifecycle callbacks on the main thread touch it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { CopyLyricOptionsDialogBinding.inflate(layoutInflater) }

    @Inject
    lateinit var appPreferences: AppPreference

    @Inject
    lateinit var appFonts: AppFonts

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // isFarsi() picks which font getProFont returns, and applyTypeface applies it to the
        // inflated root before it is returned.
        ViewUtils.applyTypeface(binding.root, appFonts.getProFont(appPreferences.isFarsi()))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //check lyrics if there
        val fullLyricsText = entity.fullLyrics
        // The full-lyrics button is hidden for both null and empty text.
        if (fullLyricsText == null || fullLyricsText.isEmpty())
            binding.copyFullLyricButton.hide()


        // the remaining button is stretched to the full width
        val persianLyricsText = entity.lyrics
        // Only a non-null empty `lyrics` hides the English button; null leaves both buttons as
        // laid out. The Persian button then takes MATCH_PARENT width.
        if (persianLyricsText != null && persianLyricsText.isEmpty()) {
            binding.copyEnglishLyricButton.hide()
            val params = binding.copyPersianLyricButton.layoutParams as ConstraintLayout.LayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.copyPersianLyricButton.layoutParams = params
        }

        val englishLyricsText = entity.farsiLyrics
        // Mirror of the check above: an empty `farsiLyrics` hides the Persian button and widens
        // the English one. If both are empty, both buttons are hidden.
        if (englishLyricsText != null && englishLyricsText.isEmpty()) {
            binding.copyPersianLyricButton.hide()
            val params = binding.copyEnglishLyricButton.layoutParams as ConstraintLayout.LayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.copyEnglishLyricButton.layoutParams = params
        }


        binding.copyFullLyricButton.setOnClickListener(
            LyricsShareClickListener(this, 1)
        )
        binding.copyPersianLyricButton.setOnClickListener(
            MultiActionClickListener(this, 2)
        )
        binding.copyEnglishLyricButton.setOnClickListener(
            LyricsClickListener(this, 1)
        )
        binding.cancelButton.setOnClickListener(ActionClickListener(this, 2))
    }

    // The names the copy listeners (app.lyrics.LyricsClickListener, LyricsShareClickListener) read.
    @JvmField val lyricsResult: SongLyricsEntity = entity
    @JvmField val onLyricsSelected: LyricsDao = lyricsDao
}
