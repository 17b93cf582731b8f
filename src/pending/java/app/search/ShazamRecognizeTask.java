package app.search;

import androidx.lifecycle.ViewModelKt;

import com.google.firebase.messaging.m1_2;
import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import java.util.Arrays;

import audio.fingerprint.FingerprintExtractor;
import audio.fingerprint.PeakIndex;
import xk.y0_2;

/**
 * Builds a signature from the latest recorded samples and starts recognition.
 */
public final class ShazamRecognizeTask implements Runnable {
    public final SearchFragment fragment;
    public final short[] samples;

    public ShazamRecognizeTask(SearchFragment searchFragment, short[] sArr) {
        fragment = searchFragment;
        samples = sArr;
    }

    @Override
    public final void run() {
        SearchFragment fragment = this.fragment;
        short[] samples = this.samples;
        try {
            // Use more of the recorded audio with every attempt
            int min = Math.min(fragment.recognitionAttempts * 64000, 192000);
            int from = samples.length - min;
            int length = samples.length;
            wj.k_2.k(length, samples.length);
            short[] tail = Arrays.copyOfRange(samples, from, length);
            FingerprintExtractor.Companion companion = FingerprintExtractor.Companion;
            PeakIndex signature = FingerprintExtractor.Companion.fromSamples(tail);
            SearchViewModel viewModel = fragment.getSearchViewModel();
            lk.k_2.e(signature, "signature");
            xk.g0_2 viewModelScope = ViewModelKt.getViewModelScope(viewModel);
            fl.c_2 dispatcher = y0_2.a;
            ja.a_2.f(viewModelScope, fl.b_2.k, new RecognizeSong(viewModel, signature, null), 2);
            return;
        } catch (Throwable e) {
            e.printStackTrace();
            fragment.isRecognizing.set(false);
            fragment.mainHandler.post(new m1_2(fragment, 1));
            return;
        }
    }
}
