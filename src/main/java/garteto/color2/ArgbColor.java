package garteto.color2;

public final class ArgbColor {
    public static final ArgbColor TRANSPARENT = new ArgbColor(0);
    public float alpha;
    public float blue;
    public float green;
    public float red;

    public ArgbColor() {
    }

    /**
     * Packs alpha into the top byte, then red, green and blue, each channel scaled from 0..1 to
     * 0..255 and truncated; e.g. red 1, alpha 1, others 0 gives 0xFFFF0000.
     */
    public final int toArgb() {
        return (((int) (this.alpha * 255.0f)) << 24) | (((int) (this.red * 255.0f)) << 16) | (((int) (this.green * 255.0f)) << 8) | ((int) (this.blue * 255.0f));
    }

    public final int hashCode() {
        return toArgb();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ArgbColor.class != obj.getClass()) {
            return false;
        }
        // Compares the packed ints, so channels that differ by less than one 255th step can
        // compare equal.
        return toArgb() == ((ArgbColor) obj).toArgb();
    }

    public final String toString() {
        // Packs the channels in field order, which differs from toArgb()
        String hex = Integer.toHexString((((int) (this.alpha * 255.0f)) << 24) | (((int) (this.blue * 255.0f)) << 16) | (((int) (this.green * 255.0f)) << 8) | ((int) (this.red * 255.0f)));
        // Pads to eight digits because toHexString drops leading zeros.
        while (hex.length() < 8) {
            hex = "0".concat(hex);
        }
        return hex;
    }

    public ArgbColor(int i) {
    }
}
