/*
 * Turns PCM into band-grouped spectral peaks, one 128-sample hop at a time in a fixed order: write
 * the hop, window and FFT the whole 2048-sample ring, store the power row, then max-filter it and
 * spread it into peakHistory. frameIndex and historyIndex start at 0 and advance together, so a
 * hop's spectrogram row and history row share an index. A frame is judged 45 hops late, once the
 * history rows it is compared against have taken in all later frames. Survivors get a sub-bin
 * frequency from a parabola through neighbouring log powers and are appended to their band's
 * PeakIndex list.
 */
package audio.fingerprint;

import java.util.Arrays;
import java.util.List;

/**
 * Extracts FrequencyPeaks (landmarks) from raw 16-bit PCM audio.
 * Samples are fed in hops of 128 into a 2048-sample ring buffer; each hop runs a
 * Hann-windowed FFT, stores the power spectrum, max-filters it over neighbouring bins
 * and frames, and keeps local maxima that fall into one of four frequency bands.
 */
public final class FingerprintExtractor {
    public final short[] sampleBuffer = new short[0x800];
    public int bufferWritePos;

    public final double[] windowedSamples = new double[0x800];
    public final double[] realPart = new double[0x800];
    public final double[] imagPart = new double[0x800];

    public final double[][] spectrogram = new double[0x100][];
    /**
     * Parallel ring at historyIndex; once six later hops have run, row r holds at bin x the max
     * over bins x..x+2 of frames r, r+1, r+3 and r+6.
     */
    public final double[][] peakHistory = new double[0x100][];

    public int frameIndex;
    public int historyIndex;
    public int frameCount;

    public final PeakIndex peakIndex;

    public FingerprintExtractor(final int capacity) {
        for (int i = 0; i < 0x100; i++) spectrogram[i] = new double[1025];
        for (int i = 0; i < 0x100; i++) peakHistory[i] = new double[1025];
        peakIndex = new PeakIndex(capacity);
    }

