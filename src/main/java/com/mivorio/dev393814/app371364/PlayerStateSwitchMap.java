package com.mivorio.dev393814.app371364;

/**
 * Maps each PlayerState ordinal to a case number from 1 to 4. Any state not listed stays 0.
 */
final class PlayerStateSwitchMap {

    static final int[] $SwitchMap$com$mivorio$dev393814$app371364$PlayerState = new int[PlayerState.values().length];

    static {
        // If a listed constant no longer exists in PlayerState at run time, the catch leaves its
        // slot at 0 so class initialization still succeeds.
        try {
            $SwitchMap$com$mivorio$dev393814$app371364$PlayerState[PlayerState.Preparing.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mivorio$dev393814$app371364$PlayerState[PlayerState.Stopped.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mivorio$dev393814$app371364$PlayerState[PlayerState.Playing.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mivorio$dev393814$app371364$PlayerState[PlayerState.Paused.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
