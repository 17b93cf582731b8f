/*
 * Builds a binary audio signature from a PeakIndex, sends it as an encrypted JSON request and
 * turns the decrypted reply into a RecognitionResult. recognizeSong writes a header of constants
 * and zero placeholders, then one chunk for each non-empty peak list. It patches the size and
 * CRC32 fields into the finished byte array and Base64-encodes it as a data URI. The URI, sample
 * count and a fixed 16000 Hz rate are AES-encrypted with the key from appPreference and posted
 * through shazamApi. The reply is decrypted with the same key and parsed leniently.
 */
package app.repository

import android.util.Base64
import app.core.decryptJson
import app.core.encryptAes
import audio.fingerprint.ByteWriter
import app.util.processBody
import audio.fingerprint.PeakIndex
import audio.fingerprint.RecognitionResult
import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import java.util.zip.CRC32
import app.util.ApiResult
import org.json.JSONObject

suspend fun ShazamRepository.recognizeSong(signatureSource: PeakIndex): ApiResult<RecognitionResult> {
        val dataNode = JSONObject()
        val numSamples = signatureSource.sampleCount
        val ba = ByteArrayOutputStream()

        ByteWriter.writeLong(ba, 0xCAFE2580L)   // magic1
        // Left zero here and overwritten at offset 4 once the whole array exists, because the
        // checksum covers bytes written later.
        ByteWriter.writeLong(ba, 0)              // CRC32 (placeholder)
        ByteWriter.writeLong(ba, 0)              // sizeMinus8 (placeholder)
        ByteWriter.writeLong(ba, 0x94119C00L)   // magic3
        ByteWriter.writeLong(ba, 0)              // zero
        ByteWriter.writeLong(ba, 0)              // alwaysZero1
        ByteWriter.writeLong(ba, 0)              // alwaysZero2
        ByteWriter.writeLong(ba, 3L shl 27)      // freqBandsMagic = 3<<27

        ByteWriter.writeLong(ba, 0)              // alwaysZero3
        ByteWriter.writeLong(ba, 0)              // alwaysZero4

        // Sample count plus 0.24 s worth of samples at 16 kHz
        ByteWriter.writeLong(ba, ((16000 * 0.24).toInt() + numSamples).toLong())

        ByteWriter.writeLong(ba, 0x007C0000L)   // fp1
        ByteWriter.writeLong(ba, 0x40000000L)   // fp2
        ByteWriter.writeLong(ba, 0)              // size (placeholder)

        // Peak entries
        for (fftNum in signatureSource.peaks.indices) {
            val peaks = signatureSource.peaks[fftNum]
            // Empty peak lists produce no chunk at all, so their fftNum never appears in the
            // output.
            if (peaks.isEmpty()) continue

            val buf = ByteArrayOutputStream()
            var previousPassNumber = 0
            for (peak in peaks) {
                val passNumber = peak.fftPassNumber
                // Peaks in one list must be sorted by pass number; a decrease throws
                // IllegalArgumentException and aborts the whole request.
                require(passNumber >= previousPassNumber)
                // A gap of 255 or more cannot fit in the one-byte delta, so a 0xFF marker and the
                // absolute pass number are written instead. The delta then restarts from that pass
                // and is 0. For example, a jump from 10 to 300 writes 0xFF, then 300, then delta
                // 0.
                if (passNumber - previousPassNumber >= 255) {
                    buf.write(0xFF)
                    ByteWriter.writeLong(buf, passNumber.toLong())
                    previousPassNumber = passNumber
                }
                // Ordinary delta byte, from 0 to 254; for example, previous 10 and pass 12 give 2.
                buf.write((passNumber - previousPassNumber) and 0xFF)
                val mag = peak.peakMagnitude
                // Magnitude and frequency bin are written low byte first, and only their lower 16
                // bits are kept.
                buf.write(mag and 0xFF)
                buf.write((mag shr 8) and 0xFF)
                val freq = peak.correctedPeakFrequencyBin
                buf.write(freq and 0xFF)
                buf.write((freq shr 8) and 0xFF)
                previousPassNumber = passNumber
            }
            val chunkData = buf.toByteArray()
            val chunkSize = chunkData.size
            // The chunk tag is the list index added to a constant; for example, index 2 gives
            // 0x60030042.
            val fftBase = fftNum + 0x60030040L
            ByteWriter.writeLong(ba, fftBase)
            ByteWriter.writeLong(ba, chunkSize.toLong())
            ba.write(chunkData)
            // 4-byte align padding
            val padding = (4 - chunkSize % 4) % 4
            repeat(padding) { ba.write(0) }
        }

        val raw = ba.toByteArray()
        // Patch sizeMinus8 at offset 8
        val sizeMinus8 = (raw.size - 48).toLong()
        ByteWriter.patchLong(raw, 8, sizeMinus8)
        // Patch the same size at offset 52
        ByteWriter.patchLong(raw, 52, sizeMinus8)
        // Patch CRC32 at offset 4 (over everything from offset 8 onwards)
        val crc = CRC32()
        // Computed after both size patches so the checksum includes them; bytes 0 through 7 are
        // excluded.
        crc.update(raw, 8, raw.size - 8)
        ByteWriter.patchLong(raw, 4, crc.value)

        // NO_WRAP keeps the Base64 free of line breaks so it stays a single data URI string.
        val base64 = Base64.encodeToString(raw, Base64.NO_WRAP)
        val signatureUri = "data:audio/vnd.shazam.sig;base64,$base64"

        dataNode.put("signatureUri", signatureUri)
        dataNode.put("numberSamples", numSamples)
        dataNode.put("sampleRateHz", 16000)
        val jsonStr = dataNode.toString()

        val key = appPreference.getCryptoKey()

        // Only the encrypted string goes out, under the "data" property.
        val ena = encryptAes(jsonStr, key)
        val payload = JsonObject()
        payload.addProperty("data", ena)

        // ShazamApi.recognizeSong performs the request
        return processBody(shazamApi.recognizeSong(payload)) { responseBody ->
            val innerJsonStr = responseBody.string()
            // Decrypts with the same stored key that encrypted the request.
            val decryptedData = decryptJson(innerJsonStr, appPreference.getCryptoKey())
            /** Decrypted json */
            val safeJson = decryptedData ?: ""
            /** Json that we will parse */
            val json = JSONObject(safeJson)
            // Highly flexible parsing logic
            val isMatched = json.optBoolean("matched", false)
            // When the reply has no "track" object, the fields are read from the top-level object
            // instead.
            val track = json.optJSONObject("track") ?: json
            // org.json's optString gives "" for a missing key and "null" for a JSON null, so both
            // count as absent.
            var title: String? = track.optString("title")
            if (title.isNullOrEmpty() || title == "null") title = null

            var artist: String? = track.optString("subtitle")
            // "subtitle" is preferred; "artist" is only tried when it is missing or empty.
            if (artist.isNullOrEmpty()) artist = track.optString("artist")
            if (artist.isNullOrEmpty() || artist == "null") artist = null

            var trackKey: String? = track.optString("key")
            // Falls back from "key" to "trackKey" in the same way.
            if (trackKey.isNullOrEmpty()) trackKey = track.optString("trackKey")
            if (trackKey.isNullOrEmpty() || trackKey == "null") trackKey = null

            var isrc: String? = track.optString("isrc")
            if (isrc.isNullOrEmpty() || isrc == "null") isrc = null

           val returnable = RecognitionResult(
                isMatched,
                title,
                artist,
                trackKey,
                isrc,
                safeJson
            )
            // The decrypted text is kept in the result alongside the extracted fields.
            ApiResponse(
                data = returnable
            )
        }
}
