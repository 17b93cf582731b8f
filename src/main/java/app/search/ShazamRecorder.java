/*
 * Runs on a worker thread while the fragment's isCapturing is true. It records 16-bit mono audio
 * at 16000 Hz into a 12-second rolling window and posts a wave level update for each chunk. After
 * each 4 seconds of new audio it starts a recognition attempt on a fresh thread, but only if none
 * is pending. It stops after the third attempt or when another thread clears isCapturing. The
 * recorder is always stopped and released, and a UI reset is posted.
 */
package app.search;

import android.media.AudioRecord;

import com.valnodex.R;
import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import java.util.Arrays;
import androidx.core.content.ContextCompat;

/**
 * Records microphone audio into a rolling window and hands snapshots to recognition.
 */
public final class ShazamRecorder implements Runnable {
    public final SearchFragment fragment;

    public ShazamRecorder(SearchFragment searchFragment) {
        fragment = searchFragment;
    }

    @Override
    public final void run() {
        SearchFragment fragment = this.fragment;
        // 16 is AudioFormat.CHANNEL_IN_MONO and 2 is ENCODING_PCM_16BIT. A value of zero or less
        // means these settings are not supported, which is reported as recording not supported.
        int minBufferSize = AudioRecord.getMinBufferSize(16000, 16, 2);
        if (minBufferSize <= 0) {
            fragment.stopShazam(fragment.getString(R.string.recording_not_supported));
            return;
        }
        // Permission is checked again just before the microphone opens. If it is missing, capture
        // stops with the permission message instead of failing in AudioRecord.
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.RECORD_AUDIO") != 0) {
            fragment.stopShazam(fragment.getString(R.string.mic_permission_required));
            return;
        }
        // Source 1 is MediaRecorder.AudioSource.MIC. The buffer is four times the minimum, to
        // leave slack between reads.
        AudioRecord record = new AudioRecord(1, 16000, 16, 2, minBufferSize * 4);
        // A recorder that failed to initialize is released right away, and capture stops with an
        // error message.
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            fragment.stopShazam(fragment.getString(R.string.recording_not_supported));
            return;
        }
        // 192000 samples is 12 seconds at 16000 Hz, which matches the largest tail
        // ShazamRecognizeTask cuts.
        short[] audioWindow = new short[192000];
        // Each read asks for 640 samples, which is 40 ms of audio.
        short[] chunk = new short[640];
        try {
            record.startRecording();
            outer:
            while (true) {
                int recorded = 0;
                // isCapturing is read on every pass, so a stop from the UI thread ends the loop at
                // the next chunk.
                while (fragment.isCapturing) {
                    int read = record.read(chunk, 0, 640);
                    if (read > 0) {
                        // The level update runs on the main thread and reads the first read
                        // samples of the chunk array.
                        fragment.mainHandler.post(new WaveLevelUpdate(fragment, chunk, read));
                        // Shift the rolling window left and append the new samples
                        if (read >= 192000) {
                            System.arraycopy(chunk, read - 192000, audioWindow, 0, 192000);
                        } else {
                            // For a full read of 640, keep is 191360: the window moves 640 samples
                            // left, and the new chunk fills the last 640 slots.
                            int keep = 192000 - read;
                            System.arraycopy(audioWindow, read, audioWindow, 0, keep);
                            System.arraycopy(chunk, 0, audioWindow, keep, read);
                        }
                        // recorded counts samples since the last attempt started, and goes back to
                        // 0 on each pass of the outer loop.
                        recorded += read;
                        // At 64000 samples (4 seconds), an attempt starts only if the
                        // compareAndSet claims the pending flag. While a result is pending,
                        // recording goes on and recorded keeps growing until the flag is cleared.
                        if (recorded >= 64000 && fragment.pendingResult.compareAndSet(false, true)) {
                            // Raising captureIndex before the task starts makes that attempt use a
                            // longer tail.
                            fragment.captureIndex++;
                            // The snapshot is a copy, so the window can keep changing while
                            // recognition reads it.
                            short[] snapshot = Arrays.copyOf(audioWindow, 192000);
                            new Thread(new ShazamRecognizeTask(fragment, snapshot), "shazam-recognize").start();
                            // After the third attempt, isCapturing is cleared. continue then goes
                            // back to the inner loop's test, which exits, and the method returns
                            // through finally.
                            if (fragment.captureIndex >= 3) {
                                fragment.isCapturing = false;
                                continue;
                            }
                            // Restarting the outer loop sets recorded back to 0 for the next
                            // 4-second interval.
                            continue outer;
                        }
                    }
                }
                return;
            }
        } finally {
            // The finally block runs on every exit, including exceptions from startRecording or
            // read, so the microphone is always released. TapToListenPrompt decides on the main
            // thread whether to reset the UI.
            record.stop();
            record.release();
            fragment.mainHandler.post(new TapToListenPrompt(fragment));
        }
    }
}
