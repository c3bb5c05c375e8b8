/*
 * Reads the system animator duration scale; an unset value counts as 1, so animations are then
 * treated as on.
 */
package com.mivorio.dev393814.app371364;

import android.app.Activity;
import android.provider.Settings;

final class AnimationSupport {
    /**
     * False when the device has animations turned off (animator duration scale 0).
     */
    static boolean isEnabled(Activity activity) {
        return Settings.Global.getFloat(activity.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f;
    }
}
