/*
 * Maps time t to 1 − e^(−t/amplitude)·cos(frequency·t). At t = 0 this is 0, and mode 0 at t = 1
 * gives about 1.006, so the curve ends just past its target.
 */
package garteto.selection;

import android.view.animation.Interpolator;

/**
 * Overshoots and settles back, for badges popping in. Mode 0 is a soft bounce; any other mode
 * bounces harder.
 */
public final class BounceInterpolator implements Interpolator {
    private final double amplitude;
    private final double frequency;

    public BounceInterpolator(int mode) {
        amplitude = mode == 0 ? 0.2 : 0.1;
        frequency = mode == 0 ? 10 : 20;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
