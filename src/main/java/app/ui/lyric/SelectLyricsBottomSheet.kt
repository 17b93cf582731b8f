/*
 * Lets the user pick lines of a song's lyrics and shares them as a square PNG image card. The
 * lines come from the timed lyric lines when any have text; otherwise they come from the first
 * non-blank plain-text lyric field, split into lines. If no lines are found, a toast is shown and
 * the sheet closes. The adapter reports how many lines are selected, and that count enables the
 * share button. Pressing share renders the card off-screen on the IO dispatcher and writes it to
 * the cache, then switches to the main thread to open a share chooser through FileProvider and
 * dismiss the sheet.
 */
package app.ui.lyric

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valnodex.R
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.remote.responses.song.SongLyricsEntity
import app.core.AppFonts
import app.lyrics2.SelectLyricAdapter
import app.ui.binding.DialogSelectLyricsBinding
import app.ui.binding.LayoutLyricShareCardBinding
import views.ViewUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sheet.SparseBottomSheetDialogFragment

class SelectLyricsBottomSheet(
    private val song: Song,
    private val songLyrics: SongLyricsEntity?,
    private val fonts: AppFonts,
) : SparseBottomSheetDialogFragment() {
    private var _binding: DialogSelectLyricsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private var adapter: SelectLyricAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogSelectLyricsBinding.inflate(inflater, container, false)
        ViewUtils.applyTypeface(binding.root, fonts.sfProFont)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val screenHeight = resources.displayMetrics.heightPixels
            // Make it go significantly higher in the screen (85% of screen height)
            bottomSheet.layoutParams.height = (screenHeight * 0.85).toInt()
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With collapsing skipped, dragging the sheet down hides it instead of stopping at a
            // peek height.
            behavior.skipCollapsed = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val lines = songLyrics?.let { lyrics ->
            buildList {
                lyrics.syncLyrics?.forEach { syncLine ->
                    val text = syncLine.line ?: syncLine.subline
                    if (!text.isNullOrBlank()) add(text.trim())
                }
                // The plain-text fields are read only when no timed line produced any text.
                if (isEmpty()) {
                    val fallbackText = listOf(lyrics.fullLyrics, lyrics.lyrics, lyrics.farsiLyrics).firstOrNull { !it.isNullOrBlank() }
                    if (!fallbackText.isNullOrBlank()) {
                        // Splits on CRLF, CR, LF and <br>, <br/> or <br /> tags, so "a<br/>b\n\nc"
                        // gives "a", "b", "c" once the empty pieces are dropped.
                        fallbackText.split(Regex("(?:\r\n|\r|\n|<br\\s*/?>)")).forEach { line ->
                            val trimmed = line.trim()
                            if (trimmed.isNotEmpty()) add(trimmed)
                        }
                    }
                }
            }
        }.orEmpty()

        // Returning here means the adapter and click listeners are never set up for a song without
        // lyrics.
        if (lines.isEmpty()) {
            Toast.makeText(requireContext(), R.string.lyrics_not_found, Toast.LENGTH_SHORT).show()
            dismiss()
            return
        }
        // Share stays disabled until at least one line is selected.
        adapter = SelectLyricAdapter(lines, fonts.sfProFont, fonts.iranSansFont) { selectedCount ->
            binding.btnShare.isEnabled = selectedCount > 0
        }
        binding.rvSelectLyrics.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSelectLyrics.adapter = adapter

        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnShare.setOnClickListener {
            val selected = adapter?.getSelectedLyrics().orEmpty()
            if (selected.isEmpty()) return@setOnClickListener
            // Cover loading waits on the request's get() and the file write blocks, so this work
            // runs on the IO dispatcher.
            lifecycleScope.launch(Dispatchers.IO) { renderLyricShare(selected) }
        }
    }

    private suspend fun renderLyricShare(lyrics: List<String>) {
        // The application context is taken up front so rendering does not depend on the fragment;
        // if the fragment is already detached, nothing is shared.
        val appContext = context?.applicationContext ?: return
        // An empty photo URL falls back to the thumbnail.
        val coverUrl = song.photo.ifEmpty { song.thumbnail }
        // Any loading failure yields null, which makes the card show the placeholder drawable.
        val bitmap = try {
            Glide.with(appContext)
                .asBitmap()
                .load(coverUrl)
                .submit()
                .get()
        } catch (e: Exception) { null }

        val title = song.title
        val artist = song.artists
        val main = fonts.sfProFont
        val secondary = fonts.iranSansFont
        val shareView = LayoutLyricShareCardBinding.inflate(LayoutInflater.from(appContext))
        with(shareView) {
            songTitle.text = title
            artistName.text = artist
            val lyricText = lyrics.joinToString("\n")
            shareView.lyrics.text = lyricText
            // The secondary font is chosen when the first character is in persianLetters; an empty
            // string or, for example, a title starting with "H" uses the main font.
            songTitle.typeface = if (title.isNotEmpty() && title[0] in persianLetters) secondary else main
            artistName.typeface = if (artist.isNotEmpty() && artist[0] in persianLetters) secondary else main
            shareView.lyrics.typeface = if (lyricText.isNotEmpty() && lyricText[0] in persianLetters) secondary else main
            if (bitmap != null) {
                albumArt.setImageBitmap(bitmap)
            } else {
                albumArt.setImageResource(R.drawable.song_placeholder)
            }
        }
        val w = 1080
        val h = 1080
        // The view is never attached to a window, so it must be measured and laid out at exactly
        // 1080 by 1080 before draw produces anything.
        shareView.root.measure(
            View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
        )
        shareView.root.layout(0, 0, w, h)
        val shareBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        shareView.root.draw(Canvas(shareBitmap))

        // Each share writes a new file named with the current millisecond timestamp inside this
        // cache subfolder.
        val cacheDir = File(appContext.cacheDir, "shared_lyrics").apply { if (!exists()) mkdirs() }
        val imageFile = File(cacheDir, "lyric_share_${System.currentTimeMillis()}.png")
        imageFile.outputStream().use { out ->
            shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        }

        withContext(Dispatchers.Main) {
            // If the fragment was removed while rendering, no chooser is started; the written file
            // stays in the cache.
            if (!isAdded) return@withContext
            val ctx = requireContext()
            // The authority must match a FileProvider declared as the package name plus
            // ".provider", or getUriForFile throws.
            val uri = FileProvider.getUriForFile(ctx, "${ctx.packageName}.provider", imageFile)
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, uri)
                // Lets the receiving app read the content URI without file permissions.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            // The new-task flag is needed because the chooser is started from a Context rather
            // than through the fragment.
            val chooser = Intent.createChooser(shareIntent, ctx.getString(R.string.share)).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            ctx.startActivity(chooser)
            dismiss()
        }
    }

    /**
     * Only the first character of the title, artist or lyric text is checked against this set, to
     * pick the secondary font.
     */
    private val persianLetters = "\u0627\u0622\u0628\u067e\u062a\u062b\u062c\u0686\u062d\u062e\u062f\u0630\u0631\u0632\u0698\u0633\u0634\u0635\u0636\u0637\u0630\u0639\u0642\u0641\u063a\u06a9\u06af\u0644\u0645\u0646\u0648\u0647\u06cc"
}
