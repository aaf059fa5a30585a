package garteto.color2;

import com.picsart.picore.temp.RandomXS128;

public final class DefaultValues {
    /**
     * Always 0.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Math.sqrt(16384.0d);
        new RandomXS128();
    }
}
