/*
 * Cubic ease-out from 0 at time 0 to targetValue at duration; for example, halfway gives t = -0.5
 * and 1 - 0.125 = 0.875 of the target.
 */
package com.mivorio.dev393814.app371364;

public final class EasingUtil {
    public static float easeOutCubic(float currentTime, float targetValue, float duration) {
        float t = (currentTime / duration) - 1.0f;
        return (((t * t) * t) + 1.0f) * targetValue + 0.0f;
    }
}