    public static final class Companion {
        public static PeakIndex extractPeaks(final short[] pcm) {
            final FingerprintExtractor extractor = new FingerprintExtractor(pcm.length);

            final int slidingSoundSizeInBytes = 128; // samples per hop
            // Integer division drops a trailing partial hop: 1000 samples give 7 hops and the last
            // 104 are never read; fewer than 128 samples return the PeakIndex with nothing added.
            final int frames = pcm.length / slidingSoundSizeInBytes;

            final short[] temp = new short[slidingSoundSizeInBytes];

            for (int i = 0; i < frames; i++) {
                System.arraycopy(pcm, i * slidingSoundSizeInBytes, temp, 0, slidingSoundSizeInBytes);

                int pos = extractor.bufferWritePos;
                System.arraycopy(temp, 0, extractor.sampleBuffer, pos, slidingSoundSizeInBytes);
                // Wraps mod 2048; as 2048 is a multiple of 128, a hop never straddles the ring's
                // end, which the single arraycopy above relies on.
                extractor.bufferWritePos = (extractor.bufferWritePos + slidingSoundSizeInBytes) & 0x7FF;

                // 1. Hann window and FFT
                for (int j = 0; j < 0x800; j++) {
                    // Starting at the advanced write position reads the ring oldest to newest; in
                    // the first 15 hops its older part is still zero.
                    extractor.windowedSamples[j] = extractor.sampleBuffer[(extractor.bufferWritePos + j) & 0x7FF] * hannWindow[j];
                }

                System.arraycopy(extractor.windowedSamples, 0, extractor.realPart, 0, 2048);
                // The previous hop left its FFT output here.
                Arrays.fill(extractor.imagPart, 0.0);

                // In-place Cooley-Tukey FFT
                final int n = extractor.realPart.length;
                if ((n & (n - 1)) != 0) throw new IllegalArgumentException("FFT size must be a power of two");

                // Bit-reversal permutation: j tracks found's reversed index by carrying an added 1
                // from the top bit down, and swapping only when found < j moves each pair once.
                int j = 0;
                for (int found = 1; found < n; found++) {
                    int bit = n >> 1;
                    while ((j & bit) != 0) {
                        j ^= bit;
                        bit >>= 1;
                    }
                    j |= bit;
                    if (found < j) {
                        double tempReal = extractor.realPart[found];
                        extractor.realPart[found] = extractor.realPart[j];
                        extractor.realPart[j] = tempReal;
                        double tempImag = extractor.imagPart[found];
                        extractor.imagPart[found] = extractor.imagPart[j];
                        extractor.imagPart[j] = tempImag;
                    }
                }

                // Butterfly stages for sizes 2 up to 2048; the twiddle starts at 1 and is rotated
                // per pair by a complex multiply rather than fresh cos and sin calls.
                for (int size = 2; size <= n; size <<= 1) {
                    double angle = -2.0 * Math.PI / size;
                    double wMulCos = Math.cos(angle);
                    double wMulSin = Math.sin(angle);
                    for (int start = 0; start < n; start += size) {
                        double wCos = 1.0;
                        double wSin = 0.0;
                        int half = size / 2;
                        for (int pair = 0; pair < half; pair++) {
                            int u = start + pair;
                            int v = u + half;
                            double uReal = extractor.realPart[u], uImag = extractor.imagPart[u];
                            double vReal = extractor.realPart[v], vImag = extractor.imagPart[v];
                            double vCosReal = vReal * wCos - vImag * wSin;
                            double vCosImag = vReal * wSin + vImag * wCos;

                            extractor.realPart[u] = uReal + vCosReal;
                            extractor.imagPart[u] = uImag + vCosImag;
                            extractor.realPart[v] = uReal - vCosReal;
                            extractor.imagPart[v] = uImag - vCosImag;

                            double nextCos = wCos * wMulCos - wSin * wMulSin;
                            wSin = wCos * wMulSin + wSin * wMulCos;
                            wCos = nextCos;
                        }
                    }
                }

                // Power spectrum, floored at 1e-10
                double[] fftMagnitudeSquare = extractor.spectrogram[extractor.frameIndex];
                // Bins 0..1024 suffice because a real input's upper bins mirror them; the 1e-10
                // floor keeps every value positive so the logarithms taken later stay finite.
                for (int bin = 0; bin < 0x401; bin++) {
                    double real = extractor.realPart[bin];
                    double imag = extractor.imagPart[bin];
                    double power = (real * real + imag * imag) / 131072.0;
                    fftMagnitudeSquare[bin] = Math.max(power, 1.0e-10);
                }
                extractor.frameIndex = (extractor.frameIndex + 1) & 0xFF; // ring buffer of 256 frames

                // 2. Sliding Window Maximum Filter (Neighborhoods)
                double[] magSquare = extractor.spectrogram[(extractor.frameIndex - 1) & 0xFF];
                double[] localMax = extractor.peakHistory[extractor.historyIndex];
                System.arraycopy(magSquare, 0, localMax, 0, 1025);
                // The ascending in-place pass stays exact because bins x+1 and x+2 change only
                // later, so bin x gets the max of original bins x..x+2; bins 1023 and 1024 keep
                // their own values.
                for (int x = 0; x < 1023; x++) {
                    localMax[x] = Math.max(localMax[x], Math.max(localMax[x + 1], localMax[x + 2]));
                }

                // Spread this frame's maxima into the frames 1, 3 and 6 steps back
                double[] step1Data = localMax.clone();
                // Offsets 0xFF, 0xFD and 0xFA are -1, -3 and -6 mod 256, so a row stops changing
                // only six hops after it was written.
                for (int x = 0; x < 1025; x++) {
                    int x_cor0 = x;
                    int x_cor1 = x_cor0;
                    int x_cor2 = x_cor0;
                    extractor.peakHistory[(extractor.historyIndex + 0xFF) & 0xFF][x_cor0] = Math.max(
                            extractor.peakHistory[(extractor.historyIndex + 0xFF) & 0xFF][x_cor0],
                            step1Data[x_cor0]);
                    extractor.peakHistory[(extractor.historyIndex + 0xFD) & 0xFF][x_cor1] = Math.max(
                            extractor.peakHistory[(extractor.historyIndex + 0xFD) & 0xFF][x_cor1],
                            step1Data[x_cor1]);
                    extractor.peakHistory[(extractor.historyIndex + 0xFA) & 0xFF][x_cor2] = Math.max(
                            extractor.peakHistory[(extractor.historyIndex + 0xFA) & 0xFF][x_cor2],
                            step1Data[x_cor2]);

                }

                // Moves the history index to the next frame
                extractor.historyIndex = (extractor.historyIndex + 1) & 0xFF;
                extractor.frameCount++;
                // The judged frame is 45 hops behind the current one, and the latest history row
                // read, 39 hops after it, is final only once frame +45 has been spread, hence 46
                // hops.
                if (extractor.frameCount >= 46) {
                    // Subtraction binds tighter than &, so this is (frameIndex-46) mod 256, the
                    // row filled 45 hops before the current one.
                    double[] S_cur = extractor.spectrogram[extractor.frameIndex - 46 & 0xFF];
                    // Three rows before S_cur's frame, so with the spreading it covers frames -3,
                    // -2, 0 and +3 around it, S_cur included.
                    double[] maxCur = extractor.peakHistory[extractor.historyIndex - 49 & 0xFF];
                    int[] dx_amp = {-10, -7, -4, -3, 1, 2, 5, 8};
                    // Added mod 256 to historyIndex, these land at frames -7 and +1, then -45 to
                    // -10 and +4 to +39 in steps of 7, relative to S_cur; for historyIndex 100,
                    // 165 gives row 9.
                    int[] dx_full = {-53, -45, 165, 172, 179, 186, 193, 200, 214, 221, 228, 235, 242, 249};

                    // Bins 10..1014 keep every bin read, from p-10 up to p+8, inside the rows.
                    for (int p = 10; p < 1015; p++) {
                        double dbVal = S_cur[p];
                        if (dbVal < 0.015625) continue;
                        // maxCur[p-1] spans bins p-1..p+1 and includes S_cur[p] itself, so passing
                        // means S_cur[p] is that neighbourhood's maximum; ties still pass.
                        if (dbVal < maxCur[p - 1]) continue;

                        double maxNbr = 0.0;
                        // The eight offsets cover bins p-10..p-1 and p+1..p+10 in groups of three,
                        // leaving p out, and the peak must beat them strictly.
                        for (int d : dx_amp) maxNbr = Math.max(maxNbr, maxCur[p + d]);
                        if (S_cur[p] <= maxNbr) continue;

                        double maxFull = maxNbr;
                        for (int d : dx_full) {
                            // Reading at p-1 again spans bins p-1..p+1 of each wider frame; rows
                            // not yet written hold zeros and cannot block a value of at least
                            // 0.015625.
                            maxFull = Math.max(maxFull, extractor.peakHistory[(extractor.historyIndex + d) & 0xFF][p - 1]);
                        }
                        if (S_cur[p] <= maxFull) continue;

                        // Hop number of S_cur's frame, 0 for the first frame judged.
                        int sourcePass = extractor.frameCount - 46;

                        // Quadratic interpolation
                        double logVal = Math.log(S_cur[p]);
                        final double amplitude_min = 0.015625;
                        double log_mtx = 1477.3;
                        final double log_offset = 6144.0;
                        final double interpolation_scale = 32.0;
                        // Log power is floored at 0.015625 before scaling, so p_cur is at least
                        // about 6167.08; both neighbours get the same mapping.
                        double p_cur = Math.max(logVal, amplitude_min) * log_mtx + log_offset;

                        double p_prev = Math.max(Math.log(S_cur[p - 1]), amplitude_min) * log_mtx + log_offset;
                        double p_next = Math.max(Math.log(S_cur[p + 1]), amplitude_min) * log_mtx + log_offset;

                        // Parabola vertex offset times 32: p_prev 6000, p_cur 6200 and p_next 6100
                        // give 100*32/300 ≈ 10.67.
                        double delta = (p_next - p_prev) * interpolation_scale / (2.0 * p_cur - p_prev - p_next);
                        int d_corrected = 0;
                        // NaN comes only from 0/0, when both neighbours equal p_cur; otherwise the
                        // cast truncates toward zero, so 10.67 becomes 10.
                        if (Double.isNaN(delta)) {
                            d_corrected = 0;
                        } else {
                            // Sub-bin frequency shift
                            d_corrected = (int) delta;
                        }

                        // For p 100 and offset 10 this is 6410, masked to 16 bits; times
                        // 0.1220703125 it truncates to 782.
                        int f_corrected = ((p * 64) + d_corrected) & 0xFFFF;
                        // Interpolated bin (in 1/64 steps) to frequency
                        int f_candidate = (int) (f_corrected * 0.1220703125);

                        double amplitude_unscaled = p_cur;

                        // Band boundaries
                        final int midBand1 = 250;
                        final int midBand2 = 520;
                        final int midBand3 = 1450;
                        final int midBand4 = 3500;
                        final int topBand = 5501;

                        // The four half-open ranges are disjoint, so at most one flag is 1; 782
                        // from the example sets logand2 and lands in band 1.
                        int logand1 = (!((midBand1 <= f_candidate) && (f_candidate < midBand2))) ? 0 : 1;
                        int logand2 = (!((midBand2 <= f_candidate) && (f_candidate < midBand3))) ? 0 : 1;
                        int logand3 = (!((midBand3 <= f_candidate) && (f_candidate < midBand4))) ? 0 : 1;
                        int logand4 = (!((midBand4 <= f_candidate) && (f_candidate < topBand))) ? 0 : 1;
                        /*
                         * f_candidate is integer frequency value
                         * Only values in [250, 5501) get a band
                         **/
                        int band = -1;
                        if (logand1 == 1) {
                            band = 0; // Band Lower
                        } else if (logand2 == 1) {
                            band = 1; // Band Mid1
                        } else if (logand3 == 1) {
                            band = 2; // Band Mid2
                        } else if (logand4 == 1) {
                            band = 3; // Band Upper
                        }

                        if (band != -1) {
                            List<FrequencyPeak> peakList = extractor.peakIndex.bands[band];

                            // Clamps p_cur into 0..65535 and truncates, so 6167.08 is stored as
                            // 6167.
                            int peak_mag_after = Double.isNaN(amplitude_unscaled) || amplitude_unscaled <= 0.0 ? 0 : (amplitude_unscaled >= 65535.0 ? 65535 : (int) amplitude_unscaled);

                            // Appended in hop order, so each band list has non-decreasing
                            // fftPassNumber.
                            peakList.add(new FrequencyPeak(sourcePass, peak_mag_after, f_corrected));
                        }
                    }
                }
            }
            return extractor.peakIndex;
        }
    }

    public static final Companion Companion = new Companion();


    static {
        final double[] window = new double[0x800];
        for (int i = 0; i < 2048; i++) {
            // Using (i+1)/2049 makes the window symmetric, w[i] matching w[2047-i], with small
            // non-zero end values.
            window[i] = 0.5 * (1.0 - Math.cos(2.0 * Math.PI * (i + 1) / (2047 + 2)));
        }
        hannWindow = window;
    }

    public static final double[] hannWindow;
}
