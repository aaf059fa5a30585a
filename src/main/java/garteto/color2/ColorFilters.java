package garteto.color2;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public final class ColorFilters {
    public static final int[] GRADIENT_PALETTE;

    static {
        new ColorMatrix();
        // The first and last entries are equal, so the gradient starts and ends on the same color.
        GRADIENT_PALETTE = new int[]{-65536, -65281, -16776961, -16711681, -16711936, -256, -65536};
    }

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
                float f = value - 100.0f;
                colorMatrix.set(new float[]{1.0f, 0.0f, 0.0f, 0.0f, f, 0.0f, 1.0f, 0.0f, 0.0f, f, 0.0f, 0.0f, 1.0f, 0.0f, f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
                break;
            }
            case 2: {
                // Scales RGB by value/50, so 50 is identity and 100 doubles each channel.
                float f = value / 50.0f;
                colorMatrix.set(new float[]{f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
                break;
            }
            case 3: {
                // All three color rows are identical, so every output pixel is gray.
                float f = value;
                colorMatrix.set(new float[]{f, f, f, 0.0f, -30720.0f, f, f, f, 0.0f, -30720.0f, f, f, f, 0.0f, -30720.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
                break;
            }
            case 4: {
                // Hue rotation by the given angle in degrees
                double d = (float) (value * 3.14159 / 180.0);
                float f = (float) Math.cos(d);
                float f1 = (float) Math.sin(d);
                float f2 = f * -0.715f + 0.715f;
                float f3 = -0.072f * f + 0.072f;
                float f4 = -0.213f * f + 0.213f;
                double d1 = f1;
                // This array has 25 entries while the others have 20; ColorMatrix.set copies only
                // the first 20.
                colorMatrix.set(new float[]{f1 * -0.213f + (0.787f * f + 0.213f), -0.715f * f1 + f2, f1 * 0.928f + f3, 0.0f, 0.0f, (float) (0.143 * d1 + f4), (float) (0.14 * d1 + (0.28500003f * f + 0.715f)), (float) (d1 * -0.283 + f3), 0.0f, 0.0f, -0.787f * f1 + f4, 0.715f * f1 + f2, f1 * 0.072f + (f * 0.928f + 0.072f), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f});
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
     * Maps i from 0..255 onto the palette, blends the two neighbouring colors, and builds a matrix
     * that uses the blended color's RGB as offsets.
     */
    public static float[] createGradientMatrix(int i, boolean z) {
        int i2;
        float f = i / 255.0f;
        int[] iArr = GRADIENT_PALETTE;
        // Values at or below 0 and at or above 255 clamp to the end colors.
        if (f <= 0.0f) {
            i2 = iArr[0];
        } else if (f >= 1.0f) {
            i2 = iArr[iArr.length - 1];
        } else {
            // e.g. i = 128: f ≈ 0.502 and length ≈ 3.012, so it blends entries 3 and 4 with weight
            // ≈ 0.012 toward entry 4.
            float length = (iArr.length - 1) * f;
            // Because f is below 1, i3 is at most length - 2, so i3 + 1 stays in range.
            int i3 = (int) length;
            float f2 = length - i3;
            int i4 = iArr[i3];
            int i5 = iArr[i3 + 1];
            int alpha = Color.alpha(i4);
            int round = Math.round((Color.alpha(i5) - alpha) * f2) + alpha;
            int red = Color.red(i4);
            int round2 = Math.round((Color.red(i5) - red) * f2) + red;
            int green = Color.green(i4);
            int round3 = Math.round((Color.green(i5) - green) * f2) + green;
            int blue = Color.blue(i4);
            i2 = Color.argb(round, round2, round3, Math.round(f2 * (Color.blue(i5) - blue)) + blue);
        }
        int i6 = (i2 >> 16) & 255;
        int i7 = (i2 >> 8) & 255;
        int i8 = i2 & 255;
        float f9 = (i2 >> 24) & 255;
        float f3 = f9 / 255.0f;
        // With z each RGB channel becomes color minus input; without z it becomes color plus
        // input.
        float f4 = z ? -0.001f : 0.333333f;
        float f5 = z ? 1.0f : 0.0f;
        float f6 = z ? -1.0f : 1.0f;
        // Output alpha is the input R+G+B sum weighted by the blend alpha, plus the full blend
        // alpha when z is set.
        return new float[]{f6, 0.0f, 0.0f, 0.0f, i6, 0.0f, f6, 0.0f, 0.0f, i7, 0.0f, 0.0f, f6, 0.0f, i8, f3 * f4, f3 * f4, f4 * f3, 0.0f, f9 * f5};
    }
}
