package garteto.color2;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public final class ColorFilters {
    // The first and last entries are equal, so the gradient starts and ends on the same color.
    public static final int[] GRADIENT_PALETTE = {Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED};

    /**
     * Builds a color filter for the given adjustment type and strength.
     */
    public static ColorMatrixColorFilter createFilter(int type, int value) {
        ColorMatrix colorMatrix = new ColorMatrix();
        // Any type outside 0..7 throws IllegalArgumentException.
        switch (type) {
            case 0:
                // A value of 50 gives saturation 1 and leaves colors unchanged; 0 gives grayscale.
                colorMatrix.setSaturation(value / 50.0f);
                break;
            case 1: {
                // Adds value minus 100 to each RGB channel; 100 leaves the image unchanged and 130
                // adds 30.
                float offset = value - 100.0f;
                colorMatrix.set(new float[]{1.0f, 0.0f, 0.0f, 0.0f, offset, 0.0f, 1.0f, 0.0f, 0.0f, offset, 0.0f, 0.0f, 1.0f, 0.0f, offset, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
                break;
            }
            case 2: {
                // Scales RGB by value/50, so 50 is identity and 100 doubles each channel.
                float scale = value / 50.0f;
                colorMatrix.set(new float[]{scale, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, scale, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, scale, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
                break;
            }
            case 3: {
                // All three color rows are identical, so every output pixel is gray.
                float weight = value;
                colorMatrix.set(new float[]{weight, weight, weight, 0.0f, -30720.0f, weight, weight, weight, 0.0f, -30720.0f, weight, weight, weight, 0.0f, -30720.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
                break;
            }
            case 4: {
                // Hue rotation by the given angle in degrees
                double radians = (float) (value * 3.14159 / 180.0);
                float cos = (float) Math.cos(radians);
                float sin = (float) Math.sin(radians);
                float greenShift = cos * -0.715f + 0.715f;
                float blueShift = -0.072f * cos + 0.072f;
                float redShift = -0.213f * cos + 0.213f;
                // This array has 25 entries while the others have 20; ColorMatrix.set copies only
                // the first 20.
                colorMatrix.set(new float[]{sin * -0.213f + (0.787f * cos + 0.213f), -0.715f * sin + greenShift, sin * 0.928f + blueShift, 0.0f, 0.0f, (float) (0.143 * sin + redShift), (float) (0.14 * sin + (0.28500003f * cos + 0.715f)), (float) (sin * -0.283 + blueShift), 0.0f, 0.0f, -0.787f * sin + redShift, 0.715f * sin + greenShift, sin * 0.072f + (cos * 0.928f + 0.072f), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f});
                break;
            }
            case 5:
                colorMatrix.set(createGradientMatrix(value, false));
                break;
            case 6:
                colorMatrix.set(createGradientMatrix(value, true));
                break;
            case 7:
                // Ignores value; the matrix is fixed.
                colorMatrix.set(new float[]{0.393f, 0.769f, 0.189f, 0.0f, 0.0f, 0.349f, 0.686f, 0.168f, 0.0f, 0.0f, 0.272f, 0.534f, 0.131f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
                break;
            default:
                throw new IllegalArgumentException();
        }
        return new ColorMatrixColorFilter(colorMatrix);
    }

    /**
     * Maps level from 0..255 onto the palette, blends the two neighbouring colors, and builds a
     * matrix that uses the blended color's RGB as offsets.
     */
    public static float[] createGradientMatrix(int level, boolean invert) {
        int color;
        float fraction = level / 255.0f;
        int[] palette = GRADIENT_PALETTE;
        // Values at or below 0 and at or above 255 clamp to the end colors.
        if (fraction <= 0.0f) {
            color = palette[0];
        } else if (fraction >= 1.0f) {
            color = palette[palette.length - 1];
        } else {
            // e.g. level = 128: fraction ≈ 0.502 and position ≈ 3.012, so it blends entries 3 and 4
            // with weight ≈ 0.012 toward entry 4.
            float position = (palette.length - 1) * fraction;
            // Because fraction is below 1, index is at most palette.length - 2, so index + 1 stays in
            // range.
            int index = (int) position;
            float weight = position - index;
            int from = palette[index];
            int to = palette[index + 1];
            int fromAlpha = Color.alpha(from);
            int mixedAlpha = Math.round((Color.alpha(to) - fromAlpha) * weight) + fromAlpha;
            int fromRed = Color.red(from);
            int mixedRed = Math.round((Color.red(to) - fromRed) * weight) + fromRed;
            int fromGreen = Color.green(from);
            int mixedGreen = Math.round((Color.green(to) - fromGreen) * weight) + fromGreen;
            int fromBlue = Color.blue(from);
            color = Color.argb(mixedAlpha, mixedRed, mixedGreen, Math.round(weight * (Color.blue(to) - fromBlue)) + fromBlue);
        }
        int red = (color >> 16) & 255;
        int green = (color >> 8) & 255;
        int blue = color & 255;
        float alpha = (color >> 24) & 255;
        float alphaScale = alpha / 255.0f;
        // With invert each RGB channel becomes color minus input; without invert it becomes color
        // plus input.
        float sumWeight = invert ? -0.001f : 0.333333f;
        float alphaOffset = invert ? 1.0f : 0.0f;
        float sign = invert ? -1.0f : 1.0f;
        // Output alpha is the input R+G+B sum weighted by the blend alpha, plus the full blend
        // alpha when invert is set.
        return new float[]{sign, 0.0f, 0.0f, 0.0f, red, 0.0f, sign, 0.0f, 0.0f, green, 0.0f, 0.0f, sign, 0.0f, blue, alphaScale * sumWeight, alphaScale * sumWeight, sumWeight * alphaScale, 0.0f, alpha * alphaOffset};
    }
}
