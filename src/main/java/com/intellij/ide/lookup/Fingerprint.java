/*
 * A plain deterministic mix of two longs, from which further longs are derived. It decodes
 * nothing.
 */
package com.intellij.ide.lookup;

public final class Fingerprint
{
    private final long value;

    private Fingerprint(final long value) {
        this.value = value;
    }

    public static Fingerprint of(final long a, final long b, final Object salt) {
        final long s = (salt == null) ? 0L : salt.hashCode();
        return new Fingerprint(mix(a * 0x9E3779B97F4A7C15L ^ b ^ s));
    }

    public long derive(final long x) {
        return mix(this.value ^ x);
    }

    private static long mix(long z) {
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        return z ^ (z >>> 31);
    }
}
