package com.picsart.picore.temp;

import java.util.Random;

/** xorshift128+ random numbers: fast and not for security; seeded from the clock. */
public class RandomXS128 extends Random {
    private long seed0 = System.nanoTime() | 1L;
    private long seed1 = 0x9E3779B97F4A7C15L;

    @Override
    protected int next(int bits) {
        long x = seed0;
        long y = seed1;
        seed0 = y;
        x ^= x << 23;
        seed1 = x ^ y ^ (x >>> 17) ^ (y >>> 26);
        return (int) ((seed1 + y) >>> (64 - bits));
    }
}
