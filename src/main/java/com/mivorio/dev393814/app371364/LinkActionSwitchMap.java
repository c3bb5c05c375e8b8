/*
 * Maps each LinkAction ordinal to a switch case number from 1 to 3. A constant missing at run time
 * leaves its slot at 0, because every NoSuchFieldError is caught.
 */
package com.mivorio.dev393814.app371364;

final class LinkActionSwitchMap {

    static final int[] CASE_BY_ORDINAL = new int[LinkAction.values().length];

    static {
        try {
            CASE_BY_ORDINAL[LinkAction.SHOW_RSS_CONTENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[LinkAction.OPEN_LINK_IN_APP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_BY_ORDINAL[LinkAction.OPEN_LINK_IN_BROWSER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
