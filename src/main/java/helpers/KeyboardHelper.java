package helpers;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Small UI helpers the screens call as KeyboardHelper (imported under several package names):
 * hiding the soft keyboard, short messages, and the content checksum of a stream.
 */
public final class KeyboardHelper {
    private KeyboardHelper() {
    }

    /** Hides the soft keyboard from the fragment's window. */
    public static void hideKeyboard(Fragment fragment) {
        Activity activity = fragment.getActivity();
        // A detached fragment has no window to hide the keyboard from, so nothing happens.
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // With no focused view, the fragment's root still carries the window's token.
        if (view == null) {
            view = fragment.getView();
        }
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hide the keyboard even when it was shown explicitly.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, int messageId) {
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Fragment fragment, String message) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        showMessage(fragment.requireContext(), message);
    }

    public static void showMessage(Fragment fragment, int messageId) {
        showMessage(fragment.requireContext(), messageId);
    }

    /** Shows the text when there is one, otherwise the string resource when there is one. */
    public static void showMessage(Fragment fragment, String message, Integer messageId) {
        // The text wins when both are given; with neither, nothing is shown.
        if (message != null) {
            showMessage(fragment, message);
        } else if (messageId != null) {
            showMessage(fragment, messageId.intValue());
        }
    }

    /** The MD5 of the stream's remaining bytes, as lower-case hex. The stream is not closed. */
    public static String computeChecksum(InputStream input) throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
        // Reads to the end of the stream; an empty stream still gives a digest, that of no bytes.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = input.read(buffer)) != -1) {
            digest.update(buffer, 0, read);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            // %02x keeps leading zeros and prints negative bytes as two digits (-1 becomes "ff"),
            // so the result is always 32 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
