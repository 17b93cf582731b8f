/*
 * Percent-encodes and percent-decodes URL text between pos and limit. The $default entry points
 * turn bit masks into default arguments before doing the work. Both directions first scan for a
 * character that needs work and return a plain substring if none is found. Only then do they copy
 * the untouched prefix into a Buffer and handle the rest code point by code point. Encoding writes
 * each disallowed code point as its UTF-8 bytes, each one as a %XX triplet with upper-case hex
 * digits.
 */
package app.url;

import buffer.Buffer;

import hex.HexDigits;

import app.regex.Strings;

import lang.Unit;

public final class PercentCodingKt {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Bit 1 replaces pos with 0 and bit 2 replaces limit with the input length. When bits 8, 16,
     * 32 or 64 are clear, alreadyEncoded, strict, plusIsSpace or unicodeAllowed are set true. For
     * example, mask 3 encodes the whole input with all four flags true. Passing 128 makes
     * percentEncodeFull keep every argument as given.
     */
    public static String percentEncode$default(int pos, int limit, int mask, String input, String encodeSet) {
        int start = (mask & 1) != 0 ? 0 : pos;
        int end = (mask & 2) != 0 ? input.length() : limit;
        boolean alreadyEncoded = (mask & 8) == 0;
        boolean strict = (mask & 16) == 0;
        boolean plusIsSpace = (mask & 32) == 0;
        boolean unicodeAllowed = (mask & 64) == 0;
        return percentEncodeFull(input, start, end, encodeSet, alreadyEncoded, strict, plusIsSpace, unicodeAllowed, 128);
    }

    /**
     * True when pos holds '%' followed by two hex digits, all before limit. For example, "%2F"
     * with limit 3 passes, while "%2" fails the bounds check.
     */
    public static final boolean isPercentEncodedAt(int pos, int limit, String input) {
        return pos + 2 < limit && input.charAt(pos) == '%' && HexDigits.parseHexDigit(input.charAt(pos + 1)) != -1 && HexDigits.parseHexDigit(input.charAt(pos + 2)) != -1;
    }

    /**
     * Bit 1 resets pos to 0 and bit 2 sets limit to the string length. When bit 4 is clear, '+'
     * decodes to a space.
     */
    public static String percentDecode$default(int pos, int limit, int mask, String encoded) {
        int plusIsSpace = 0;
        if ((mask & 1) != 0) {
            pos = 0;
        }
        if ((mask & 2) != 0) {
            limit = encoded.length();
        }
        if ((mask & 4) == 0) {
            plusIsSpace = 1;
        }
        int index = pos;
        while (index < limit) {
            char charAt = encoded.charAt(index);
            // Skips characters that need no decoding, so input without '%' or a decoded '+' comes
            // back as a substring without allocating a Buffer.
            if (charAt != '%' && (charAt != '+' || plusIsSpace == 0)) {
                index++;
                continue;
            }
            Buffer out = new Buffer();
            out.writeUtf8Range(pos, index, encoded);
            while (index < limit) {
                int codePoint = encoded.codePointAt(index);
                int lastDigit;
                // A '%' with two hex digits inside limit becomes one byte, so "%41" writes 0x41. A
                // '%' without two valid digits falls through and is copied unchanged.
                if (codePoint == 37 && (lastDigit = index + 2) < limit) {
                    int high = HexDigits.parseHexDigit(encoded.charAt(index + 1));
                    int low = HexDigits.parseHexDigit(encoded.charAt(lastDigit));
                    if (high != -1 && low != -1) {
                        // Bytes are written raw, so a multi-byte UTF-8 sequence spread over
                        // several triplets becomes one character again in readUtf8.
                        out.writeByte((high << 4) + low);
                        // The charCount of '%' is 1, so index lands just past the second hex
                        // digit.
                        index = Character.charCount(codePoint) + lastDigit;
                        continue;
                    }
                } else if (codePoint == 43 && plusIsSpace != 0) {
                    out.writeByte(32);
                    index++;
                    continue;
                }
                out.writeCodePoint(codePoint);
                index += Character.charCount(codePoint);
            }
            return out.readUtf8();
        }
        return encoded.substring(pos, limit);
    }

