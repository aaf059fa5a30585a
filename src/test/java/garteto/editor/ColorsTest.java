/*
 * Checks colour helpers: HsvColor's change listener and saturation, ArgbColor's packing, text form
 * and equality, and the colour matrices that ColorFilters.createFilter builds for filter types 0
 * to 7. The gradient matrix is also tested at and past both ends of its range, and in between
 * where it blends two neighbouring colours. Matrices are read back through ColorMatrix.getArray,
 * whose 20 entries are row-major.
 */
package garteto.editor;

import static org.junit.Assert.*;

import android.graphics.ColorMatrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import garteto.color.HsvColor;
import garteto.color2.ArgbColor;
import garteto.color2.ColorFilters;

@RunWith(RobolectricTestRunner.class)
public class ColorsTest {
    @Test
    public void hsvListenerOnRealChangesAndArgbPacking() {
        // Pure opaque red, so its saturation is 1.
        HsvColor color = new HsvColor(0xFFFF0000);
        assertEquals(1f, color.getSaturation(), 0.001f);
        List<Integer> seen = new ArrayList<>();
        color.setListener(c -> { seen.add(c); return null; });
        // Setting hue 0 and brightness 1 changes nothing for pure red, so the listener is not
        // called.
        color.setHue(0f);
        color.setBrightness(1f);
        color.setHue(120f);
        // Only the change to hue 120 is reported, as opaque green.
        assertEquals(List.of(0xFF00FF00), seen);
        ArgbColor argb = argb(0.5f);
        // Green 0.5 packs as 0x7F, scaled by 255 and cut to 127 rather than rounded to 128.
        assertEquals(0xFFFF7F00, argb.toArgb());
        assertEquals("ff007fff", argb.toString());
        // Green 0.501 also scales to 127, and the two colours compare equal.
        assertEquals(argb, argb(0.501f));
        assertNotEquals(argb, ArgbColor.TRANSPARENT);
    }

    @Test
    public void eachFilterTypeAndUnknownTypesThrow() {
        // Type 0 with 50 gives the identity matrix.
        assertArrayEquals(new ColorMatrix().getArray(), matrix(0, 50), 0.0001f);
        assertEquals(30f, matrix(1, 130)[4], 0.0001f);
        assertEquals(2f, matrix(2, 100)[0], 0.0001f);
        // Type 3 with 2 puts -30720 in the green offset entry.
        assertEquals(-30720f, matrix(3, 2)[9], 0.0001f);
        assertEquals(1f, matrix(4, 0)[0], 0.001f);
        // Types 5 and 6 give the gradient matrix, without and with its flag.
        assertArrayEquals(ColorFilters.createGradientMatrix(40, false), matrix(5, 40), 0.0001f);
        assertArrayEquals(ColorFilters.createGradientMatrix(40, true), matrix(6, 40), 0.0001f);
        assertEquals(0.393f, matrix(7, 99)[0], 0.0001f);
        // Type 8 and type -1 both throw, so the types in use run from 0 to 7.
        assertThrows(IllegalArgumentException.class, () -> ColorFilters.createFilter(8, 10));
        assertThrows(IllegalArgumentException.class, () -> ColorFilters.createFilter(-1, 10));
    }

    @Test
    public void gradientClampsAndBlendsNeighbours() {
        float[] low = ColorFilters.createGradientMatrix(-5, false), high = ColorFilters.createGradientMatrix(300, true);
        // A value below the range is clamped and gives red offsets 255, 0, 0, with 1 at index 0
        // and a third at index 15.
        assertArrayEquals(new float[]{255f, 0f, 0f, 1f, 0.333333f}, new float[]{low[4], low[9], low[14], low[0], low[15]}, 0.00001f);
        // A value above the range also gives the red offsets, but the flag turns index 0 to -1 and
        // puts 255 at the alpha offset.
        assertArrayEquals(new float[]{255f, 0f, 0f, -1f, 255f}, new float[]{high[4], high[9], high[14], high[0], high[19]}, 0.00001f);
        // 128 lies between cyan and green, a little toward green.
        float[] middle = ColorFilters.createGradientMatrix(128, false);
        // The offsets are exact whole numbers: no red, full green and 252 blue.
        assertArrayEquals(new float[]{0f, 255f, 252f}, new float[]{middle[4], middle[9], middle[14]}, 0f);
    }

    private static ArgbColor argb(float green) {
        ArgbColor color = new ArgbColor();
        color.red = 1f;
        color.green = green;
        color.alpha = 1f;
        return color;
    }

    /**
     * Reads the filter's matrix into a fresh ColorMatrix and returns its 20 entries.
     */
    private static float[] matrix(int type, int value) {
        ColorMatrix out = new ColorMatrix();
        ColorFilters.createFilter(type, value).getColorMatrix(out);
        return out.getArray();
    }
}
