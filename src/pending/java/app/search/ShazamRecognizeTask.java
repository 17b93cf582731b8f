package app.search;

import androidx.lifecycle.ViewModelKt;

import com.google.firebase.messaging.m1_2;
import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import java.util.Arrays;

import audio.fingerprint.FingerprintExtractor;
import audio.fingerprint.PeakIndex;
import kotlinx.coroutines.Dispatchers;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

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
            int min = Math.min(fragment.captureIndex * 64000, 192000);
            int from = samples.length - min;
            int length = samples.length;
            ArraysKt.copyOfRangeToIndexCheck(length, samples.length);
            short[] tail = Arrays.copyOfRange(samples, from, length);
            FingerprintExtractor.Companion companion = FingerprintExtractor.Companion;
            PeakIndex signature = FingerprintExtractor.Companion.fromSamples(tail);
            SearchViewModel viewModel = fragment.getSearchViewModel();
            Intrinsics.checkNotNullParameter(signature, "signature");
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new RecognizeSong(viewModel, signature, null));
            return;
        } catch (Throwable e) {
            e.printStackTrace();
            fragment.pendingResult.set(false);
            fragment.mainHandler.post(new m1_2(fragment, 1));
            return;
        }
    }
}
