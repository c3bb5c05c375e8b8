/*
 * Lists three app stores, each tagged with an int code, and detects one by checking codes.
 */
package com.mivorio.dev393814.app371364;

public enum AppStore {
    GOOGLE_PLAY(0), AMAZON_APP_STORE(1), SAMSUNG_APP_STORE(2);

    private final int code;

    private AppStore(int code) {
        this.code = code;
    }

    /**
     * Checks the codes in declaration order and returns the first equal to 0. GOOGLE_PLAY is built
     * with 0, so the first branch always returns it.
     */
    public static AppStore detect() {
        if (GOOGLE_PLAY.code == 0) {
            return GOOGLE_PLAY;
        }

        if (AMAZON_APP_STORE.code == 0) {
            return AMAZON_APP_STORE;
        }

        if (SAMSUNG_APP_STORE.code == 0) {
            return SAMSUNG_APP_STORE;
        }

        return GOOGLE_PLAY;
    }
}
