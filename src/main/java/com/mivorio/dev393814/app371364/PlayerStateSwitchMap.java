/*
 * Translates PlayerState ordinals to switch case numbers: Preparing 1, Stopped 2, Playing 3,
 * Paused 4. The array is sized to the current values, and a constant absent at run time keeps 0
 * because each NoSuchFieldError is swallowed.
 */
package com.mivorio.dev393814.app371364;

final class PlayerStateSwitchMap {

    static final int[] CASE_BY_ORDINAL = new int[PlayerState.values().length];

    static {
        try {
            CASE_BY_ORDINAL[PlayerState.Preparing.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[PlayerState.Stopped.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[PlayerState.Playing.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[PlayerState.Paused.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
