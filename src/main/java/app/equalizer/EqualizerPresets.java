package app.equalizer;

import java.util.List;

/**
 * Equalizer band frequencies and labels, and the gain curve interpolation.
 */
public final class EqualizerPresets {

    /**
     * Frequencies of the fixed equalizer bands.
     */
    public static final float[] bandFrequencies = {60f, 150f, 400f, 1000f, 2400f, 15000f};

    /**
     * Labels corresponding to [bandFrequencies].
     */
    public static final String[] bandLabels = {"60Hz", "150Hz", "400Hz", "1KHz", "2.4KHz", "15KHz"};

    /**
     * Monotone cubic spline (Fritsch-Carlson) over gains indexed by integer positions.
     *
     * Slopes are limited so the curve does not overshoot between neighboring samples.
     */
    public static final class CubicSpline {

        /**
         * Gain samples at integer positions 0..n-1; the list is kept, not copied, so later edits
         * change interpolation while the slopes stay stale.
         */
        public final List<Float> points;
        public final float[] slopes;

        public CubicSpline(List<Float> points) {
            this.points = points;

            final float[] slopes;
            // With fewer than two points there are no secants, so slopes stay empty and
            // interpolate returns a constant.
            if (points.size() >= 2) {
                final int n = points.size();
                final float[] deltas = new float[n - 1];

                // Calculate secants between consecutive points
                for (int i = 0; i < n - 1; i++) {
                    deltas[i] = points.get(i + 1) - points.get(i);
                }

                slopes = new float[n];

                // First slope
                slopes[0] = deltas[0];

                // Last slope
                slopes[n - 1] = deltas[n - 2];

                // Middle slopes
                for (int i = 1; i < n - 1; i++) {
                    // A local peak, valley or flat spot gets a zero slope so the curve does not
                    // overshoot it.
                    if (deltas[i - 1] * deltas[i] <= 0f) {
                        slopes[i] = 0f;
                    } else {
                        slopes[i] = (deltas[i - 1] + deltas[i]) / 2f;
                    }
                }

                // Enforce monotonicity by limiting slopes
                for (int i = 0; i < n - 1; i++) {
                    // A flat interval forces both end slopes to zero, which also overrides the
                    // slope set for the previous interval's end.
                    if (deltas[i] == 0f) {
                        slopes[i] = 0f;
                        slopes[i + 1] = 0f;
                    } else {
                        final float alpha = slopes[i] / deltas[i];
                        final float beta = slopes[i + 1] / deltas[i];
                        final float distance = alpha * alpha + beta * beta;
                        if (distance > 9f) {
                            final float sqrtDistance = (float) Math.sqrt(distance);
                            final float scale = 3f / sqrtDistance;
                            slopes[i] = scale * alpha * deltas[i];
                            slopes[i + 1] = scale * beta * deltas[i];
                        }
                    }
                }
            } else {
                slopes = new float[0];
            }

            this.slopes = slopes;
        }

        public float interpolate(float x) {
            final List<Float> points = this.points;
            final int n = points.size();

            if (n == 0) {
                return 0f;
            }

            if (n == 1) {
                return points.get(0);
            }

            // Positions outside [0, n-1] are pinned to the end points, so the curve never
            // extrapolates.
            final float clampedX = kotlin.ranges.RangesKt.coerceIn(x, 0f, n - 1);
            int i = (int) Math.floor(clampedX);
            // x equal to n-1 would index past the last interval; using the last one with t=1
            // returns the final point.
            if (i > n - 2) {
                i = n - 2;
            }

            // Normalize t to [0, 1] within the interval
            final float t = clampedX - i;
            final float t2 = t * t;
            final float t3 = t2 * t;

            // Hermite basis functions
            final float h00 = 2f * t3 - 3f * t2 + 1f;
            final float h10 = t3 - 2f * t2 + t;
            final float h01 = -2f * t3 + 3f * t2;
            final float h11 = t3 - t2;

            // Calculate value using Hermite formula
            return h00 * points.get(i) +
                    h10 * slopes[i] +
                    h01 * points.get(i + 1) +
                    h11 * slopes[i + 1];
        }
    }
}
