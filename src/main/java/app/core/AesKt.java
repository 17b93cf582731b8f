/*
 * Encrypts and decrypts text with AES in CFB mode without padding, cutting both the 16-character
 * IV and the 16-character key from fixed positions in a cookie name. decryptJson hex-decodes a
 * response through decryptAes and trims it to its last closing brace, returning null on failure.
 * encryptAes runs the same cipher forward and returns uppercase hex. Both sides cut the key and IV
 * the same way, and CFB keeps the length, so decryptJson(encryptAes(s, c), c) gives back s up to
 * its last brace.
 */
package app.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import kotlin.jvm.internal.Intrinsics;
import okio.ByteString;

public final class AesKt {
    /**
     * The cookie name must be at least 49 characters long. These substrings run before the try
     * block, so a shorter name throws StringIndexOutOfBoundsException to the caller instead of
     * returning null.
     */
    public static final String decryptJson(String response, String cookieName) {
        Intrinsics.checkNotNullParameter(response, "response");
        new AesKt();
        // Characters 13 to 28 form the IV and characters 33 to 48 form the key, 16 each. ASCII
        // text of that length gives 16 bytes, an AES-128 key.
        String iv = cookieName.substring(13, 29);
        Intrinsics.checkNotNullExpressionValue(iv, "substring(...)");
        String key = cookieName.substring(33, 49);
        Intrinsics.checkNotNullExpressionValue(key, "substring(...)");
        try {
            String decrypted = decryptAes(response, key, iv);
            // Drop anything after the last closing brace
            int strlen = decrypted.lastIndexOf("}");
            // lastIndexOf is always below the length, so this trims every time. Text of length 10
            // whose last brace is at index 7 keeps its first 8 characters, and text with no brace
            // gives -1 and becomes empty.
            if(decrypted.length() > strlen) {
                decrypted = decrypted.substring(0, strlen + 1);
                Intrinsics.checkNotNullExpressionValue(decrypted, "substring(...)");
            }
            return decrypted;
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final String decryptAes(String value, String keyString, String ivString) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // decodeHex needs an even count of hex digits. CFB with no padding decrypts any byte count
        // and returns as many bytes as it is given.
        byte[] value0 = ByteString.decodeHex(value).toByteArray();
        Charset charset0 = StandardCharsets.UTF_8;
        Intrinsics.checkNotNullExpressionValue(charset0, "UTF_8");
        byte[] keyBytes = keyString.getBytes(charset0);
        Intrinsics.checkNotNullExpressionValue(keyBytes, "getBytes(...)");
        byte[] ivBytes = ivString.getBytes(charset0);
        Intrinsics.checkNotNullExpressionValue(ivBytes, "getBytes(...)");
        SecretKeySpec newKey = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, newKey, new IvParameterSpec(ivBytes));
        byte[] decryptBytes = cipher.doFinal(value0);
        Intrinsics.checkNotNullExpressionValue(decryptBytes, "doFinal(...)");
        return new String(decryptBytes, StandardCharsets.UTF_8);
    }

    public static final String encryptAes(String value, String cookieName) {
        try {
            new AesKt();
            String ivString = cookieName.substring(13, 29);
            Intrinsics.checkNotNullExpressionValue(ivString, "substring(...)");
            String keyString = cookieName.substring(33, 49);
            Intrinsics.checkNotNullExpressionValue(keyString, "substring(...)");
            Charset charset0 = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(charset0, "UTF_8");
            byte[] valueBytes = value.getBytes(charset0);
            Intrinsics.checkNotNullExpressionValue(valueBytes, "getBytes(...)");
            byte[] keyBytes = keyString.getBytes(charset0);
            Intrinsics.checkNotNullExpressionValue(keyBytes, "getBytes(...)");
            byte[] ivBytes = ivString.getBytes(charset0);
            Intrinsics.checkNotNullExpressionValue(ivBytes, "getBytes(...)");
            SecretKeySpec newKey = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, newKey, new IvParameterSpec(ivBytes));
            byte[] encryptedBytes = cipher.doFinal(valueBytes);
            StringBuilder b0 = new StringBuilder();
            for(byte b1: encryptedBytes) {
                // Each byte becomes two uppercase hex digits, with negative bytes shown unsigned,
                // so byte -1 gives FF and the result is twice as long as the UTF-8 input.
                String format = String.format("%02X", Arrays.copyOf(new Object[]{b1}, 1));
                b0.append(format);
            }
            String s = b0.toString();
            Intrinsics.checkNotNullExpressionValue(s, "toString(...)");
            return s;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the original throwable leaves unchanged.
        // The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
