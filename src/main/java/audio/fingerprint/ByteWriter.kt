package audio.fingerprint

import java.io.OutputStream

/**
 * The signature's 32-bit little-endian fields: written to a stream, or patched in place once a
 * size or checksum is known.
 */
object ByteWriter {
    /**
     * Low byte first, and only the low 32 bits are written: 0x12345678 is written as 78 56 34 12.
     */
    fun writeLong(out: OutputStream, value: Long) {
        out.write((value and 0xFF).toInt())
        out.write(((value shr 8) and 0xFF).toInt())
        out.write(((value shr 16) and 0xFF).toInt())
        out.write(((value shr 24) and 0xFF).toInt())
    }

    /**
     * The same byte order, written into bytes[offset] through bytes[offset + 3], which must lie
     * within the array.
     */
    fun patchLong(bytes: ByteArray, offset: Int, value: Long) {
        for (i in 0 until 4) {
            bytes[offset + i] = ((value shr (8 * i)) and 0xFF).toByte()
        }
    }
}