    /**
     * Bit 1 resets pos, bit 2 resets limit, bits 8 and 16 force alreadyEncoded and strict false,
     * and bit 64 forces allowUnicode false.
     */
    public static String percentEncodeFull(String input, int pos, int limit, String encodeSet, boolean alreadyEncoded, boolean strict, boolean plusIsSpace, boolean unicodeAllowed, int mask) {
        boolean allowUnicode = false;
        if ((mask & 1) != 0) {
            pos = 0;
        }
        if ((mask & 2) != 0) {
            limit = input.length();
        }
        if ((mask & 8) != 0) {
            alreadyEncoded = false;
        }
        if ((mask & 16) != 0) {
            strict = false;
        }
        if ((mask & 64) == 0) {
            allowUnicode = unicodeAllowed;
        }
        int index = pos;
        while (index < limit) {
            int codePoint = input.codePointAt(index);
            // A code point passes through unchanged only when all of these hold: it is printable
            // ASCII, or non-ASCII while allowUnicode is set; it is not in encodeSet; if it is '%',
            // alreadyEncoded is set and either strict is off or a valid %XX follows; and it is not
            // a '+' that should mean a space.
            if (codePoint >= 32 && codePoint != 127 && (codePoint < 128 || allowUnicode) && !Strings.contains(encodeSet, (char) codePoint)
                    && (codePoint != 37 || alreadyEncoded && (!strict || isPercentEncodedAt(index, limit, input))) && (codePoint != 43 || !plusIsSpace)) {
                index += Character.charCount(codePoint);
                continue;
            }
            Buffer out = new Buffer();
            out.writeUtf8Range(pos, index, input);
            Buffer utf8Buffer = null;
            int codePoint2;
            for (; index < limit; index += Character.charCount(codePoint2)) {
                codePoint2 = input.codePointAt(index);
                // With alreadyEncoded, tab, LF, FF and CR are dropped from the output.
                if (alreadyEncoded && (codePoint2 == 9 || codePoint2 == 10 || codePoint2 == 12 || codePoint2 == 13)) {
                    Unit unit = Unit.INSTANCE;
                } else {
                    String plus = "+";
                    // Identity check: only this exact encode set writes spaces as '+'.
                    if (codePoint2 == 32 && encodeSet == " !\"#$&'()+,/:;<=>?@[\\]^`{|}~") {
                        out.writeUtf8("+");
                    } else if (codePoint2 == 43 && plusIsSpace) {
                        // A '+' stays literal in text that is already encoded; otherwise it
                        // becomes %2B so it is not read back as a space.
                        if (!alreadyEncoded) {
                            plus = "%2B";
                        }
                        out.writeUtf8(plus);
                    } else if (codePoint2 >= 32 && codePoint2 != 127 && (codePoint2 < 128 || allowUnicode)
                            && !Strings.contains(encodeSet, (char) codePoint2) && (codePoint2 != 37 || alreadyEncoded && (!strict || isPercentEncodedAt(index, limit, input)))) {
                        out.writeCodePoint(codePoint2);
                    } else {
                        // The scratch buffer is created once and reused. Each code point is
                        // written as UTF-8 and then drained byte by byte, so 'é' gives bytes C3 A9
                        // and the output "%C3%A9".
                        if (utf8Buffer == null) {
                            utf8Buffer = new Buffer();
                        }
                        utf8Buffer.writeCodePoint(codePoint2);
                        while (!utf8Buffer.exhausted()) {
                            byte readByte = utf8Buffer.readByte();
                            out.writeByte(37);
                            char[] digits = HEX_DIGITS;
                            // Masking with 0xff stops a negative byte from sign-extending before
                            // its high nibble is taken.
                            out.writeByte(digits[((readByte & 0xff) >> 4) & 15]);
                            out.writeByte(digits[readByte & 15]);
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                }
            }
            return out.readUtf8();
        }
        return input.substring(pos, limit);
    }
}
